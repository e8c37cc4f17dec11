/*
 * One user's attempt at a lesson: its score as text, a duration, the last visit, the latest
 * question and a progress percentage, with to-one links to User and Lesson and a to-many list of
 * UserAnswer rows. Links load lazily through the DAO session set by __setDaoSession and are cached
 * against the key they were loaded for. PracticeLessonFragment creates one, sets its user and
 * lesson through the setters, and rewrites score, progress and latest question on every save.
 */
package fuck;

import com.selvodor.toeicguru.domainmodel.LessonDao;
import com.selvodor.toeicguru.domainmodel.ResultDao;
import com.selvodor.toeicguru.domainmodel.UserDao;
import com.selvodor.toeicguru.domainmodel.UserAnswerDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Entity mapped to table Result.
 */
public class Result {

    private Long id;
    /**
     * Both foreign keys are primitives, so both links are required; setUser and setLesson refuse
     * null.
     */
    private long userId;
    private long lessonId;
    /**
     * Text holding an integer; callers parse it and format it back.
     */
    private String resultScore;
    /**
     * A Date used as a length of time counted from the epoch; new Date(0) means none yet.
     */
    private java.util.Date duration;
    private java.util.Date lastTimeVisited;
    /**
     * Id of the last question saved; for a group, its last sub-question.
     */
    private Long latestQuestionId;
    /**
     * A percentage as PracticeLessonFragment computes it; 100 and above count as finished.
     */
    private int progress;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ResultDao myDao;

    /**
     * Null until first read, then kept, so answers inserted afterwards are not in this list.
     */
    private List<UserAnswer> answers;

    private User user;
    /**
     * Key the cached user was loaded for; a later change of userId makes getUser load again.
     */
    private Long user__resolvedKey;

    private Lesson lesson;
    private Long lesson__resolvedKey;

    public Result() {
    }

    public Result(Long id) {
        this.id = id;
    }

    public Result(Long id, long userId, long lessonId, String resultScore, java.util.Date duration, java.util.Date lastTimeVisited, Long latestQuestionId, int progress) {
        this.id = id;
        this.userId = userId;
        this.lessonId = lessonId;
        this.resultScore = resultScore;
        this.duration = duration;
        this.lastTimeVisited = lastTimeVisited;
        this.latestQuestionId = latestQuestionId;
        this.progress = progress;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, after which update, delete, refresh and the relation
        // getters throw.
        myDao = daoSession != null ? daoSession.getResultDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getResultScore() {
        return resultScore;
    }

    public void setResultScore(String resultScore) {
        this.resultScore = resultScore;
    }

    public java.util.Date getDuration() {
        return duration;
    }

    public void setDuration(java.util.Date duration) {
        this.duration = duration;
    }

    public java.util.Date getLastTimeVisited() {
        return lastTimeVisited;
    }

    public void setLastTimeVisited(java.util.Date lastTimeVisited) {
        this.lastTimeVisited = lastTimeVisited;
    }

    public Long getLatestQuestionId() {
        return latestQuestionId;
    }

    public void setLatestQuestionId(Long latestQuestionId) {
        this.latestQuestionId = latestQuestionId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        long __key = this.userId;
        // Loads when nothing is cached or userId changed since: with user 5 cached and userId set
        // to 7, user 7 is loaded. A null from load, for a missing row, is cached as well.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            // The query runs outside the lock; only the paired assignment of object and key is
            // synchronized.
            User userNew = targetDao.load(__key);
            synchronized (this) {
                user = userNew;
            	user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        if (user == null) {
            throw new DaoException("To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // Object, key and resolved key are set together, so getUser returns this user without
            // a query.
            userId = user.getId();
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Lesson getLesson() {
        long __key = this.lessonId;
        if (lesson__resolvedKey == null || !lesson__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LessonDao targetDao = daoSession.getLessonDao();
            Lesson lessonNew = targetDao.load(__key);
            synchronized (this) {
                lesson = lessonNew;
            	lesson__resolvedKey = __key;
            }
        }
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        if (lesson == null) {
            throw new DaoException("To-one property 'lessonId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.lesson = lesson;
            // As in setUser, the lesson is cached under its own id, so getLesson does not query.
            lessonId = lesson.getId();
            lesson__resolvedKey = lessonId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<UserAnswer> getAnswers() {
        if (answers == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserAnswerDao targetDao = daoSession.getUserAnswerDao();
            // Queried by this result's id.
            List<UserAnswer> answersNew = targetDao._queryResult_Answers(id);
            synchronized (this) {
                // Checked again inside the lock, so a list stored by another thread meanwhile is
                // kept.
                if(answers == null) {
                    answers = answersNew;
                }
            }
        }
        return answers;
    }

    /** Deletes this entity through its DAO. The entity must be attached to a DAO session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. The entity must be attached to a DAO session. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. The entity must be attached to a DAO session. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** A result is finished once its progress reaches 100. */
    public boolean isFinish() {
        // Uses >=, so a progress above 100 still counts as finished.
        return progress >= 100;
    }
}
