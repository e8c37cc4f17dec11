/*
 * Maps UserAnswer entities to the UserAnswer table through greenDAO's AbstractDao, with a nullable
 * Long id as the key. The Property ordinals, the CREATE TABLE order, the bind indexes (ordinal
 * plus one) and the cursor columns (offset plus ordinal) follow one six-column order. It does not
 * override attachEntity and keeps no DaoSession field of its own. _queryResult_Answers looks up
 * answers by resultId with one lazily built query, which threads share through per-thread copies.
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
import fuck.UserAnswer;

import java.util.List;

/** 
 * DAO for table UserAnswer.
*/
public class UserAnswerDao extends AbstractDao<UserAnswer, Long> {

    public static final String TABLENAME = "UserAnswer";

    /**
     * Properties of entity UserAnswer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Answer = new Property(1, String.class, "answer", false, "Answer");
        /**
         * A primitive int, so Mark is NOT NULL and is read without a null check.
         */
        public final static Property Mark = new Property(2, int.class, "mark", false, "Mark");
        /**
         * A Date stored as INTEGER milliseconds.
         */
        public final static Property Duration = new Property(3, java.util.Date.class, "duration", false, "Duration");
        /**
         * ResultId and QuestionId are primitive longs, so both columns are NOT NULL. ResultId is
         * the column that _queryResult_Answers filters on.
         */
        public final static Property ResultId = new Property(4, long.class, "resultId", false, "ResultId");
        public final static Property QuestionId = new Property(5, long.class, "questionId", false, "QuestionId");
    };

    /**
     * Created on the first call to _queryResult_Answers while holding this DAO's monitor.
     */
    private Query<UserAnswer> result_AnswersQuery;

    public UserAnswerDao(DaoConfig config) {
        super(config);
    }
    
    public UserAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // This is an empty string when ifNotExists is false, so creating over an existing table
        // then fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'UserAnswer' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'Answer' TEXT ," + // 1: answer
                "'Mark' INTEGER NOT NULL ," + // 2: mark
                "'Duration' INTEGER ," + // 3: duration
                "'ResultId' INTEGER NOT NULL ," + // 4: resultId
                "'QuestionId' INTEGER NOT NULL );"); // 5: questionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UserAnswer'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserAnswer entity) {
        // Clears the bindings left by the previous entity on the reused statement, so null fields
        // skipped below are stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null so SQLite assigns the row id, which updateKeyAfterInsert stores
        // back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(2, answer);
        }
        // Mark is bound even when it is 0, since a primitive has no null case.
        stmt.bindLong(3, entity.getMark());
 
        java.util.Date duration = entity.getDuration();
        if (duration != null) {
            // The Date is stored as milliseconds; for example, a Date 1500 ms after the epoch is
            // stored as 1500.
            stmt.bindLong(4, duration.getTime());
        }
        stmt.bindLong(5, entity.getResultId());
        // Index 6 is QuestionId, ordinal 5 plus one.
        stmt.bindLong(6, entity.getQuestionId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserAnswer readEntity(Cursor cursor, int offset) {
        // Columns are read in Property order. offset shifts all of them when the cursor carries
        // other columns first.
        UserAnswer entity = new UserAnswer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // answer
            cursor.getInt(offset + 2), // mark
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // duration
            cursor.getLong(offset + 4), // resultId
            cursor.getLong(offset + 5) // questionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserAnswer entity, int offset) {
        // Fills an existing instance in place, using the same mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnswer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMark(cursor.getInt(offset + 2));
        entity.setDuration(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setResultId(cursor.getLong(offset + 4));
        entity.setQuestionId(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserAnswer entity, long rowId) {
        // Copies SQLite's row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserAnswer entity) {
        // Returns null for a null entity or for one whose id is still null.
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
    
    /** Internal query to resolve the "answers" to-many relationship of Result. */
    public List<UserAnswer> _queryResult_Answers(long resultId) {
        // Synchronized so that only one thread builds the shared query.
        synchronized (this) {
            if (result_AnswersQuery == null) {
                QueryBuilder<UserAnswer> queryBuilder = queryBuilder();
                // The null is a placeholder at parameter index 0, filled on each call.
                queryBuilder.where(Properties.ResultId.eq(null));
                result_AnswersQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets concurrent callers set different resultIds. For example,
        // resultId 3 lists every UserAnswer whose ResultId is 3.
        Query<UserAnswer> query = result_AnswersQuery.forCurrentThread();
        query.setParameter(0, resultId);
        return query.list();
    }

}
