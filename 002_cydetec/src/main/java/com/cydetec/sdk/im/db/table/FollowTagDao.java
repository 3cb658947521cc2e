/*
 * Maps FollowTag objects to rows of the FOLLOW_TAG table for greenDAO. Four things must agree on
 * column order: the Properties ordinals, the CREATE TABLE statement, the bind positions and the
 * cursor offsets. On insert, bindValues writes the four fields; when id is null SQLite assigns the
 * row id, and updateKeyAfterInsert copies it back into the entity. On load, readEntity builds the
 * object and attachEntity hands it the DaoSession, which FollowTag.getMembers needs to query its
 * FollowMember rows.
 */
package com.cydetec.sdk.im.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOLLOW_TAG".
 */
public class FollowTagDao extends AbstractDao<FollowTag, Long> {

    public static final String TABLENAME = "FOLLOW_TAG";

    /**
     * Properties of entity FollowTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key; its column "_id" is declared INTEGER PRIMARY KEY, so it
         * holds the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TagId = new Property(1, int.class, "tagId", false, "TAG_ID");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
    }

    /**
     * Stays null when the one-argument constructor is used; entities attached then get a null
     * session, and their getMembers throws DaoException.
     */
    private DaoSession daoSession;


    public FollowTagDao(DaoConfig config) {
        super(config);
    }
    
    public FollowTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_TAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG_ID\" INTEGER NOT NULL ," + // 1: tagId
                "\"TAG\" TEXT," + // 2: tag
                "\"COUNT\" INTEGER NOT NULL );"); // 3: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowTag entity) {
        // Cleared first because a compiled statement is reused across rows; a null id or tag
        // skipped below would otherwise keep the previous row's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 as NULL, so SQLite picks a new row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTagId());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
        stmt.bindLong(4, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowTag entity) {
        // Same bindings as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTagId());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
        stmt.bindLong(4, entity.getCount());
    }

    @Override
    protected final void attachEntity(FollowTag entity) {
        super.attachEntity(entity);
        // Without this, getMembers on a loaded tag throws because its session is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FollowTag readEntity(Cursor cursor, int offset) {
        // Column i of the row is read at offset + i; offset is nonzero when the query puts other
        // columns before these.
        FollowTag entity = new FollowTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.getInt(offset + 3) // count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowTag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.getInt(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FollowTag entity, long rowId) {
        // Example: a tag inserted with a null id that SQLite stores as row 7 leaves with getId()
        // returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FollowTag entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowTag entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
