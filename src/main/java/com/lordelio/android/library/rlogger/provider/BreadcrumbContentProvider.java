/*
 * Exposes the breadcrumb table through a ContentProvider whose authority and database file name
 * come from the application's manifest meta-data. onCreate opens the database, builds the
 * DaoSession and registers the one URI path that query and delete answer. insert stores a new
 * unsent breadcrumb stamped with the current time; query returns up to 50 breadcrumbs of the
 * session found by the caller's selection, oldest first; update marks matching rows as sent;
 * delete trims older rows. insert calls delete itself when its first insert throws.
 */
package com.lordelio.android.library.rlogger.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.lordelio.android.library.rlogger.RLogger;
import com.lordelio.android.library.rlogger.model.Breadcrumb;
import com.lordelio.android.library.rlogger.model.BreadcrumbDao;
import com.lordelio.android.library.rlogger.model.DaoMaster;
import com.lordelio.android.library.rlogger.model.DaoSession;

import java.util.List;

import unnamed.BreadcrumbDbHelper;
import de.greenrobot.dao.query.WhereCondition;

public class BreadcrumbContentProvider extends ContentProvider {

    /**
     * The only path registered with the UriMatcher; for any other URI query returns an empty
     * cursor and delete returns 0.
     */
    public static final String PATH_LAST_UNSENT_BREADCRUMB = "last-unsent-breadcrumb";
    /**
     * Prefix of the item URI returned by insert, followed by the new row id.
     */
    public static final String PATH_BREADCRUMB_ITEM = "breadcrumb/";

	/**
	 * Column names callers use as ContentValues keys and projection entries.
	 */
	public static final String FIELD_MESSAGE = BreadcrumbDao.Properties.Message.columnName;
	public static final String FIELD_SESSION_ID = BreadcrumbDao.Properties.SessionId.columnName;
	public static final String FIELD_TIMESTAMP = BreadcrumbDao.Properties.Timestamp.columnName;
	public static final String FIELD_SENT = BreadcrumbDao.Properties.Sent.columnName;

	private static final int MATCH_BREADCRUMB = 100;

	private UriMatcher uriMatcher;
	private String dbFileName;

	private BreadcrumbDbHelper openHelper;

	private DaoSession daoSession;

	private SQLiteDatabase database;

	/**
	 * Stays empty if the meta-data cannot be read, and the matcher is then registered under an
	 * empty authority.
	 */
	private String authority = "";


	@Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
    	int deleted = 0;
    	switch (uriMatcher.match(uri)) {
            // Skips the 100 newest breadcrumbs by timestamp and takes the next one as the cutoff;
            // with 130 rows, the 101st newest row becomes the cutoff.
            case MATCH_BREADCRUMB:
            	// look up one breadcrumb ordered by timestamp
            	List<Breadcrumb> lastBreadcrumbList = daoSession.getBreadcrumbDao()
            			.queryBuilder()
            			.orderDesc(BreadcrumbDao.Properties.Timestamp)
            			.offset(100)
            			.limit(1)
            			.list();
            	//if found, delete it
            	if(lastBreadcrumbList != null && lastBreadcrumbList.size() > 0) {
            		Breadcrumb lastBreadcrumb = lastBreadcrumbList.get(0);
            		// The cutoff is chosen by timestamp but rows are selected by id, so when ids
            		// follow insertion order, 130 rows give a count of 30 here. The count is taken
            		// before deleting because the delete query below returns nothing.
            		deleted = (int) daoSession.getBreadcrumbDao().queryBuilder().where(BreadcrumbDao.Properties.Id.le(lastBreadcrumb.getId())).count();
            		// Deletes without detaching, so entities already held in the session's
            		// identity scope stay there.
            		daoSession.getBreadcrumbDao()
							.queryBuilder()
							.where(BreadcrumbDao.Properties.Id.le(lastBreadcrumb.getId()))
							.buildDelete()
							.executeDeleteWithoutDetachingEntities();
            	}
            	break;
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        // Returns the same directory MIME type for every URI, built from the authority.
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + authority + "." + PATH_LAST_UNSENT_BREADCRUMB;
    }
	
	/* (non-Javadoc)
	 * @see android.content.ContentProvider#insert(android.net.Uri, android.content.ContentValues)
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only message and session id come from the values; the timestamp is set here and the sent
		// flag always starts false.
		Breadcrumb breadcrumb = new Breadcrumb();
		breadcrumb.setMessage(values.getAsString(FIELD_MESSAGE));
		breadcrumb.setSessionId(values.getAsString(FIELD_SESSION_ID));
		breadcrumb.setTimestamp(System.currentTimeMillis());
		breadcrumb.setSent(false);
		try {
			// If this throws, the oldest rows are trimmed through delete and the insert is tried
			// once more; a second failure is swallowed.
			daoSession.insert(breadcrumb);
		} catch (Exception e) {
			//fail, to recover, clear last unsent
			try {
				delete(Uri.parse("content://" + this.authority + "/"+PATH_LAST_UNSENT_BREADCRUMB), null, null);
				daoSession.insert(breadcrumb);
			} catch (Exception e2) {
				//unrecoverable
			}
		}
		// The id in the returned URI is the row id the DAO set on the entity after a successful
		// insert.
		return Uri.parse("content://"+ this.authority + "/"+PATH_BREADCRUMB_ITEM + breadcrumb.getId());
	}

	/* (non-Javadoc)
	 * @see android.content.ContentProvider#onCreate()
	 */
	@Override
	public boolean onCreate() {
		Context context = getContext();
		ApplicationInfo ai;
		try {
			// GET_META_DATA is needed for metaData to be filled; without the meta-data no helper,
			// database or session is created.
			ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (ai != null && ai.metaData != null) {
				dbFileName = ai.metaData.getString(RLogger.META_DATA_KEY_DB_FILE);
				authority = ai.metaData.getString(RLogger.META_DATA_KEY_BREADCRUMB_PROVIDER_AUTHORITIES);
				// A non-null helper skips the whole block, so repeated calls reuse the existing
				// helper, database and session.
				if (openHelper == null) {
					openHelper = new BreadcrumbDbHelper(context, dbFileName);
					if (database == null) {
						database = openHelper.getWritableDatabase();
					}
					if(daoSession == null) {
						daoSession = new DaoMaster(database).newSession();
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		// Built after the authority is read, so it matches the path only under that authority.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, PATH_LAST_UNSENT_BREADCRUMB, MATCH_BREADCRUMB);
		return true;
	}

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    	// The cursor's columns follow the caller's projection; a URI that does not match, or a
    	// newest row already sent, returns it with no rows.
    	MatrixCursor ret = new MatrixCursor(projection);
    	switch (uriMatcher.match(uri)) {
            case MATCH_BREADCRUMB:
            	String sessionId = "";
            	// With no selection args the selection is bound to an empty session id; sessionId
            	// fills the selection's placeholder.
            	if(selectionArgs == null) {
            		selectionArgs = new String[]{""};
            	}
            	if(selectionArgs.length > 0) {
            		sessionId = selectionArgs[0];
            	}
            	// Finds the single newest row, by id, that matches the caller's selection.
            	List<Breadcrumb> breadcrumbList = daoSession.getBreadcrumbDao()
            			.queryBuilder()
            			.where(new WhereCondition.StringCondition(selection, sessionId))
            			.orderDesc(BreadcrumbDao.Properties.Id)
            			.limit(1)
            			.list();
            	if(breadcrumbList.size() > 0) {
        			Breadcrumb lastBreadcrumb = breadcrumbList.get(0);
            		//the matched breadcrumb is already sent
            		if(lastBreadcrumb.getSent()) {
            			break;
            		}        			
        			// The session id comes from the found row rather than the argument, and is
        			// written into every returned row.
        			sessionId = lastBreadcrumb.getSessionId();
        			// Takes the 50 newest rows of that session by id.
        			breadcrumbList = daoSession.getBreadcrumbDao()
        	    			.queryBuilder()
        	    			.where(BreadcrumbDao.Properties.SessionId.eq(sessionId))
        	    			.orderDesc(BreadcrumbDao.Properties.Id)
        	    			.limit(50)
        	    			.list();
        			// Walking the list backwards emits rows oldest first; ids 60 down to 11 come
        			// out as 11 up to 60.
        			for(int i=breadcrumbList.size()-1; i>=0; i--) {
        				Breadcrumb breadcrumb = breadcrumbList.get(i);
						Object[] row = new Object[projection.length];
						// Projection columns other than the four known fields stay null in the
						// row.
						for(int j=0, k=projection.length; j<k; j++) {
							if(FIELD_SESSION_ID.equals(projection[j])) {
								row[j] = sessionId;
							} else if(FIELD_MESSAGE.equals(projection[j])) {
								row[j] = breadcrumb.getMessage();
							} else if(FIELD_SENT.equals(projection[j])) {
								row[j] = breadcrumb.getSent();
							} else if(FIELD_TIMESTAMP.equals(projection[j])) {
								row[j] = breadcrumb.getTimestamp();
							}
						}
						ret.addRow(row);
        			}
        			break;
            	}
        }
    	return ret;
    }


	@Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {  
		// The caller's values are ignored; the update only ever sets SENT to 1 on rows matching
		// the selection.
		ContentValues updateValues = new ContentValues();
		updateValues.put(FIELD_SENT, 1);
		try {
			// Runs directly on the SQLiteDatabase rather than through the DAO; any exception is
			// swallowed and 0 is returned.
			return database.update(BreadcrumbDao.TABLENAME, updateValues, selection, selectionArgs);
		} catch(Exception e) {}
        return 0;
	}
}
