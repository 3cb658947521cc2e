/*
 * Maps Conv conversation objects to and from rows of the CONV SQLite table through the greenDAO
 * AbstractDao base class. Properties, the CREATE TABLE statement, both bindValues overloads and
 * both readEntity methods share one column order, index 0 to 17, with index 0 the "_id" key
 * column. bindValues copies an entity into a prepared statement for insert or update, and
 * readEntity builds or refreshes an entity from a cursor row. The key is the long convId, which is
 * written back onto the entity after an insert. DaoSession constructs the instance with its config
 * and registers it.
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
 * DAO for table "CONV".
*/
public class ConvDao extends AbstractDao<Conv, Long> {

    /**
     * Table name used by the schema statements below; the SQL strings spell it out again, so a
     * rename must touch those too.
     */
    public static final String TABLENAME = "CONV";

    /**
     * Properties of entity Conv.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column index, which must match its position in
         * createTable and the offsets used by readEntity; ConvId alone is flagged as primary key
         * and mapped to the "_id" column.
         */
        public final static Property ConvId = new Property(0, long.class, "convId", true, "_id");
        public final static Property ConvType = new Property(1, int.class, "convType", false, "CONV_TYPE");
        public final static Property ConvTitle = new Property(2, String.class, "convTitle", false, "CONV_TITLE");
        public final static Property ConvSubTitle = new Property(3, String.class, "convSubTitle", false, "CONV_SUB_TITLE");
        public final static Property ConvAvatar = new Property(4, String.class, "convAvatar", false, "CONV_AVATAR");
        public final static Property ReadedMsgId = new Property(5, long.class, "readedMsgId", false, "READED_MSG_ID");
        public final static Property LatestMsgId = new Property(6, long.class, "latestMsgId", false, "LATEST_MSG_ID");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(8, long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property MemberCount = new Property(9, int.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property Creator = new Property(10, String.class, "creator", false, "CREATOR");
        public final static Property Admin = new Property(11, String.class, "admin", false, "ADMIN");
        public final static Property Hidden = new Property(12, int.class, "hidden", false, "HIDDEN");
        public final static Property DisturbStatus = new Property(13, int.class, "disturbStatus", false, "DISTURB_STATUS");
        public final static Property UnreadMsgCount = new Property(14, int.class, "unreadMsgCount", false, "UNREAD_MSG_COUNT");
        public final static Property LatestMsg = new Property(15, String.class, "latestMsg", false, "LATEST_MSG");
        public final static Property AtStatus = new Property(16, int.class, "atStatus", false, "AT_STATUS");
        public final static Property StickyTopStatus = new Property(17, int.class, "stickyTopStatus", false, "STICKY_TOP_STATUS");
    }


    /**
     * Without a session, the DAO has no DaoSession to hand to the base class; DaoSession itself
     * uses the two-argument form.
     */
    public ConvDao(DaoConfig config) {
        super(config);
    }
    
    public ConvDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // calling it on an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to INTEGER NOT NULL columns and String fields to nullable TEXT
        // columns, matching the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CONV\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: convId
                "\"CONV_TYPE\" INTEGER NOT NULL ," + // 1: convType
                "\"CONV_TITLE\" TEXT," + // 2: convTitle
                "\"CONV_SUB_TITLE\" TEXT," + // 3: convSubTitle
                "\"CONV_AVATAR\" TEXT," + // 4: convAvatar
                "\"READED_MSG_ID\" INTEGER NOT NULL ," + // 5: readedMsgId
                "\"LATEST_MSG_ID\" INTEGER NOT NULL ," + // 6: latestMsgId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 8: modifyTime
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 9: memberCount
                "\"CREATOR\" TEXT," + // 10: creator
                "\"ADMIN\" TEXT," + // 11: admin
                "\"HIDDEN\" INTEGER NOT NULL ," + // 12: hidden
                "\"DISTURB_STATUS\" INTEGER NOT NULL ," + // 13: disturbStatus
                "\"UNREAD_MSG_COUNT\" INTEGER NOT NULL ," + // 14: unreadMsgCount
                "\"LATEST_MSG\" TEXT," + // 15: latestMsg
                "\"AT_STATUS\" INTEGER NOT NULL ," + // 16: atStatus
                "\"STICKY_TOP_STATUS\" INTEGER NOT NULL );"); // 17: stickyTopStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONV\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity for greenDAO's own statement wrapper; statement parameters are 1-based, so
     * column index i from Properties goes to parameter i + 1, e.g. stickyTopStatus (index 17) goes
     * to parameter 18.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Conv entity) {
        // Clearing first matters because null strings are skipped below: a reused statement would
        // otherwise keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getConvType());
 
        // A null title leaves parameter 3 unbound, which SQLite stores as NULL in the nullable
        // CONV_TITLE column; the other String fields follow the same pattern.
        String convTitle = entity.getConvTitle();
        if (convTitle != null) {
            stmt.bindString(3, convTitle);
        }
 
        String convSubTitle = entity.getConvSubTitle();
        if (convSubTitle != null) {
            stmt.bindString(4, convSubTitle);
        }
 
        String convAvatar = entity.getConvAvatar();
        if (convAvatar != null) {
            stmt.bindString(5, convAvatar);
        }
        // int fields such as memberCount are widened to long by bindLong; reading back with getInt
        // returns the same value.
        stmt.bindLong(6, entity.getReadedMsgId());
        stmt.bindLong(7, entity.getLatestMsgId());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getModifyTime());
        stmt.bindLong(10, entity.getMemberCount());
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(11, creator);
        }
 
        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(12, admin);
        }
        stmt.bindLong(13, entity.getHidden());
        stmt.bindLong(14, entity.getDisturbStatus());
        stmt.bindLong(15, entity.getUnreadMsgCount());
 
        String latestMsg = entity.getLatestMsg();
        if (latestMsg != null) {
            stmt.bindString(16, latestMsg);
        }
        stmt.bindLong(17, entity.getAtStatus());
        stmt.bindLong(18, entity.getStickyTopStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must be edited together or inserts would differ by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conv entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getConvType());
 
        String convTitle = entity.getConvTitle();
        if (convTitle != null) {
            stmt.bindString(3, convTitle);
        }
 
        String convSubTitle = entity.getConvSubTitle();
        if (convSubTitle != null) {
            stmt.bindString(4, convSubTitle);
        }
 
        String convAvatar = entity.getConvAvatar();
        if (convAvatar != null) {
            stmt.bindString(5, convAvatar);
        }
        stmt.bindLong(6, entity.getReadedMsgId());
        stmt.bindLong(7, entity.getLatestMsgId());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getModifyTime());
        stmt.bindLong(10, entity.getMemberCount());
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(11, creator);
        }
 
        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(12, admin);
        }
        stmt.bindLong(13, entity.getHidden());
        stmt.bindLong(14, entity.getDisturbStatus());
        stmt.bindLong(15, entity.getUnreadMsgCount());
 
        String latestMsg = entity.getLatestMsg();
        if (latestMsg != null) {
            stmt.bindString(16, latestMsg);
        }
        stmt.bindLong(17, entity.getAtStatus());
        stmt.bindLong(18, entity.getStickyTopStatus());
    }

    /**
     * The key sits in the first column of the row, so it is read at offset + 0; offset lets the
     * row start later in a wider cursor, e.g. a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Conv readEntity(Cursor cursor, int offset) {
        // Arguments follow the Conv constructor order, which equals the column order; nullable
        // TEXT columns are tested with isNull so they come back as null rather than from
        // getString.
        Conv entity = new Conv( //
            cursor.getLong(offset + 0), // convId
            cursor.getInt(offset + 1), // convType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // convTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // convSubTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // convAvatar
            cursor.getLong(offset + 5), // readedMsgId
            cursor.getLong(offset + 6), // latestMsgId
            cursor.getLong(offset + 7), // createTime
            cursor.getLong(offset + 8), // modifyTime
            cursor.getInt(offset + 9), // memberCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // creator
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // admin
            cursor.getInt(offset + 12), // hidden
            cursor.getInt(offset + 13), // disturbStatus
            cursor.getInt(offset + 14), // unreadMsgCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // latestMsg
            cursor.getInt(offset + 16), // atStatus
            cursor.getInt(offset + 17) // stickyTopStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Conv entity, int offset) {
        // Overwrites every field of an existing instance from the row, so a cached object can be
        // refreshed without creating a new one.
        entity.setConvId(cursor.getLong(offset + 0));
        entity.setConvType(cursor.getInt(offset + 1));
        entity.setConvTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConvSubTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConvAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReadedMsgId(cursor.getLong(offset + 5));
        entity.setLatestMsgId(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setModifyTime(cursor.getLong(offset + 8));
        entity.setMemberCount(cursor.getInt(offset + 9));
        entity.setCreator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAdmin(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHidden(cursor.getInt(offset + 12));
        entity.setDisturbStatus(cursor.getInt(offset + 13));
        entity.setUnreadMsgCount(cursor.getInt(offset + 14));
        entity.setLatestMsg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAtStatus(cursor.getInt(offset + 16));
        entity.setStickyTopStatus(cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Conv entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid, so the rowId
        // returned by the insert is the stored convId and is copied onto the entity.
        entity.setConvId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Conv entity) {
        // convId is a primitive long, so any non-null entity yields a boxed key, including 0 when
        // none has been set; only a null entity returns null.
        if(entity != null) {
            return entity.getConvId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Conv entity) {
        // Always throws, so callers of this DAO cannot use hasKey to test whether an entity
        // already has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true tells the base class that existing instances may be updated in place, which
     * relies on the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
