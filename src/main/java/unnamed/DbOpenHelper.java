/*
 * Opens posts.db at version 1. onCreate builds the five entity tables, and onUpgrade drops them
 * all and builds them again, so every stored row is lost when the version changes.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lordelio.android.tv.model.AvailableListDao;
import com.lordelio.android.tv.model.OptionDao;
import com.lordelio.android.tv.model.PostDao;
import com.lordelio.android.tv.model.PostListItemDao;
import com.lordelio.android.tv.model.PostVideoDao;

/**
 * Opens the local post store database. An upgrade drops every table and creates them anew.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "posts.db";

    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // false gives plain CREATE TABLE, so onCreate assumes none of these tables exists yet;
        // onUpgrade keeps that true by dropping first.
        OptionDao.createTable(db, false);
        AvailableListDao.createTable(db, false);
        PostDao.createTable(db, false);
        PostListItemDao.createTable(db, false);
        PostVideoDao.createTable(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reuses DaoMaster's drop list, which covers the same five tables created in onCreate.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
