/*
 * Maps AppConfig objects to a two-column SQLite table whose columns are an integer primary key id
 * and a text packageServer. The static createTable and dropTable methods manage the schema.
 * bindValues turns an entity into statement arguments, and readKey and the readEntity overloads
 * turn cursor rows back into objects. Column position is shared three ways: it is the Properties
 * ordinal, the cursor column is that ordinal plus offset, and the bind index is that ordinal plus
 * one, so all three must change together. After an insert, updateKeyAfterInsert writes the new row
 * id back into the entity.
 */
package com.selvodor.toeicguru.domainmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fuck.DaoSession;
import fuck.AppConfig;

/** 
 * DAO for table AppConfig.
*/
public class AppConfigDao extends AbstractDao<AppConfig, Long> {

    public static final String TABLENAME = "AppConfig";

    /**
     * Properties of entity AppConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag and
         * column name, and ordinal 0 is the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property PackageServer = new Property(1, String.class, "packageServer", false, "packageServer");
    };

    public AppConfigDao(DaoConfig config) {
        super(config);
    }
    
    public AppConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table alone. With false,
        // SQLite fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'AppConfig' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'packageServer' TEXT );"); // 1: packageServer
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AppConfig'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AppConfig entity) {
        // Cleared parameters count as NULL, so a field skipped below because it is null is written
        // as NULL instead of reusing the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so the column at ordinal 0 binds at index 1.
            stmt.bindLong(1, id);
        }
 
        String packageServer = entity.getPackageServer();
        if (packageServer != null) {
            stmt.bindString(2, packageServer);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset moves every read, so a row whose columns start at cursor position 3 takes its id
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppConfig readEntity(Cursor cursor, int offset) {
        AppConfig entity = new AppConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // packageServer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppConfig entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageServer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AppConfig entity, long rowId) {
        // id is an INTEGER PRIMARY KEY, which SQLite uses as the row id, so the value insert
        // returns is the id. For example, an entity inserted with a null id that lands in row 12
        // leaves here with id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppConfig entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
