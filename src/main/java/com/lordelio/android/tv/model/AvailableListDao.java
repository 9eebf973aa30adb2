/*
 * Maps AVAILABLE_LIST rows to AvailableList entities for greenDAO. Each Properties ordinal is the
 * shared key: it is the column's position in CREATE TABLE, one less than its bind index in
 * bindValues, and its offset in both readEntity methods. Null fields are stored as SQL NULL and
 * read back as null, and the Boolean is stored as 1 or 0. After an insert the row id is written
 * back to the entity.
 */
package com.lordelio.android.tv.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.AvailableList;
import unnamed.DaoSession;

/**
 * DAO for table AVAILABLE_LIST.
 */
public class AvailableListDao extends AbstractDao<AvailableList, Long> {

    public static final String TABLENAME = "AVAILABLE_LIST";

    /** Properties of entity AvailableList, in constructor order. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * Stored as INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property Enabled = new Property(4, Boolean.class, "enabled", false, "ENABLED");
        public final static Property SortOrder = new Property(5, Integer.class, "sortOrder", false, "SORT_ORDER");
    }

    public AvailableListDao(DaoConfig config) {
        super(config);
    }

    public AvailableListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, repeated calls leave an existing table and its rows alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's rowid and the id of
        // a deleted row may be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'AVAILABLE_LIST' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'KEY' TEXT," + // 2: key
                "'TITLE' TEXT," + // 3: title
                "'ENABLED' INTEGER," + // 4: enabled
                "'SORT_ORDER' INTEGER);"); // 5: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AVAILABLE_LIST'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AvailableList entity) {
        // The compiled statement can be reused for several entities; without clearing, a null
        // field would keep the value bound for the previous one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, which makes SQLite choose the rowid on insert.
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            // Example: true binds 1 and false binds 0 at index 5, which is property ordinal 4.
            stmt.bindLong(5, enabled ? 1l : 0l);
        }
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(6, sortOrder);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows the base class to write the new row id into the entity and refresh it in place.
        return true;
    }

    @Override
    public Long getKey(AvailableList entity) {
        // Null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public AvailableList readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so a query with other columns first still works;
        // the isNull checks keep NULL from becoming 0 or false.
        return new AvailableList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // enabled
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // sortOrder
        );
    }

    @Override
    public void readEntity(Cursor cursor, AvailableList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads back as true.
        entity.setEnabled(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setSortOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(AvailableList entity, long rowId) {
        // Copies the rowid SQLite assigned so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, for when just the id is needed.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
