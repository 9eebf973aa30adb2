/*
 * Maps PostListItem entities to rows of the POST_LIST_ITEM table for greenDAO's AbstractDao. The
 * base class calls bindValues to write a row and readEntity and readKey to turn cursor rows back
 * into entities keyed by _id. The Properties ordinals fix a column order that createTable,
 * bindValues and both readEntity methods all follow. queryDeep also LEFT JOINs the post table and
 * fills each item's post from the same cursor row, using the DaoSession to reach the post DAO.
 */
package com.lordelio.android.tv.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.PostListItem;

/**
 * DAO for table POST_LIST_ITEM.
 */
public class PostListItemDao extends AbstractDao<PostListItem, Long> {

    public static final String TABLENAME = "POST_LIST_ITEM";

    /**
     * Set only by the two-argument constructor; attachEntity hands it to each item and
     * loadCurrentDeep gets the post DAO from it.
     */
    private DaoSession daoSession;
    /**
     * Deep SELECT text, built by getSelectDeep on first use and reused after that.
     */
    private String selectDeep;

    /** Properties of entity PostListItem, in constructor order. */
    public static class Properties {
        /**
         * Each ordinal is the column's position: bindValues binds it at ordinal plus one, and
         * readEntity reads it at offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PostId = new Property(1, Long.class, "postId", false, "POST_ID");
        public final static Property ListKey = new Property(2, String.class, "listKey", false, "LIST_KEY");
        public final static Property SectionName = new Property(3, String.class, "sectionName", false, "SECTION_NAME");
        /**
         * Stored as an INTEGER of milliseconds from Date.getTime and turned back with new
         * Date(long).
         */
        public final static Property AddedAt = new Property(4, Date.class, "addedAt", false, "ADDED_AT");
    }

    public PostListItemDao(DaoConfig config) {
        super(config);
    }

    public PostListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'POST_LIST_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'POST_ID' INTEGER," + // 1: postId
                "'LIST_KEY' TEXT," + // 2: listKey
                "'SECTION_NAME' TEXT," + // 3: sectionName
                "'ADDED_AT' INTEGER);"); // 4: addedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST_LIST_ITEM'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PostListItem entity) {
        // Resets every parameter to NULL first, so a null field skipped below is written as NULL
        // rather than as a value still bound from an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the primary key NULL, so SQLite assigns a rowid on insert.
            stmt.bindLong(1, id);
        }
        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(2, postId);
        }
        String listKey = entity.getListKey();
        if (listKey != null) {
            stmt.bindString(3, listKey);
        }
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(4, sectionName);
        }
        Date addedAt = entity.getAddedAt();
        if (addedAt != null) {
            stmt.bindLong(5, addedAt.getTime());
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Entities count as changeable in place, so keys and reloaded values can be written back
        // into existing instances.
        return true;
    }

    @Override
    public Long getKey(PostListItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public PostListItem readEntity(Cursor cursor, int offset) {
        // offset lets a joined row be read: it is 0 for a plain query, and the item's columns come
        // first in the deep query.
        return new PostListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // postId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // listKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sectionName
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // addedAt
        );
    }

    @Override
    public void readEntity(Cursor cursor, PostListItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPostId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setListKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSectionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected Long updateKeyAfterInsert(PostListItem entity, long rowId) {
        // The SQLite rowid becomes the entity's id, since _id is an INTEGER PRIMARY KEY and so
        // holds the same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Gives each loaded item its session, so PostListItem.getPost can load the post lazily. */
    @Override
    protected void attachEntity(PostListItem entity) {
        super.attachEntity(entity);
        entity.setSession(daoSession);
    }

    /** The list item table is aliased T and the joined post table T0. */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // LEFT JOIN keeps items whose POST_ID matches no post; the trailing space lets
            // queryDeep append its WHERE text directly.
            selectDeep = "SELECT T.*,T0.* FROM " + TABLENAME + " T LEFT JOIN " + PostDao.TABLENAME
                    + " T0 ON T.'" + Properties.PostId.columnName + "'=T0.'" + PostDao.Properties.Id.columnName + "' ";
        }
        return selectDeep;
    }

    protected PostListItem loadCurrentDeep(Cursor cursor, boolean lock) {
        // The item's five columns start at cursor index 0.
        PostListItem entity = loadCurrent(cursor, 0, lock);
        // The post's columns follow the item's, so they start at getAllColumns().length, which is
        // 5 here.
        entity.setPost(loadCurrentOther(daoSession.getPostDao(), cursor, getAllColumns().length));
        return entity;
    }

    protected List<PostListItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            List<PostListItem> list = new ArrayList<PostListItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(loadCurrentDeep(cursor, true));
            }
            return list;
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            cursor.close();
        }
    }

    /** Loads the items with their posts; where starts with " WHERE" and may name T and T0. */
    public List<PostListItem> queryDeep(String where, String... selectionArg) {
        // The where text is appended as given, so it must begin with a space; each selectionArg
        // fills one ? placeholder in order.
        return loadDeepAllAndCloseCursor(db.rawQuery(getSelectDeep() + where, selectionArg));
    }
}
