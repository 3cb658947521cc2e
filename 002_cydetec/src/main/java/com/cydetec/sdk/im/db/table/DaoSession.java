/*
 * Holds one DAO per entity table for a single database session, each built from its own copy of a
 * shared per-DAO configuration. The constructor clones each DaoConfig from the supplied map, gives
 * the clone an identity scope of the requested type, wraps it in the matching DAO and registers
 * that DAO under its entity class; clear() empties those identity scopes, and the getters hand out
 * the DAOs.
 */
package com.cydetec.sdk.im.db.table;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned clones; their identity scopes cache entities for this session only.
     */
    private final DaoConfig convDaoConfig;
    private final DaoConfig convMemberDaoConfig;
    private final DaoConfig draftDaoConfig;
    private final DaoConfig followMemberDaoConfig;
    private final DaoConfig followTagDaoConfig;
    private final DaoConfig msgDaoConfig;
    private final DaoConfig userDaoConfig;

    private final ConvDao convDao;
    private final ConvMemberDao convMemberDao;
    private final DraftDao draftDao;
    private final FollowMemberDao followMemberDao;
    private final FollowTagDao followTagDao;
    private final MsgDao msgDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the cache private to this session instead of
        // sharing it through the map's config; the map must hold an entry for each of the seven
        // DAO classes, or get returns null and clone throws a NullPointerException.
        convDaoConfig = daoConfigMap.get(ConvDao.class).clone();
        convDaoConfig.initIdentityScope(type);

        convMemberDaoConfig = daoConfigMap.get(ConvMemberDao.class).clone();
        convMemberDaoConfig.initIdentityScope(type);

        draftDaoConfig = daoConfigMap.get(DraftDao.class).clone();
        draftDaoConfig.initIdentityScope(type);

        followMemberDaoConfig = daoConfigMap.get(FollowMemberDao.class).clone();
        followMemberDaoConfig.initIdentityScope(type);

        followTagDaoConfig = daoConfigMap.get(FollowTagDao.class).clone();
        followTagDaoConfig.initIdentityScope(type);

        msgDaoConfig = daoConfigMap.get(MsgDao.class).clone();
        msgDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready, since each constructor takes its config
        // and this session.
        convDao = new ConvDao(convDaoConfig, this);
        convMemberDao = new ConvMemberDao(convMemberDaoConfig, this);
        draftDao = new DraftDao(draftDaoConfig, this);
        followMemberDao = new FollowMemberDao(followMemberDaoConfig, this);
        followTagDao = new FollowTagDao(followTagDaoConfig, this);
        msgDao = new MsgDao(msgDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration ties each entity class to its DAO, so the base session's generic calls
        // taking an entity or class are routed to the right table.
        registerDao(Conv.class, convDao);
        registerDao(ConvMember.class, convMemberDao);
        registerDao(Draft.class, draftDao);
        registerDao(FollowMember.class, followMemberDao);
        registerDao(FollowTag.class, followTagDao);
        registerDao(Msg.class, msgDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties each DAO's identity scope, so later loads read fresh rows from the database instead
     * of returning cached objects; table data itself is untouched.
     */
    public void clear() {
        convDaoConfig.clearIdentityScope();
        convMemberDaoConfig.clearIdentityScope();
        draftDaoConfig.clearIdentityScope();
        followMemberDaoConfig.clearIdentityScope();
        followTagDaoConfig.clearIdentityScope();
        msgDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public ConvDao getConvDao() {
        return convDao;
    }

    public ConvMemberDao getConvMemberDao() {
        return convMemberDao;
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }

    public FollowMemberDao getFollowMemberDao() {
        return followMemberDao;
    }

    public FollowTagDao getFollowTagDao() {
        return followTagDao;
    }

    public MsgDao getMsgDao() {
        return msgDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
