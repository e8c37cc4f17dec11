package fuck;

import android.database.sqlite.SQLiteDatabase;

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

/**
 * Holds one DAO per entity for a single session. Every DAO receives this session, which entities
 * use to resolve their relations.
 */
public final class DaoSession extends u991e {

    private final u9910 categoryDaoConfig;
    private final u9910 lessonDaoConfig;
    private final u9910 questionDaoConfig;
    private final u9910 userDaoConfig;
    private final u9910 resultDaoConfig;
    private final u9910 userAnswerDaoConfig;
    private final u9910 appConfigDaoConfig;
    private final u9910 packageModelDaoConfig;
    private final u9910 favoriteWordDaoConfig;
    private final u9910 historyWordDaoConfig;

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
     * Every DAO class used below must have an entry in daoConfigMap. A missing entry gives null,
     * and the constructor fails with a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, u9911 type, Map<Class<? extends u9920<?, ?>>, u9910>
            daoConfigMap) {
        super(db);

        // Each config is derived from its map entry, and the session type is applied to it before
        // the DAO that uses it is built.
        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).龻();
        categoryDaoConfig.龻(type);

        lessonDaoConfig = daoConfigMap.get(LessonDao.class).龻();
        lessonDaoConfig.龻(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).龻();
        questionDaoConfig.龻(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).龻();
        userDaoConfig.龻(type);

        resultDaoConfig = daoConfigMap.get(ResultDao.class).龻();
        resultDaoConfig.龻(type);

        userAnswerDaoConfig = daoConfigMap.get(UserAnswerDao.class).龻();
        userAnswerDaoConfig.龻(type);

        appConfigDaoConfig = daoConfigMap.get(AppConfigDao.class).龻();
        appConfigDaoConfig.龻(type);

        packageModelDaoConfig = daoConfigMap.get(PackageModelDao.class).龻();
        packageModelDaoConfig.龻(type);

        favoriteWordDaoConfig = daoConfigMap.get(FavoriteWordDao.class).龻();
        favoriteWordDaoConfig.龻(type);

        historyWordDaoConfig = daoConfigMap.get(HistoryWordDao.class).龻();
        historyWordDaoConfig.龻(type);

        // The DAOs are built only after all configs are prepared.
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

        // Maps each entity class to its DAO. A new entity needs a config, a DAO field, a getter, a
        // registration here and a registerDaoClass call in DaoMaster.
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
    
    /**
     * Touches every config. A newly added DAO must be listed here as well.
     */
    public void clear() {
        categoryDaoConfig.龺().龻();
        lessonDaoConfig.龺().龻();
        questionDaoConfig.龺().龻();
        userDaoConfig.龺().龻();
        resultDaoConfig.龺().龻();
        userAnswerDaoConfig.龺().龻();
        appConfigDaoConfig.龺().龻();
        packageModelDaoConfig.龺().龻();
        favoriteWordDaoConfig.龺().龻();
        historyWordDaoConfig.龺().龻();
    }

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
