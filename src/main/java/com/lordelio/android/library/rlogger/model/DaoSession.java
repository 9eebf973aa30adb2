package com.lordelio.android.library.rlogger.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import unnamed.AbstractDao;
import unnamed.AbstractDaoSession;
import unnamed.DaoConfig;
import unnamed.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final BreadcrumbDao breadcrumbDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> 
        daoConfigMap) {
        super(db);
        daoConfig = daoConfigMap.get(BreadcrumbDao.class).a();
        daoConfig.initIdentityScope(type);
        breadcrumbDao = new BreadcrumbDao(daoConfig, this);
        registerDao(Breadcrumb.class, breadcrumbDao);
    }    
    
    public BreadcrumbDao getBreadcrumbDao() {
        return breadcrumbDao;
    }
}
