/*
 * Persists Lesson rows in SQLite and hands its DaoSession to every entity it attaches. categoryId
 * differs from the nullable fields around it: it is a primitive long backed by a NOT NULL column,
 * so bindValues always binds it and both readEntity overloads read it without an isNull check.
 * questionCount is an Integer written with bindLong and read with getInt, and packageId is a
 * nullable Long. Slot and offset numbering follow Properties ordinals 0 to 5.
 */
package com.selvodor.toeicguru.domainmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fuck.DaoSession;
import fuck.Lesson;

/** 
 * DAO for table Lesson.
*/
public class LessonDao extends AbstractDao<Lesson, Long> {

    public static final String TABLENAME = "Lesson";

    /**
     * Properties of entity Lesson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * long.class is the primitive type here, which matches the NOT NULL categoryId column,
         * while the other numeric fields use nullable wrapper types.
         */
        public final static Property CategoryId = new Property(1, long.class, "categoryId", false, "categoryId");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property QuestionCount = new Property(4, Integer.class, "questionCount", false, "questionCount");
        public final static Property PackageId = new Property(5, Long.class, "packageId", false, "packageId");
    };

    /**
     * Set only by the two-argument constructor, and passed to each entity in attachEntity.
     */
    private DaoSession daoSession;

    public LessonDao(DaoConfig config) {
        super(config);
    }
    
    public LessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only categoryId is NOT NULL. bindValues binds it unconditionally, so inserts built by
        // this class always satisfy that constraint.
        db.execSQL("CREATE TABLE " + constraint + "'Lesson' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'categoryId' INTEGER NOT NULL ," + // 1: categoryId
                "'name' TEXT ," + // 2: name
                "'description' TEXT ," + // 3: description
                "'questionCount' INTEGER ," + // 4: questionCount
                "'packageId' INTEGER );"); // 5: packageId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Lesson'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Lesson entity) {
        // Clearing leaves unbound slots as NULL, which covers null id, name, description,
        // questionCount and packageId.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A primitive long has no null, so categoryId is bound at slot 2 with no check.
        stmt.bindLong(2, entity.getCategoryId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        Integer questionCount = entity.getQuestionCount();
        if (questionCount != null) {
            // bindLong widens the Integer. readEntity reads the value back with getInt at ordinal
            // 4.
            stmt.bindLong(5, questionCount);
        }
 
        Long packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindLong(6, packageId);
        }
    }

    @Override
    protected void attachEntity(Lesson entity) {
        // The base class attach runs first, and then the entity receives the stored session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Lesson readEntity(Cursor cursor, int offset) {
        // categoryId at offset plus 1 is read directly, since its column is NOT NULL. The other
        // columns go through isNull so that NULL becomes null.
        Lesson entity = new Lesson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // questionCount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // packageId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Lesson entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same rule as the constructor path: categoryId is set straight from getLong, with no null
        // case.
        entity.setCategoryId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPackageId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Lesson entity, long rowId) {
        // The SQLite row id is the id, so it is copied into the entity and also returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Lesson entity) {
        // A null entity gives a null key.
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
