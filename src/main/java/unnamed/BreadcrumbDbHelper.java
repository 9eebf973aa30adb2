/*
 * The database version follows DaoMaster.SCHEMA_VERSION, so raising that constant sends existing
 * files through onUpgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lordelio.android.library.rlogger.model.DaoMaster;

/**
 * Opens the breadcrumb database; an upgrade drops and recreates the table.
 */
public class BreadcrumbDbHelper extends SQLiteOpenHelper {

    public BreadcrumbDbHelper(Context context, String name) {
        super(context, name, null, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every existing row is lost on upgrade; true lets the drop go through when a table is
        // absent.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
