/*
 * greenDAO data access for ConvMember rows, keyed by their string id. createTable defines three
 * columns. bindValues writes an entity into a prepared statement by column position, and readKey
 * and readEntity read a cursor row back starting at a given offset. The key comes from the entity
 * rather than being generated, so an entity with a null id leaves ID unbound, and the insert fails
 * on the column's NOT NULL constraint.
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
 * DAO for table "CONV_MEMBER".
 */
public class ConvMemberDao extends AbstractDao<ConvMember, String> {

    public static final String TABLENAME = "CONV_MEMBER";

    /**
     * Properties of entity ConvMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property indexes 0 to 2 must line up with bind positions 1 to 3 in bindValues and with
         * the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ConvId = new Property(1, long.class, "convId", false, "CONV_ID");
        public final static Property UcId = new Property(2, String.class, "ucId", false, "UC_ID");
    }


    public ConvMemberDao(DaoConfig config) {
        super(config);
    }
    
    public ConvMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS "CONV_MEMBER",
        // so running it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the text primary key, giving one row per id. CONV_ID is a required integer, and
        // UC_ID may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONV_MEMBER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONV_ID\" INTEGER NOT NULL ," + // 1: convId
                "\"UC_ID\" TEXT);"); // 2: ucId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONV_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConvMember entity) {
        // Clearing first matters because the statement is reused. A null field skips its bind, so
        // that column gets NULL instead of a value left over from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // convId is a primitive, so it is always bound, and a never-set value is stored as 0.
        stmt.bindLong(2, entity.getConvId());
 
        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(3, ucId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConvMember entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getConvId());
 
        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(3, ucId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset+0. The offset lets the same code read rows whose columns start
        // after other columns in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ConvMember readEntity(Cursor cursor, int offset) {
        ConvMember entity = new ConvMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // convId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ucId
        );
        return entity;
    }
     
    /**
     * Overwrites all three fields of the given entity from the row instead of creating a new
     * object.
     */
    @Override
    public void readEntity(Cursor cursor, ConvMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConvId(cursor.getLong(offset + 1));
        entity.setUcId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The SQLite row id is ignored, because the key is the string id already set on the entity.
     */
    @Override
    protected final String updateKeyAfterInsert(ConvMember entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(ConvMember entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Only a null id counts as missing. Unlike getKey, this dereferences the entity, so a null
     * entity throws here.
     */
    @Override
    public boolean hasKey(ConvMember entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
