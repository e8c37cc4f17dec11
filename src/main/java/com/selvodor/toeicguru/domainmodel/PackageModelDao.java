/*
 * Persists PackageModel rows (slug, premium flag, title, description, icon and lesson count) in
 * SQLite. The premium flag is a primitive boolean kept in a NOT NULL INTEGER column. bindValues
 * writes it as 1 or 0, and both readEntity overloads treat any nonzero value as true. The other
 * non-key fields are nullable and are stored as NULL when absent. No session is kept, so loaded
 * entities are not attached to one.
 */
package com.selvodor.toeicguru.domainmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import fuck.DaoSession;
import fuck.PackageModel;

/** 
 * DAO for table PackageModel.
*/
public class PackageModelDao extends AbstractDao<PackageModel, Long> {

    public static final String TABLENAME = "PackageModel";

    /**
     * Properties of entity PackageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Slug = new Property(1, String.class, "slug", false, "slug");
        /**
         * boolean.class is primitive, which matches the NOT NULL premium column and its
         * unconditional binding.
         */
        public final static Property Premium = new Property(2, boolean.class, "premium", false, "premium");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property Description = new Property(4, String.class, "description", false, "description");
        public final static Property Icon = new Property(5, String.class, "icon", false, "icon");
        public final static Property LessonCount = new Property(6, Integer.class, "lessonCount", false, "lessonCount");
    };

    public PackageModelDao(DaoConfig config) {
        super(config);
    }
    
    public PackageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean column type, so premium is an INTEGER NOT NULL that holds 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "'PackageModel' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'slug' TEXT ," + // 1: slug
                "'premium' INTEGER NOT NULL ," + // 2: premium
                "'title' TEXT ," + // 3: title
                "'description' TEXT ," + // 4: description
                "'icon' TEXT ," + // 5: icon
                "'lessonCount' INTEGER );"); // 6: lessonCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PackageModel'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PackageModel entity) {
        // Every slot starts as NULL. Skipping a null field below leaves its column NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String slug = entity.getSlug();
        if (slug != null) {
            stmt.bindString(2, slug);
        }
        // premium is always bound, with true written as 1 and false as 0, which satisfies the NOT
        // NULL column.
        stmt.bindLong(3, entity.getPremium() ? 1l: 0l);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        Integer lessonCount = entity.getLessonCount();
        if (lessonCount != null) {
            // lessonCount is widened to long for binding and is read back with getInt.
            stmt.bindLong(7, lessonCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PackageModel readEntity(Cursor cursor, int offset) {
        // premium is decoded with getShort(...) != 0: a stored 1 gives true, 0 gives false, and
        // any other nonzero value, such as 2, also gives true.
        PackageModel entity = new PackageModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // slug
            cursor.getShort(offset + 2) != 0, // premium
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // lessonCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PackageModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSlug(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The same nonzero-means-true rule is applied to an existing instance.
        entity.setPremium(cursor.getShort(offset + 2) != 0);
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLessonCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PackageModel entity, long rowId) {
        // id is SQLite's row id, so the rowId from the insert becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PackageModel entity) {
        // Returns null rather than throwing for a null entity.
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
