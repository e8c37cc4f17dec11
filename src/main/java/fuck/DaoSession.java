/*
 * Builds one session over a database from the DaoConfig map that DaoMaster registered: each config
 * is cloned, given an identity scope of the requested type and wrapped in a DAO bound to this
 * session. Entity classes are then mapped to those DAOs so the base session can route generic
 * operations by class. The getters hand out the same DAO objects for the whole life of the
 * session, and clear empties every identity scope so cached entities are loaded afresh on next
 * access.
 */
package fuck;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.selvodor.toeicguru.domainmodel.AppConfigDao;
import com.selvodor.toeicguru.domainmodel.CategoryDao;
import com.selvodor.toeicguru.domainmodel.FavoriteWordDao;
import com.selvodor.toeicguru.domainmodel.HistoryWordDao;
import com.selvodor.toeicguru.domainmodel.LessonDao;
import com.selvodor.toeicguru.domainmodel.PackageModelDao;
import com.selvodor.toeicguru.domainmodel.QuestionDao;
import com.selvodor.toeicguru.domainmodel.ResultDao;
import com.selvodor.toeicguru.domainmodel.UserAnswerDao;
import com.selvodor.toeicguru.domainmodel.UserDao;

import java.util.Map;

public final class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs; each one owns the identity scope used by the
     * matching DAO below.
     */
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig lessonDaoConfig;
    private final DaoConfig questionDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig resultDaoConfig;
    private final DaoConfig userAnswerDaoConfig;
    private final DaoConfig appConfigDaoConfig;
    private final DaoConfig packageModelDaoConfig;
    private final DaoConfig favoriteWordDaoConfig;
    private final DaoConfig historyWordDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and never replaced.
     */
    private final CategoryDao categoryDao;
    private final LessonDao lessonDao;
    private final QuestionDao questionDao;
    private final UserDao userDao;
    private final ResultDao resultDao;
    private final UserAnswerDao userAnswerDao;
    private final AppConfigDao appConfigDao;
    private final PackageModelDao packageModelDao;
    private final FavoriteWordDao favoriteWordDao;
    private final HistoryWordDao historyWordDao;

    /**
     * The map must hold an entry for each of the ten DAO classes; a missing entry makes its get
     * return null and the clone call on that line throws a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before its scope is set, so initIdentityScope acts on this
        // session's copy and two sessions from the same DaoMaster keep separate caches of
        // entities.
        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        lessonDaoConfig = daoConfigMap.get(LessonDao.class).clone();
        lessonDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        resultDaoConfig = daoConfigMap.get(ResultDao.class).clone();
        resultDaoConfig.initIdentityScope(type);

        userAnswerDaoConfig = daoConfigMap.get(UserAnswerDao.class).clone();
        userAnswerDaoConfig.initIdentityScope(type);

        appConfigDaoConfig = daoConfigMap.get(AppConfigDao.class).clone();
        appConfigDaoConfig.initIdentityScope(type);

        packageModelDaoConfig = daoConfigMap.get(PackageModelDao.class).clone();
        packageModelDaoConfig.initIdentityScope(type);

        favoriteWordDaoConfig = daoConfigMap.get(FavoriteWordDao.class).clone();
        favoriteWordDaoConfig.initIdentityScope(type);

        historyWordDaoConfig = daoConfigMap.get(HistoryWordDao.class).clone();
        historyWordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each receives this session
        // so the entities it loads, such as Lesson, can resolve their relations through it.
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        lessonDao = new LessonDao(lessonDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        resultDao = new ResultDao(resultDaoConfig, this);
        userAnswerDao = new UserAnswerDao(userAnswerDaoConfig, this);
        appConfigDao = new AppConfigDao(appConfigDaoConfig, this);
        packageModelDao = new PackageModelDao(packageModelDaoConfig, this);
        favoriteWordDao = new FavoriteWordDao(favoriteWordDaoConfig, this);
        historyWordDao = new HistoryWordDao(historyWordDaoConfig, this);

        // These mappings let the base session's generic operations on an entity find the right DAO
        // from the entity's class.
        registerDao(Category.class, categoryDao);
        registerDao(Lesson.class, lessonDao);
        registerDao(Question.class, questionDao);
        registerDao(User.class, userDao);
        registerDao(Result.class, resultDao);
        registerDao(UserAnswer.class, userAnswerDao);
        registerDao(AppConfig.class, appConfigDao);
        registerDao(PackageModel.class, packageModelDao);
        registerDao(FavoriteWord.class, favoriteWordDao);
        registerDao(HistoryWord.class, historyWordDao);
    }
    
    public void clear() {
        // Only cached objects are dropped; database rows are untouched, and entity objects already
        // held by callers remain as they are.
        categoryDaoConfig.getIdentityScope().clear();
        lessonDaoConfig.getIdentityScope().clear();
        questionDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        resultDaoConfig.getIdentityScope().clear();
        userAnswerDaoConfig.getIdentityScope().clear();
        appConfigDaoConfig.getIdentityScope().clear();
        packageModelDaoConfig.getIdentityScope().clear();
        favoriteWordDaoConfig.getIdentityScope().clear();
        historyWordDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO built in the constructor, the same instance on every call.
     */
    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public LessonDao getLessonDao() {
        return lessonDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ResultDao getResultDao() {
        return resultDao;
    }

    public UserAnswerDao getUserAnswerDao() {
        return userAnswerDao;
    }

    public AppConfigDao getAppConfigDao() {
        return appConfigDao;
    }

    public PackageModelDao getPackageModelDao() {
        return packageModelDao;
    }

    public FavoriteWordDao getFavoriteWordDao() {
        return favoriteWordDao;
    }

    public HistoryWordDao getHistoryWordDao() {
        return historyWordDao;
    }

}
