/*
 * Maps IdiomBean objects to rows of IDIOM_BEAN (columns _id, NAME and INFO) and back again. Column
 * positions are fixed: the Properties ordinals 0 to 2 are the cursor offsets used by the read
 * methods and match statement indexes 1 to 3 in the bind methods. createTable and dropTable are
 * static and act on the Database passed to them. The overrides are called by the AbstractDao base
 * class when it inserts, updates, loads or deletes.
 */
package com.branevan.page_duoduo_idiom.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.branevan.page_duoduo_idiom.IdiomBean;

/**
 * DAO for table "IDIOM_BEAN", in the style greenDAO generates.
 */
public class IdiomBeanDao extends AbstractDao<IdiomBean, Long> {

    public static final String TABLENAME = "IDIOM_BEAN";

    /**
     * Properties of entity IdiomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks entityId as the primary key, stored in the _id column.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Info = new Property(2, String.class, "info", false, "INFO");
    }


    public IdiomBeanDao(DaoConfig config) {
        super(config);
    }

    public IdiomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IDIOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"NAME\" TEXT," + //
                "\"INFO\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDIOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IdiomBean entity) {
        // Clearing first matters because statements are reused. A field that is null on this
        // entity is skipped below, and its parameter must end up NULL rather than keep the value
        // bound for the previous entity.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        // A null entityId leaves parameter 1 unbound, so on insert SQLite gives the INTEGER
        // PRIMARY KEY column a new id.
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, info);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IdiomBean entity) {
        // Binds exactly as the DatabaseStatement overload above does, but for a raw
        // SQLiteStatement.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, info);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IdiomBean readEntity(Cursor cursor, int offset) {
        // offset is the entity's first column in the cursor. With offset 3, the id, name and info
        // come from columns 3, 4 and 5, and any NULL column gives a null field.
        IdiomBean entity = new IdiomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IdiomBean entity, int offset) {
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(IdiomBean entity, long rowId) {
        // Writes the rowId that SQLite assigned back into the entity, so later updates and deletes
        // can find its row.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IdiomBean entity) {
        if(entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IdiomBean entity) {
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
