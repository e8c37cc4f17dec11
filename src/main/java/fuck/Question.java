package fuck;

import com.selvodor.toeicguru.domainmodel.CategoryDao;
import com.selvodor.toeicguru.domainmodel.LessonDao;
import com.selvodor.toeicguru.domainmodel.QuestionDao;

import com.google.gson.Gson;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Entity mapped to table Question.
 */
public class Question {

    private Long id;
    private Long categoryId;
    private long lessonId;
    private Long parentId;
    private String content;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient QuestionDao myDao;

    private List<Question> subQuestions;

    private Category category;
    private Long category__resolvedKey;

    private Lesson lesson;
    private Long lesson__resolvedKey;

    private Question parentQuestion;
    private Long parentQuestion__resolvedKey;

    private transient QuestionContent questionContent;

    public Question() {
    }

    public Question(Long id) {
        this.id = id;
    }

    public Question(Long id, Long categoryId, long lessonId, Long parentId, String content) {
        this.id = id;
        this.categoryId = categoryId;
        this.lessonId = lessonId;
        this.parentId = parentId;
        this.content = content;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getQuestionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** To-one relationship, resolved on first access. */
    public Category getCategory() {
        Long __key = this.categoryId;
        if (category__resolvedKey == null || !category__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDao targetDao = daoSession.getCategoryDao();
            Category categoryNew = targetDao.load(__key);
            synchronized (this) {
                category = categoryNew;
            	category__resolvedKey = __key;
            }
        }
        return category;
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

    /** To-one relationship, resolved on first access. */
    public Question getParentQuestion() {
        Long __key = this.parentId;
        if (parentQuestion__resolvedKey == null || !parentQuestion__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionDao targetDao = daoSession.getQuestionDao();
            Question parentQuestionNew = targetDao.load(__key);
            synchronized (this) {
                parentQuestion = parentQuestionNew;
            	parentQuestion__resolvedKey = __key;
            }
        }
        return parentQuestion;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Question> getSubQuestions() {
        if (subQuestions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionDao targetDao = daoSession.getQuestionDao();
            List<Question> subQuestionsNew = targetDao._queryQuestion_SubQuestions(id);
            synchronized (this) {
                if(subQuestions == null) {
                    subQuestions = subQuestionsNew;
                }
            }
        }
        return subQuestions;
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

    /** The content column parsed once; answer selections live in it until resetQuestionContent. */
    public QuestionContent getQuestionContent() {
        if (questionContent == null) {
            questionContent = new Gson().fromJson(content, QuestionContent.class);
        }
        return questionContent;
    }

    public void resetQuestionContent() {
        questionContent = null;
    }

    /** The newest answer to this question among the results of the given user, or null. */
    public UserAnswer getUserAnswerOfUser(long userId) {
        List<UserAnswer> answers = daoSession.getUserAnswerDao().queryRaw(
                "WHERE T.QuestionId = ? AND T.ResultId IN (SELECT id FROM Result WHERE UserId = ?) ORDER BY T.id DESC",
                String.valueOf(id), String.valueOf(userId));
        return answers.isEmpty() ? null : answers.get(0);
    }

    /** 1 when the selected answer is right, else 0. */
    public int getCurrentScore() {
        QuestionContent questionContent = getQuestionContent();
        if (questionContent != null && questionContent.answers != null) {
            for (Answer answer : questionContent.answers) {
                if (answer.isSelected() && answer.isRightAnswer) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Stores the chosen label ("" when none), the mark and the duration as an answer of the result.
     * A question without answers (a group's passage) stores nothing.
     */
    public void submitUserAnswer(Result result, long durationMs) {
        QuestionContent questionContent = getQuestionContent();
        if (questionContent == null || questionContent.answers == null || questionContent.answers.length == 0) {
            return;
        }
        String label = "";
        for (Answer answer : questionContent.answers) {
            if (answer.isSelected()) {
                label = answer.label;
            }
        }
        daoSession.getUserAnswerDao().insert(new UserAnswer(null, label, getCurrentScore(),
                new java.util.Date(durationMs), result.getId(), id));
    }
}
