/*
 * Maps Result entities to and from the Result table through greenDAO's AbstractDao, keyed by a
 * nullable Long id. The Property ordinals, the CREATE TABLE column list, the bind indexes (ordinal
 * plus one) and the cursor columns (offset plus ordinal) must all follow the same eight-column
 * order. Dates are stored as INTEGER milliseconds, and null object fields are stored as SQL NULL.
 * Entities that greenDAO attaches receive the DaoSession through attachEntity.
 * _queryLesson_Results serves lookups by lessonId with one lazily built query that is shared
 * between threads.
 */
package com.selvodor.toeicguru.domainmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import fuck.DaoSession;
import fuck.Result;

import java.util.List;

/** 
 * DAO for table Result.
*/
public class ResultDao extends AbstractDao<Result, Long> {

    public static final String TABLENAME = "Result";

    /**
     * Properties of entity Result.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. It is a Long so it can be null until SQLite assigns a row
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "UserId");
        public final static Property LessonId = new Property(2, long.class, "lessonId", false, "LessonId");
        public final static Property ResultScore = new Property(3, String.class, "resultScore", false, "ResultScore");
        /**
         * Held as a Date, although the column is an INTEGER of milliseconds taken from
         * Date.getTime().
         */
        public final static Property Duration = new Property(4, java.util.Date.class, "duration", false, "Duration");
        public final static Property LastTimeVisited = new Property(5, java.util.Date.class, "lastTimeVisited", false, "LastTimeVisited");
        public final static Property LatestQuestionId = new Property(6, Long.class, "latestQuestionId", false, "LatestQuestionId");
        /**
         * A primitive int, so the column is NOT NULL and readEntity reads it without a null check.
         */
        public final static Property Progress = new Property(7, int.class, "progress", false, "Progress");
    };

    /**
     * Used only to pass on to entities in attachEntity. It stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built once, on the first call to _queryLesson_Results, while holding this DAO's monitor.
     */
    private Query<Result> lesson_ResultsQuery;

    public ResultDao(DaoConfig config) {
        super(config);
    }
    
    public ResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'Result' (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Result' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'UserId' INTEGER NOT NULL ," + // 1: userId
                "'LessonId' INTEGER NOT NULL ," + // 2: lessonId
                "'ResultScore' TEXT ," + // 3: resultScore
                "'Duration' INTEGER ," + // 4: duration
                "'LastTimeVisited' INTEGER ," + // 5: lastTimeVisited
                "'LatestQuestionId' INTEGER ," + // 6: latestQuestionId
                "'Progress' INTEGER NOT NULL );"); // 7: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Result'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Result entity) {
        // The statement is reused across entities, so earlier bindings are cleared first. A null
        // field skipped below is then stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the row id for the INTEGER PRIMARY KEY.
        // updateKeyAfterInsert then copies that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getLessonId());
 
        String resultScore = entity.getResultScore();
        if (resultScore != null) {
            stmt.bindString(4, resultScore);
        }
 
        java.util.Date duration = entity.getDuration();
        if (duration != null) {
            // Stored as epoch milliseconds; readEntity rebuilds the Date from the same long.
            stmt.bindLong(5, duration.getTime());
        }
 
        java.util.Date lastTimeVisited = entity.getLastTimeVisited();
        if (lastTimeVisited != null) {
            stmt.bindLong(6, lastTimeVisited.getTime());
        }
 
        Long latestQuestionId = entity.getLatestQuestionId();
        if (latestQuestionId != null) {
            stmt.bindLong(7, latestQuestionId);
        }
        // Index 8 is Progress, ordinal 7 plus one.
        stmt.bindLong(8, entity.getProgress());
    }

    @Override
    protected void attachEntity(Result entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity can resolve its relations through the session.
        // With the one-argument constructor this passes null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, because the cursor may carry other columns
        // before this entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Result readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so that NULL becomes a Java null, which
        // getLong or getString alone cannot return for the primitive-backed columns.
        Result entity = new Result( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getLong(offset + 2), // lessonId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resultScore
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // duration
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // lastTimeVisited
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // latestQuestionId
            cursor.getInt(offset + 7) // progress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Result entity, int offset) {
        // Uses the same column mapping as the constructing readEntity, but overwrites every field
        // of an existing instance in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setLessonId(cursor.getLong(offset + 2));
        entity.setResultScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setLastTimeVisited(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setLatestQuestionId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setProgress(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Result entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Writing it into the entity keeps the
        // entity in step with its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Result entity) {
        // Returns null both for a null entity and for one whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows from these entities.
        return true;
    }
    
    /** Internal query to resolve the "results" to-many relationship of Lesson. */
    public List<Result> _queryLesson_Results(long lessonId) {
        // The lazy build runs under the lock so that two threads cannot both build and assign the
        // shared query.
        synchronized (this) {
            if (lesson_ResultsQuery == null) {
                QueryBuilder<Result> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder at parameter index 0, which setParameter fills on
                // every call.
                queryBuilder.where(Properties.LessonId.eq(null));
                lesson_ResultsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter does not race with
        // other threads using the shared query.
        Query<Result> query = lesson_ResultsQuery.forCurrentThread();
        query.setParameter(0, lessonId);
        // For example, lessonId 5 lists every Result whose LessonId column is 5, or an empty list
        // when none match.
        return query.list();
    }

}
