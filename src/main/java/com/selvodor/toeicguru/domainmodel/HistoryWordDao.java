/*
 * Persists HistoryWord records (source and target language, input, output, translation and a date)
 * in a seven-column SQLite table. Field order is fixed by Properties ordinals 0 to 6. bindValues
 * shifts these to bind slots 1 to 7, and readEntity shifts them by the cursor offset. The date is
 * kept as epoch milliseconds in an INTEGER column and rebuilt as a java.util.Date on read. Every
 * column except the key is nullable, and a null field is stored as NULL and read back as null.
 */
package com.selvodor.toeicguru.domainmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fuck.DaoSession;
import fuck.HistoryWord;

/** 
 * DAO for table HistoryWord.
*/
public class HistoryWordDao extends AbstractDao<HistoryWord, Long> {

    public static final String TABLENAME = "HistoryWord";

    /**
     * Properties of entity HistoryWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It fixes where each field sits in
         * the cursor and, plus one, in the statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SourceLanguage = new Property(1, String.class, "sourceLanguage", false, "sourceLanguage");
        public final static Property TargetLanguage = new Property(2, String.class, "targetLanguage", false, "targetLanguage");
        public final static Property Input = new Property(3, String.class, "input", false, "input");
        public final static Property Output = new Property(4, String.class, "output", false, "output");
        public final static Property Translation = new Property(5, String.class, "translation", false, "translation");
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "date");
    };

    public HistoryWordDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order matches ordinals 0 to 6, so adding a column means updating this
        // statement, Properties, bindValues and both readEntity overloads together.
        db.execSQL("CREATE TABLE " + constraint + "'HistoryWord' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'sourceLanguage' TEXT ," + // 1: sourceLanguage
                "'targetLanguage' TEXT ," + // 2: targetLanguage
                "'input' TEXT ," + // 3: input
                "'output' TEXT ," + // 4: output
                "'translation' TEXT ," + // 5: translation
                "'date' INTEGER );"); // 6: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HistoryWord'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryWord entity) {
        // Resets all seven slots to NULL before binding, so nothing from a previously bound entity
        // leaks into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, slot 1 stays NULL. SQLite then picks a fresh row id for the INTEGER
            // PRIMARY KEY on insert.
            stmt.bindLong(1, id);
        }
 
        String sourceLanguage = entity.getSourceLanguage();
        if (sourceLanguage != null) {
            stmt.bindString(2, sourceLanguage);
        }
 
        String targetLanguage = entity.getTargetLanguage();
        if (targetLanguage != null) {
            stmt.bindString(3, targetLanguage);
        }
 
        String input = entity.getInput();
        if (input != null) {
            stmt.bindString(4, input);
        }
 
        String output = entity.getOutput();
        if (output != null) {
            stmt.bindString(5, output);
        }
 
        String translation = entity.getTranslation();
        if (translation != null) {
            stmt.bindString(6, translation);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // The date has ordinal 6, so it binds at slot 7 as milliseconds since the epoch.
            stmt.bindLong(7, date.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryWord readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from cursor column 2 and the date from column 8, and each value
        // passes through an isNull check first.
        HistoryWord entity = new HistoryWord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sourceLanguage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetLanguage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // input
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // output
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // translation
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryWord entity, int offset) {
        // Overwrites all seven fields of an existing instance from the same columns and with the
        // same null rules as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceLanguage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInput(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOutput(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTranslation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HistoryWord entity, long rowId) {
        // The key is the SQLite row id, so a row inserted as row 30 sets id 30 on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryWord entity) {
        // Null-safe: a null entity has a null key.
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
