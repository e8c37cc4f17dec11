/*
 * Stores FavoriteWord entries (input, output, translation text and a date) in a SQLite table.
 * Dates are kept as epoch milliseconds. bindValues converts them with Date.getTime into an INTEGER
 * column, and both readEntity overloads rebuild a java.util.Date from that long. Every non-key
 * field is nullable and is written as NULL when absent. No session reference is kept, so loaded
 * entities are not given one.
 */
package com.selvodor.toeicguru.domainmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fuck.DaoSession;
import fuck.FavoriteWord;

/** 
 * DAO for table FavoriteWord.
*/
public class FavoriteWordDao extends AbstractDao<FavoriteWord, Long> {

    public static final String TABLENAME = "FavoriteWord";

    /**
     * Properties of entity FavoriteWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Input = new Property(1, String.class, "input", false, "input");
        public final static Property Output = new Property(2, String.class, "output", false, "output");
        public final static Property Translation = new Property(3, String.class, "translation", false, "translation");
        /**
         * Declared as java.util.Date but stored in an INTEGER column. The conversion happens in
         * bindValues and readEntity.
         */
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "date");
    };

    public FavoriteWordDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only id has a constraint, so input, output, translation and date all accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'FavoriteWord' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'input' TEXT ," + // 1: input
                "'output' TEXT ," + // 2: output
                "'translation' TEXT ," + // 3: translation
                "'date' INTEGER );"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FavoriteWord'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FavoriteWord entity) {
        // After clearing, any slot left unbound below holds NULL. That is how a null input,
        // output, translation or date reaches the row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String input = entity.getInput();
        if (input != null) {
            // Slot numbers are the Properties ordinal plus one: input has ordinal 1 and binds at
            // 2.
            stmt.bindString(2, input);
        }
 
        String output = entity.getOutput();
        if (output != null) {
            stmt.bindString(3, output);
        }
 
        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(4, translation);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime gives milliseconds since the epoch, so a Date 1.5 seconds after the epoch is
            // stored as 1500.
            stmt.bindLong(5, date.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FavoriteWord readEntity(Cursor cursor, int offset) {
        // A NULL date column becomes a null Date. Otherwise the stored count, for example 1500,
        // becomes new Date(1500).
        FavoriteWord entity = new FavoriteWord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // input
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // output
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // translation
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavoriteWord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInput(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOutput(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranslation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Applies the same millisecond-to-Date conversion as the constructor path, but to an
        // existing instance.
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FavoriteWord entity, long rowId) {
        // id aliases SQLite's row id, so the rowId from the insert is the entity's new key and is
        // also returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FavoriteWord entity) {
        // A null entity yields a null key.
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
