/*
 * Holds one BreadcrumbDao per session: the constructor clones the Breadcrumb DaoConfig, gives the
 * copy an identity scope of the requested type, and registers the DAO so session-level calls such
 * as insert on a Breadcrumb reach it.
 */
package com.lordelio.android.library.rlogger.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final BreadcrumbDao breadcrumbDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> 
        daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map.
        daoConfig = daoConfigMap.get(BreadcrumbDao.class).clone();
        daoConfig.initIdentityScope(type);
        breadcrumbDao = new BreadcrumbDao(daoConfig, this);
        registerDao(Breadcrumb.class, breadcrumbDao);
    }    
    
    public BreadcrumbDao getBreadcrumbDao() {
        return breadcrumbDao;
    }
}
