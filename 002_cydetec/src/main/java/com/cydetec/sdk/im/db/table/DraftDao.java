/*
 * greenDAO access to Draft rows, keyed by convId in the _id INTEGER PRIMARY KEY column. Because
 * that column is SQLite's rowid alias, updateKeyAfterInsert copies the row id back into convId,
 * and an explicit convId comes back unchanged. The two bindValues overloads and the two readEntity
 * overloads do the same work for different statement and entity targets.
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
 * DAO for table "DRAFT".
 */
public class DraftDao extends AbstractDao<Draft, Long> {

    public static final String TABLENAME = "DRAFT";

    /**
     * Properties of entity Draft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not CONV_ID, and holds the conversation id directly.
         */
        public final static Property ConvId = new Property(0, long.class, "convId", true, "_id");
        public final static Property MsgType = new Property(1, int.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property MsgAttr = new Property(3, String.class, "msgAttr", false, "MSG_ATTR");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public DraftDao(DaoConfig config) {
        super(config);
    }
    
    public DraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MSG_TYPE and TIME are NOT NULL and are always bound from primitives. CONTENT and
        // MSG_ATTR are nullable text.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: convId
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 1: msgType
                "\"CONTENT\" TEXT," + // 2: content
                "\"MSG_ATTR\" TEXT," + // 3: msgAttr
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Draft entity) {
        // Clearing first stops a null content or msgAttr from inheriting the value bound for a
        // previous draft.
        stmt.clearBindings();
        // convId is always bound, so a draft whose convId was never set is stored under key 0
        // rather than getting a generated id.
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getMsgType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(4, msgAttr);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Draft entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getMsgType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(4, msgAttr);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read with getLong and no null check, which relies on _id being NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Draft readEntity(Cursor cursor, int offset) {
        Draft entity = new Draft( //
            cursor.getLong(offset + 0), // convId
            cursor.getInt(offset + 1), // msgType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgAttr
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Draft entity, int offset) {
        entity.setConvId(cursor.getLong(offset + 0));
        entity.setMsgType(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgAttr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    /**
     * Writes SQLite's row id back into convId. Since _id aliases the rowid, inserting a draft with
     * convId 42 returns 42 and leaves the value as it was.
     */
    @Override
    protected final Long updateKeyAfterInsert(Draft entity, long rowId) {
        entity.setConvId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Draft entity) {
        // Returns the boxed convId. null comes back only for a null entity, never for an unset
        // key, which reads as 0.
        if(entity != null) {
            return entity.getConvId();
        } else {
            return null;
        }
    }

    /**
     * Any caller of hasKey gets UnsupportedOperationException, because a primitive long key can
     * never be absent.
     */
    @Override
    public boolean hasKey(Draft entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
