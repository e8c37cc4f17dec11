/*
 * Represents one lesson row as a greenDAO entity with lazily resolved relations: a required
 * category, an optional package, its questions and its results. The relation getters need a
 * DaoSession attached through __setDaoSession, which also supplies the DAO used by delete, update
 * and refresh; a detached lesson throws DaoException when a load is needed. To-one relations are
 * cached together with the key they were loaded for and reloaded when the foreign key changes,
 * while to-many lists stay cached until their reset method clears them. getResultOfUser and
 * getQuestionTest add custom queries beside the generated relations.
 */
package fuck;

import com.selvodor.toeicguru.domainmodel.CategoryDao;
import com.selvodor.toeicguru.domainmodel.LessonDao;
import com.selvodor.toeicguru.domainmodel.PackageModelDao;
import com.selvodor.toeicguru.domainmodel.QuestionDao;
import com.selvodor.toeicguru.domainmodel.ResultDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class Lesson {

    private Long id;
    /**
     * A primitive long, so a lesson always names some category id; this is why setCategory rejects
     * null.
     */
    private long categoryId;
    private String name;
    private String description;
    private Integer questionCount;
    /**
     * A nullable Long, so the package relation is optional and setPackageModel accepts null.
     */
    private Long packageId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient LessonDao myDao;

    private List<Question> question;
    private List<Result> results;
    private Category category;
    /**
     * Key the cached category was loaded for; getCategory compares it with categoryId to detect a
     * stale cache.
     */
    private Long category__resolvedKey;

	private PackageModel packageModel;
    private Long packageModel__resolvedKey;
    
    public Lesson() {
    }

    public Lesson(Long id) {
        this.id = id;
    }

    public Lesson(Long id, long categoryId, String name, String description, Integer questionCount, Long packageId) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.description = description;
        this.questionCount = questionCount;
        this.packageId = packageId;
    }

    /**
     * Passing null detaches the entity: myDao becomes null too, so delete, update, refresh and any
     * relation load then throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLessonDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    /** To-one relationship, resolved on first access. */
    public Category getCategory() {
        long __key = this.categoryId;
        // Reloads when nothing is cached yet or categoryId changed since the last load; for
        // example setCategoryId(7) after a load with key 3 makes the next call load id 7.
        if (category__resolvedKey == null || !category__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryDao targetDao = daoSession.getCategoryDao();
            // The load runs outside the lock; only the two field writes are synchronized, so the
            // cached object and its key always change together.
            Category categoryNew = targetDao.load(__key);
            synchronized (this) {
                category = categoryNew;
            	category__resolvedKey = __key;
            }
        }
        return category;
    }

    public void setCategory(Category category) {
        if (category == null) {
            throw new DaoException("To-one property 'categoryId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.category = category;
            // Setting the object also sets the foreign key and the resolved key, so the next
            // getCategory returns it without a load.
            categoryId = category.getId();
            category__resolvedKey = categoryId;
        }
    }
    
    public PackageModel getPackageModel() {
        Long __key = this.packageId;
        // A null resolved key always forces a load, so while packageId is null every call goes
        // through the DAO again and stores null once more.
        if (packageModel__resolvedKey == null || !packageModel__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PackageModelDao targetDao = daoSession.getPackageModelDao();
            PackageModel packageModelNew = targetDao.load(__key);
            synchronized (this) {
                packageModel = packageModelNew;
            	packageModel__resolvedKey = __key;
            }
        }
        return packageModel;
    }

    public void setPackageModel(PackageModel packageModel) {
        synchronized (this) {
            this.packageModel = packageModel;
            // A null package also clears packageId, and the resolved key follows so the cache and
            // the key match.
            packageId = packageModel == null ? null : packageModel.getId();
            packageModel__resolvedKey = packageId;
        }
    }    

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Question> getQuestion() {
        // The list is loaded once by this lesson's id and then kept, so questions added or removed
        // later are not seen until resetQuestion is called.
        if (question == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionDao targetDao = daoSession.getQuestionDao();
            List<Question> questionNew = targetDao._queryLesson_Question(id);
            synchronized (this) {
                // The second null check inside the lock keeps the list stored first when two
                // threads load at once; the later result is discarded.
                if(question == null) {
                    question = questionNew;
                }
            }
        }
        return question;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetQuestion() {
        question = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Result> getResults() {
        // Same caching as getQuestion: loaded once by lesson id and kept until resetResults clears
        // it.
        if (results == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResultDao targetDao = daoSession.getResultDao();
            List<Result> resultsNew = targetDao._queryLesson_Results(id);
            synchronized (this) {
                if(results == null) {
                    results = resultsNew;
                }
            }
        }
        return results;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetResults() {
        results = null;
    }

    /** Deletes this entity through its DAO. The entity must be attached to a DAO session. */
    public void delete() {
        // myDao is set only by __setDaoSession, so a lesson created with a constructor must be
        // attached before it can be deleted.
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
    
    public Result getResultOfUser(long userId)
    {
    	// Unlike the relation getters this has no detached check: it uses daoSession and getId
    	// directly, so a detached lesson or a null id fails with a NullPointerException. It lists
    	// results matching both this lesson's id and the given user id.
    	List<Result> list = daoSession.getResultDao().queryBuilder().where(ResultDao.Properties.LessonId.eq(this.getId().longValue()),ResultDao.Properties.UserId.eq(userId)).build().list();
    	// Returns the last row of the list, or null if the user has none for this lesson; with
    	// three matching rows the third is returned.
    	return (list.size()>0) ? list.get(list.size()-1) : null;
    }
    
    /**
     * Cached list of this lesson's questions without those named as another question's parentId;
     * nothing in this class clears it once it is set.
     */
    private List<Question> questionTest;
    public List<Question> getQuestionTest() {
        if (questionTest == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionDao targetDao = daoSession.getQuestionDao();
            // Keeps rows of this lesson whose Id never appears as a parentId; the IS NOT NULL
            // filter matters because NOT IN against a set holding NULL matches no row. For
            // example, if question 5 has parentId 2, question 2 is left out and question 5 is
            // kept.
            List<Question> questionTestNew = 
            		targetDao.queryRaw(" WHERE lessonId = ? AND Id" +
            		" NOT IN (SELECT parentId FROM Question WHERE parentId IS NOT NULL)", 
            		this.getId().toString());
            synchronized (this) {
                if(questionTest == null) {
                	questionTest = questionTestNew;
                }
            }
        }
        return questionTest;
    }
}
