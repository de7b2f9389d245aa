/*
 * Maps PoetryInfo entities to rows of one SQLite table through greenDAO's AbstractDao: a nullable
 * auto-increment long key and four text columns. Properties gives each field its ordinal and
 * column name. createTable and dropTable run the matching SQL. Both bindValues methods fill
 * statements in that same column order, and readKey and readEntity read a cursor row back from a
 * given column offset. After an insert, the new row id is written into the entity, which then
 * counts as having a key.
 */
package com.branevan.page_duoduo_poetry.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.branevan.page_duoduo_poetry.PoetryInfo;

/**
 * DAO for table "POETRY_INFO", in the style greenDAO generates.
 */
public class PoetryInfoDao extends AbstractDao<PoetryInfo, Long> {

    public static final String TABLENAME = "POETRY_INFO";

    /**
     * Properties of entity PoetryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is both the cursor offset used in readEntity and the bind index minus
         * one, so a new column must take the next ordinal and sit in the same place in
         * createTable, bindValues and readEntity.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property Chaodai = new Property(1, String.class, "chaodai", false, "CHAODAI");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Name_str = new Property(3, String.class, "name_str", false, "NAME_STR");
        public final static Property Shi_name = new Property(4, String.class, "shi_name", false, "SHI_NAME");
    }


    public PoetryInfoDao(DaoConfig config) {
        super(config);
    }

    public PoetryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POETRY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"CHAODAI\" TEXT," + //
                "\"AUTHOR\" TEXT," + //
                "\"NAME_STR\" TEXT," + //
                "\"SHI_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POETRY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PoetryInfo entity) {
        // A null field is simply not bound, so clearing first leaves it as SQL NULL instead of a
        // value left over from an earlier use of the statement. A null entityId therefore gives a
        // NULL key, and SQLite assigns a new rowid on insert.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        String chaodai = entity.getChaodai();
        if (chaodai != null) {
            stmt.bindString(2, chaodai);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
        String name_str = entity.getName_str();
        if (name_str != null) {
            stmt.bindString(4, name_str);
        }
        String shi_name = entity.getShi_name();
        if (shi_name != null) {
            stmt.bindString(5, shi_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PoetryInfo entity) {
        // Same bindings for the platform SQLiteStatement type; the index order must stay identical
        // to the DatabaseStatement version above.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        String chaodai = entity.getChaodai();
        if (chaodai != null) {
            stmt.bindString(2, chaodai);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
        String name_str = entity.getName_str();
        if (name_str != null) {
            stmt.bindString(4, name_str);
        }
        String shi_name = entity.getShi_name();
        if (shi_name != null) {
            stmt.bindString(5, shi_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0, the same column readEntity passes as the constructor's first
        // argument; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PoetryInfo readEntity(Cursor cursor, int offset) {
        PoetryInfo entity = new PoetryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PoetryInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting null wherever the
        // column is NULL, so nothing from its previous state survives.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChaodai(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName_str(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShi_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(PoetryInfo entity, long rowId) {
        // Stores the rowid SQLite assigned, so the entity can later be updated or deleted by key,
        // and hasKey then returns true.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PoetryInfo entity) {
        if(entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PoetryInfo entity) {
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
