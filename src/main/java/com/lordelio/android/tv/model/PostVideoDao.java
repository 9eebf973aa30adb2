/*
 * Maps PostVideo entities to rows of the POST_VIDEO table for greenDAO's AbstractDao. bindValues
 * writes an entity's eight fields as statement parameters, readEntity and readKey read them back
 * from a cursor, and updateKeyAfterInsert copies the new rowid into the id. The Properties
 * ordinals fix the column order that createTable, bindValues and both readEntity methods share.
 * Unlike the list item DAO, it keeps no session and has no join query.
 */
package com.lordelio.android.tv.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.PostVideo;

/**
 * DAO for table POST_VIDEO.
 */
public class PostVideoDao extends AbstractDao<PostVideo, Long> {

    public static final String TABLENAME = "POST_VIDEO";

    /** Properties of entity PostVideo, in constructor order. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Width = new Property(1, Integer.class, "width", false, "WIDTH");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property MimeType = new Property(3, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property Bitrate = new Property(4, Integer.class, "bitrate", false, "BITRATE");
        public final static Property Duration = new Property(5, Integer.class, "duration", false, "DURATION");
        public final static Property Height = new Property(6, Integer.class, "height", false, "HEIGHT");
        /**
         * Column POST_ID, ordinal 7, holds the entity's quality field: bindValues writes
         * getQuality to it and readEntity passes it to setQuality.
         */
        public final static Property postId = new Property(7, String.class, "quality", false, "POST_ID");
    }

    public PostVideoDao(DaoConfig config) {
        super(config);
    }

    public PostVideoDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; no entity gets it attached here.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'POST_VIDEO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'WIDTH' INTEGER," + // 1: width
                "'URL' TEXT," + // 2: url
                "'MIME_TYPE' TEXT," + // 3: mimeType
                "'BITRATE' INTEGER," + // 4: bitrate
                "'DURATION' INTEGER," + // 5: duration
                "'HEIGHT' INTEGER," + // 6: height
                "'POST_ID' TEXT);"); // 7: quality
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST_VIDEO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PostVideo entity) {
        // Resets all eight parameters to NULL, so each null field skipped below stays NULL instead
        // of keeping a value from an earlier bind.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer width = entity.getWidth();
        if (width != null) {
            // Integer fields are widened to long for bindLong and read back with getInt.
            stmt.bindLong(2, width);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(4, mimeType);
        }
        Integer bitrate = entity.getBitrate();
        if (bitrate != null) {
            stmt.bindLong(5, bitrate);
        }
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(7, height);
        }
        String quality = entity.getQuality();
        if (quality != null) {
            // Parameter 8 is the eighth column, POST_ID.
            stmt.bindString(8, quality);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Entities count as changeable in place, so keys and reloaded values can be written back
        // into existing instances.
        return true;
    }

    @Override
    public Long getKey(PostVideo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public PostVideo readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals; with offset 0 the width is at cursor index 1
        // and quality at 7.
        return new PostVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // width
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mimeType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bitrate
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // height
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // quality
        );
    }

    @Override
    public void readEntity(Cursor cursor, PostVideo entity, int offset) {
        // Fills an existing instance from the same columns as the constructor form, nulls
        // included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWidth(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMimeType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBitrate(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHeight(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setQuality(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(PostVideo entity, long rowId) {
        // The rowid is the _id value, because _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at the same offset as readEntity's id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
