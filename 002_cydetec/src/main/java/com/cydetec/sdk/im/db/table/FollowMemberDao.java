/*
 * greenDAO access for FollowMember rows keyed by their string id, plus the lookup behind
 * FollowTag's members relation. attachEntity gives each tracked entity this DAO's session, so that
 * FollowMember.getUser can load the matching User. _queryFollowTag_Members builds one query on
 * first use, then runs a per-thread copy of it with the tag id bound.
 */
package com.cydetec.sdk.im.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "FOLLOW_MEMBER".
 */
public class FollowMemberDao extends AbstractDao<FollowMember, String> {

    public static final String TABLENAME = "FOLLOW_MEMBER";

    /**
     * Properties of entity FollowMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property TagId = new Property(1, int.class, "tagId", false, "TAG_ID");
        public final static Property UcId = new Property(2, String.class, "ucId", false, "UC_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * attached entities receive no session, and their getUser throws DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryFollowTag_Members and reused after that. Its creation is
     * guarded by this DAO's monitor.
     */
    private Query<FollowMember> followTag_MembersQuery;

    public FollowMemberDao(DaoConfig config) {
        super(config);
    }
    
    public FollowMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the text primary key, one row per id. TAG_ID is a required integer, and UC_ID may
        // be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_MEMBER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TAG_ID\" INTEGER NOT NULL ," + // 1: tagId
                "\"UC_ID\" TEXT);"); // 2: ucId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowMember entity) {
        // Clearing first stops a null id or ucId from inheriting the value bound for a previous
        // entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The int tagId is widened to long for binding, and a never-set tag is stored as 0.
        stmt.bindLong(2, entity.getTagId());
 
        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(3, ucId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowMember entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getTagId());
 
        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(3, ucId);
        }
    }

    /**
     * Besides the base attach, this gives the entity the session it needs to resolve its User
     * relation.
     */
    @Override
    protected final void attachEntity(FollowMember entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FollowMember readEntity(Cursor cursor, int offset) {
        FollowMember entity = new FollowMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ucId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagId(cursor.getInt(offset + 1));
        entity.setUcId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The SQLite row id is ignored, because the key is the string id already set on the entity.
     */
    @Override
    protected final String updateKeyAfterInsert(FollowMember entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(FollowMember entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Only a null id counts as missing, and a null entity throws here.
     */
    @Override
    public boolean hasKey(FollowMember entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "members" to-many relationship of FollowTag. */
    public List<FollowMember> _queryFollowTag_Members(int tagId) {
        // Only the lazy build is synchronized, so concurrent first calls still end up sharing one
        // built query.
        synchronized (this) {
            if (followTag_MembersQuery == null) {
                QueryBuilder<FollowMember> queryBuilder = queryBuilder();
                // eq(null) leaves parameter 0 as a placeholder that setParameter fills on each
                // call.
                queryBuilder.where(Properties.TagId.eq(null));
                followTag_MembersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb a query running on another thread.
        Query<FollowMember> query = followTag_MembersQuery.forCurrentThread();
        // For tagId 5 this lists the rows whose TAG_ID is 5; a tag with no rows yields an empty
        // list.
        query.setParameter(0, tagId);
        return query.list();
    }

}
