/*
 * Maps POST rows to Post entities for greenDAO: nineteen columns of links, text, a creation time,
 * counters and media URLs. Each Properties ordinal is the column's position in CREATE TABLE, its
 * bind index in bindValues minus one, and its cursor offset in both readEntity methods, so adding
 * or reordering a field means changing all four together. Strings and counters are stored as they
 * are, the creation time as epoch milliseconds, and a null field as SQL NULL that reads back as
 * null. After an insert the row id is copied into the entity.
 */
package com.lordelio.android.tv.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.Post;

/**
 * DAO for table POST.
 */
public class PostDao extends AbstractDao<Post, Long> {

    public static final String TABLENAME = "POST";

    /** Properties of entity Post, in constructor order. */
    public static class Properties {
        /**
         * Only Id is marked primary key by the fourth argument, and it maps to column _id rather
         * than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Slug = new Property(2, String.class, "slug", false, "SLUG");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ThumbnailUrl = new Property(4, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        /**
         * The Date is kept as a long count of milliseconds in an INTEGER column.
         */
        public final static Property CreatedAt = new Property(6, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property Author = new Property(7, String.class, "author", false, "AUTHOR");
        public final static Property SourceUrl = new Property(8, String.class, "sourceUrl", false, "SOURCE_URL");
        public final static Property Category = new Property(9, String.class, "category", false, "CATEGORY");
        /**
         * Counters are Integer, so an unknown count can stay null instead of reading as 0.
         */
        public final static Property Upvotes = new Property(10, Integer.class, "upvotes", false, "UPVOTES");
        public final static Property Downvotes = new Property(11, Integer.class, "downvotes", false, "DOWNVOTES");
        public final static Property CommentCount = new Property(12, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property ViewCount = new Property(13, Integer.class, "viewCount", false, "VIEW_COUNT");
        public final static Property Score = new Property(14, Integer.class, "score", false, "SCORE");
        public final static Property Rank = new Property(15, Integer.class, "rank", false, "RANK");
        public final static Property GifUrl = new Property(16, String.class, "gifUrl", false, "GIF_URL");
        public final static Property Mp4Url = new Property(17, String.class, "mp4Url", false, "MP4_URL");
        /**
         * The last ordinal is 18, so a row has 19 columns and bind indexes run from 1 to 19.
         */
        public final static Property WebmUrl = new Property(18, String.class, "webmUrl", false, "WEBM_URL");
    }

    public PostDao(DaoConfig config) {
        super(config);
    }

    public PostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, the rowid, with no AUTOINCREMENT, so ids of deleted posts
        // may be reused; every other column is nullable with no default.
        db.execSQL("CREATE TABLE " + constraint + "'POST' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'URL' TEXT," + // 1: url
                "'SLUG' TEXT," + // 2: slug
                "'IMAGE_URL' TEXT," + // 3: imageUrl
                "'THUMBNAIL_URL' TEXT," + // 4: thumbnailUrl
                "'DESCRIPTION' TEXT," + // 5: description
                "'CREATED_AT' INTEGER," + // 6: createdAt
                "'AUTHOR' TEXT," + // 7: author
                "'SOURCE_URL' TEXT," + // 8: sourceUrl
                "'CATEGORY' TEXT," + // 9: category
                "'UPVOTES' INTEGER," + // 10: upvotes
                "'DOWNVOTES' INTEGER," + // 11: downvotes
                "'COMMENT_COUNT' INTEGER," + // 12: commentCount
                "'VIEW_COUNT' INTEGER," + // 13: viewCount
                "'SCORE' INTEGER," + // 14: score
                "'RANK' INTEGER," + // 15: rank
                "'GIF_URL' TEXT," + // 16: gifUrl
                "'MP4_URL' TEXT," + // 17: mp4Url
                "'WEBM_URL' TEXT);"); // 18: webmUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Drops the table with all its posts; ifExists avoids an error when it is already gone.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Post entity) {
        // The statement can be reused, so without clearing, a null field would keep the previous
        // post's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns one on insert and updateKeyAfterInsert
            // copies it back.
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        String slug = entity.getSlug();
        if (slug != null) {
            stmt.bindString(3, slug);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(5, thumbnailUrl);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Stored as milliseconds since the epoch; example: a Date 1500 ms after the epoch is
            // bound as 1500 at index 7.
            stmt.bindLong(7, createdAt.getTime());
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(8, author);
        }
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(9, sourceUrl);
        }
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(10, category);
        }
        Integer upvotes = entity.getUpvotes();
        if (upvotes != null) {
            // The Integer is widened to long for binding; index 11 is property ordinal 10.
            stmt.bindLong(11, upvotes);
        }
        Integer downvotes = entity.getDownvotes();
        if (downvotes != null) {
            stmt.bindLong(12, downvotes);
        }
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(13, commentCount);
        }
        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindLong(14, viewCount);
        }
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(15, score);
        }
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(16, rank);
        }
        String gifUrl = entity.getGifUrl();
        if (gifUrl != null) {
            stmt.bindString(17, gifUrl);
        }
        String mp4Url = entity.getMp4Url();
        if (mp4Url != null) {
            stmt.bindString(18, mp4Url);
        }
        String webmUrl = entity.getWebmUrl();
        if (webmUrl != null) {
            // Bind index 19, the last column, matches ordinal 18.
            stmt.bindString(19, webmUrl);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets the base class set the generated id on the entity and refresh entities in place.
        return true;
    }

    @Override
    public Long getKey(Post entity) {
        // Null for a null entity or one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public Post readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal, so with offset 3 the url comes from
        // column 4; the isNull checks keep a NULL counter from reading as 0.
        return new Post( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // slug
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnailUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // createdAt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // author
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sourceUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // category
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // upvotes
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // downvotes
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // commentCount
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // viewCount
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // score
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // rank
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // gifUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mp4Url
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // webmUrl
        );
    }

    @Override
    public void readEntity(Cursor cursor, Post entity, int offset) {
        // Overwrites every field, nulls included, so a refreshed Post matches the row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSlug(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumbnailUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Rebuilds the Date from stored milliseconds; a NULL gives a null date rather than the
        // epoch that getLong's 0 would produce.
        entity.setCreatedAt(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSourceUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Without the isNull guard, getInt on NULL would give 0.
        entity.setUpvotes(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDownvotes(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCommentCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setViewCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setScore(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRank(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setGifUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMp4Url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWebmUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected Long updateKeyAfterInsert(Post entity, long rowId) {
        // Copies SQLite's rowid into the entity so later updates and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
