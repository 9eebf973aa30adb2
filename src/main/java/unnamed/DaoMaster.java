/*
 * Sets up greenDAO access to five entity tables. The constructor registers each DAO class under
 * schema version 1. Sessions created from it share the database and the resulting config map.
 * dropAllTables removes the same five tables through each DAO's static method.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.lordelio.android.tv.model.AvailableListDao;
import com.lordelio.android.tv.model.OptionDao;
import com.lordelio.android.tv.model.PostDao;
import com.lordelio.android.tv.model.PostListItemDao;
import com.lordelio.android.tv.model.PostVideoDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Registers the five DAO classes against schema version 1. Each registration becomes an entry in
 * daoConfigMap, which DaoSession later looks up by DAO class.
 */
public class DaoMaster extends AbstractDaoMaster {
    public DaoMaster(SQLiteDatabase db) {
        super(db, 1);
        registerDaoClass(OptionDao.class);
        registerDaoClass(AvailableListDao.class);
        registerDaoClass(PostDao.class);
        registerDaoClass(PostListItemDao.class);
        registerDaoClass(PostVideoDao.class);
    }

    /**
     * This needs no DaoMaster instance, so it can run before any session exists. ifExists is
     * passed unchanged to each of the five drops, in registration order.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        OptionDao.dropTable(db, ifExists);
        AvailableListDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
        PostListItemDao.dropTable(db, ifExists);
        PostVideoDao.dropTable(db, ifExists);
    }

    /**
     * The no-argument form uses session identity scope, so within one session a given row maps to
     * one cached entity object.
     */
    public DaoSession createSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }
}
