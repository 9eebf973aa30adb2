/*
 * Maps Breadcrumb entities to and from rows of the BREADCRUMB SQLite table for the greenDAO
 * framework. createTable and dropTable manage the schema, bindValues writes an entity's fields
 * into a prepared statement, and the two readEntity overloads and readKey read a cursor row
 * starting at a given offset. The column positions in Properties, the CREATE TABLE statement,
 * bindValues and readEntity must stay aligned, because each addresses columns by index rather than
 * by name. After an insert, updateKeyAfterInsert stores the generated row id back into the entity.
 */
package com.lordelio.android.library.rlogger.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BREADCRUMB.
*/
public class BreadcrumbDao extends AbstractDao<Breadcrumb, Long> {

    /**
     * Also used by the content provider to run a raw update against this table.
     */
    public static final String TABLENAME = "BREADCRUMB";

    /**
     * Each Property's ordinal equals its cursor offset in readEntity and its statement index minus
     * one in bindValues; the last argument is the SQL column name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Timestamp = new Property(3, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Sent = new Property(4, Boolean.class, "sent", false, "SENT");
    }

    public BreadcrumbDao(DaoConfig config) {
        super(config);
    }
    
    public BreadcrumbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SENT is an INTEGER holding 0 or 1, since SQLite has no boolean column type.
        db.execSQL("CREATE TABLE " + constraint + "'BREADCRUMB' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SESSION_ID' TEXT," + // 1: sessionId
                "'MESSAGE' TEXT," + // 2: message
                "'TIMESTAMP' INTEGER," + // 3: timestamp
                "'SENT' INTEGER);"); // 4: sent
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BREADCRUMB'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Breadcrumb entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value instead of binding SQL
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 as NULL, which lets SQLite assign the AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp);
        }
 
        Boolean sent = entity.getSent();
        if (sent != null) {
            // Booleans are stored as numbers: true binds 1 and false binds 0.
            stmt.bindLong(5, sent ? 1l: 0l);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on existing rows.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Breadcrumb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Breadcrumb readEntity(Cursor cursor, int offset) {
        // The offset lets these columns start partway through a wider cursor; each column is
        // checked with isNull so SQL NULL becomes a Java null instead of 0.
        Breadcrumb entity = new Breadcrumb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timestamp
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // sent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Breadcrumb entity, int offset) {
        // Fills an existing entity in place, using the same column order and null handling as the
        // constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // Any nonzero SENT value reads back as true, so a stored 1 gives true and 0 gives false.
        entity.setSent(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Breadcrumb entity, long rowId) {
        // Copies the SQLite row id into the entity so later getKey or update calls address the new
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
