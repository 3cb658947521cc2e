/*
 * Registers the seven DAO classes so that each gets a DaoConfig for this database. createAllTables
 * runs each table's CREATE statement in turn. newSession builds a DaoSession that shares those
 * configs and an identity scope.
 */
package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs. DBHelper opens the database and creates the
 * tables; DaoSessionHelper makes the session from it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to AbstractDaoMaster as the schema version of this set of tables.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ConvDao.createTable(db, ifNotExists);
        ConvMemberDao.createTable(db, ifNotExists);
        DraftDao.createTable(db, ifNotExists);
        FollowMemberDao.createTable(db, ifNotExists);
        FollowTagDao.createTable(db, ifNotExists);
        MsgDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which newSession passes on. A DAO
        // not registered here has no config in any session.
        registerDaoClass(ConvDao.class);
        registerDaoClass(ConvMemberDao.class);
        registerDaoClass(DraftDao.class);
        registerDaoClass(FollowMemberDao.class);
        registerDaoClass(FollowTagDao.class);
        registerDaoClass(MsgDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key: loading the same key twice in one session returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick another scope, for example IdentityScopeType.None to get a fresh object
     * on each load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
