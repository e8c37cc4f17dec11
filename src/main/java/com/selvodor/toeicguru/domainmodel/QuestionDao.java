/*
 * Persists Question rows in SQLite and answers two lookups: all questions with a given lessonId,
 * and all questions with a given parentId. Each lookup builds its query once, lazily and under a
 * lock on the DAO, using a placeholder condition. It then takes a copy for the current thread and
 * sets the real value as parameter 0 before listing. lessonId is a primitive long in a NOT NULL
 * column, while categoryId and parentId are nullable. The DaoSession from the two-argument
 * constructor is handed to every attached entity.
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
import fuck.Question;

import java.util.List;

/** 
 * DAO for table Question.
*/
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "Question";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The column name is "CategoryId" with a capital C, which matches the CREATE TABLE
         * statement, while the property name stays "categoryId".
         */
        public final static Property CategoryId = new Property(1, Long.class, "categoryId", false, "CategoryId");
        public final static Property LessonId = new Property(2, long.class, "lessonId", false, "lessonId");
        public final static Property ParentId = new Property(3, Long.class, "parentId", false, "parentId");
        public final static Property Content = new Property(4, String.class, "content", false, "content");
    };

    /**
     * Set only by the two-argument constructor, and passed to entities in attachEntity.
     */
    private DaoSession daoSession;

    /**
     * Cached queries, null until the first call to their lookup method. Each is guarded by
     * synchronizing on this DAO while it is built.
     */
    private Query<Question> lesson_QuestionQuery;
    private Query<Question> question_SubQuestionsQuery;

    public QuestionDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // lessonId is the only NOT NULL column, and bindValues binds it unconditionally at slot 3.
        db.execSQL("CREATE TABLE " + constraint + "'Question' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'CategoryId' INTEGER ," + // 1: categoryId
                "'lessonId' INTEGER NOT NULL ," + // 2: lessonId
                "'parentId' INTEGER ," + // 3: parentId
                "'content' TEXT );"); // 4: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Question'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Question entity) {
        // Clearing first leaves NULL in every slot that a null field skips below.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(2, categoryId);
        }
        // The primitive lessonId is always bound, so no null check is needed.
        stmt.bindLong(3, entity.getLessonId());
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    protected void attachEntity(Question entity) {
        super.attachEntity(entity);
        // Runs after the base class attach, so each attached Question carries the stored session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // lessonId at offset plus 2 is read without isNull because its column is NOT NULL. Every
        // other column maps NULL to null.
        Question entity = new Question( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // categoryId
            cursor.getLong(offset + 2), // lessonId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // As in the constructor path, lessonId is set directly from getLong.
        entity.setLessonId(cursor.getLong(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Question entity, long rowId) {
        // The rowId returned by the insert is the id, because id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Question entity) {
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
    
    /** Internal query to resolve the "question" to-many relationship of Lesson. */
    public List<Question> _queryLesson_Question(long lessonId) {
        // Locking makes concurrent first calls build the query only once. The work after the block
        // runs outside the lock on a per-thread copy.
        synchronized (this) {
            if (lesson_QuestionQuery == null) {
                QueryBuilder<Question> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The actual lessonId is supplied on
                // every call through setParameter.
                queryBuilder.where(Properties.LessonId.eq(null));
                lesson_QuestionQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting a parameter here does not
        // disturb another thread's call.
        Query<Question> query = lesson_QuestionQuery.forCurrentThread();
        // For example, _queryLesson_Question(7) fills slot 0 with 7 and returns every Question
        // whose lessonId column is 7.
        query.setParameter(0, lessonId);
        return query.list();
    }
    
    /** Internal query to resolve the "subQuestions" to-many relationship of Question. */
    public List<Question> _queryQuestion_SubQuestions(Long parentId) {
        // Same lazy, locked, one-time build as the lesson lookup, but filtered on parentId.
        synchronized (this) {
            if (question_SubQuestionsQuery == null) {
                QueryBuilder<Question> queryBuilder = queryBuilder();
                // The null here is a placeholder for parameter 0, which is replaced by the
                // parentId argument on each call.
                queryBuilder.where(Properties.ParentId.eq(null));
                question_SubQuestionsQuery = queryBuilder.build();
            }
        }
        Query<Question> query = question_SubQuestionsQuery.forCurrentThread();
        // The argument fills slot 0, so a parentId of 5 lists every Question whose parentId column
        // is 5.
        query.setParameter(0, parentId);
        return query.list();
    }

}
