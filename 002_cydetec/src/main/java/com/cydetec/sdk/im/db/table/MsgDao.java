/*
 * Maps Msg entities to rows of the MSG SQLite table and back, for use through greenDAO's
 * AbstractDao with the String id as primary key. createTable fixes fifteen columns in one order,
 * and the Properties ordinals, the 1-based bind positions and the cursor offsets all follow that
 * same order. Writes pass through bindValues and reads pass through readEntity or readKey. Because
 * the key is a caller-supplied string, insertion never derives it from the SQLite row id.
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
 * DAO for table "MSG".
 */
public class MsgDao extends AbstractDao<Msg, String> {

    /**
     * Table name that createTable and dropTable also spell out literally, so a rename has to
     * change all three places together.
     */
    public static final String TABLENAME = "MSG";

    /**
     * Properties of entity Msg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the cursor and one less than its bind position,
         * so Id is read at offset + 0 and bound at index 1. The column names here must match the
         * quoted names in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MsgId = new Property(1, long.class, "msgId", false, "MSG_ID");
        public final static Property LocalMsgId = new Property(2, long.class, "localMsgId", false, "LOCAL_MSG_ID");
        public final static Property ConvId = new Property(3, long.class, "convId", false, "CONV_ID");
        public final static Property SendTime = new Property(4, long.class, "sendTime", false, "SEND_TIME");
        public final static Property MsgContent = new Property(5, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgFrom = new Property(6, String.class, "msgFrom", false, "MSG_FROM");
        public final static Property MsgType = new Property(7, int.class, "msgType", false, "MSG_TYPE");
        public final static Property ReceiptTime = new Property(8, long.class, "receiptTime", false, "RECEIPT_TIME");
        public final static Property FilePath = new Property(9, String.class, "filePath", false, "FILE_PATH");
        public final static Property MarkReadedTime = new Property(10, long.class, "markReadedTime", false, "MARK_READED_TIME");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Hidden = new Property(12, int.class, "hidden", false, "HIDDEN");
        public final static Property MsgAttr = new Property(13, String.class, "msgAttr", false, "MSG_ATTR");
        public final static Property ErrorPrompt = new Property(14, String.class, "errorPrompt", false, "ERROR_PROMPT");
    }


    /**
     * Builds the DAO from a config alone, with no owning session.
     */
    public MsgDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO as part of a DaoSession, which greenDAO needs for session-level features such
     * as the identity scope.
     */
    public MsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "MSG" (", so
        // running it again on an existing table does nothing; with false, a second run fails
        // because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive field gets an INTEGER NOT NULL column and every String field gets a
        // nullable TEXT column, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MSG_ID\" INTEGER NOT NULL ," + // 1: msgId
                "\"LOCAL_MSG_ID\" INTEGER NOT NULL ," + // 2: localMsgId
                "\"CONV_ID\" INTEGER NOT NULL ," + // 3: convId
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 4: sendTime
                "\"MSG_CONTENT\" TEXT," + // 5: msgContent
                "\"MSG_FROM\" TEXT," + // 6: msgFrom
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 7: msgType
                "\"RECEIPT_TIME\" INTEGER NOT NULL ," + // 8: receiptTime
                "\"FILE_PATH\" TEXT," + // 9: filePath
                "\"MARK_READED_TIME\" INTEGER NOT NULL ," + // 10: markReadedTime
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"HIDDEN\" INTEGER NOT NULL ," + // 12: hidden
                "\"MSG_ATTR\" TEXT," + // 13: msgAttr
                "\"ERROR_PROMPT\" TEXT);"); // 14: errorPrompt
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement in column order through greenDAO's Database abstraction,
     * and must stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Msg entity) {
        // The statement is reused for each entity. Clearing first means a null string stays NULL
        // and does not keep the previous entity's value.
        stmt.clearBindings();

        // An id of null leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the
        // caller must set the id before saving.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Long fields are bound as they are, and the int fields (msgType, status, hidden) are
        // widened by bindLong.
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getLocalMsgId());
        stmt.bindLong(4, entity.getConvId());
        stmt.bindLong(5, entity.getSendTime());

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(6, msgContent);
        }

        String msgFrom = entity.getMsgFrom();
        if (msgFrom != null) {
            stmt.bindString(7, msgFrom);
        }
        stmt.bindLong(8, entity.getMsgType());
        stmt.bindLong(9, entity.getReceiptTime());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
        stmt.bindLong(11, entity.getMarkReadedTime());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getHidden());

        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(14, msgAttr);
        }

        String errorPrompt = entity.getErrorPrompt();
        if (errorPrompt != null) {
            stmt.bindString(15, errorPrompt);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement path. Any
     * column change has to be applied to both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Msg entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getLocalMsgId());
        stmt.bindLong(4, entity.getConvId());
        stmt.bindLong(5, entity.getSendTime());

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(6, msgContent);
        }

        String msgFrom = entity.getMsgFrom();
        if (msgFrom != null) {
            stmt.bindString(7, msgFrom);
        }
        stmt.bindLong(8, entity.getMsgType());
        stmt.bindLong(9, entity.getReceiptTime());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
        stmt.bindLong(11, entity.getMarkReadedTime());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getHidden());

        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(14, msgAttr);
        }

        String errorPrompt = entity.getErrorPrompt();
        if (errorPrompt != null) {
            stmt.bindString(15, errorPrompt);
        }
    }

    /**
     * Reads only the primary key, from the first column at the given offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Msg readEntity(Cursor cursor, int offset) {
        // Builds a new Msg from consecutive columns starting at offset, which lets this row sit
        // anywhere in a wider joined cursor. String columns are checked for NULL, while primitive
        // columns are read directly because createTable declares them NOT NULL.
        Msg entity = new Msg( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getLong(offset + 1), // msgId
                cursor.getLong(offset + 2), // localMsgId
                cursor.getLong(offset + 3), // convId
                cursor.getLong(offset + 4), // sendTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgContent
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msgFrom
                cursor.getInt(offset + 7), // msgType
                cursor.getLong(offset + 8), // receiptTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // filePath
                cursor.getLong(offset + 10), // markReadedTime
                cursor.getInt(offset + 11), // status
                cursor.getInt(offset + 12), // hidden
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msgAttr
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // errorPrompt
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Msg entity, int offset) {
        // Refreshes an existing instance in place by overwriting every field, including the id,
        // from the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsgId(cursor.getLong(offset + 1));
        entity.setLocalMsgId(cursor.getLong(offset + 2));
        entity.setConvId(cursor.getLong(offset + 3));
        entity.setSendTime(cursor.getLong(offset + 4));
        entity.setMsgContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgFrom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgType(cursor.getInt(offset + 7));
        entity.setReceiptTime(cursor.getLong(offset + 8));
        entity.setFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMarkReadedTime(cursor.getLong(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setHidden(cursor.getInt(offset + 12));
        entity.setMsgAttr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setErrorPrompt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(Msg entity, long rowId) {
        // The row id is ignored because the key is the string id that was already set on the
        // entity.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Msg entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Msg entity) {
        // An entity counts as keyed only when its string id is set, and unlike getKey this
        // dereferences the entity directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update and refresh existing Msg rows.
        return true;
    }

}
