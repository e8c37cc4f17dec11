/*
 * Registers ten greenDAO DAO classes against one SQLite database and builds DaoSession objects
 * from their shared configuration. The static helpers create or drop every table in a fixed order;
 * DatabaseHelper calls createAllTables from onCreate, and on upgrade calls dropAllTables and then
 * onCreate. SCHEMA_VERSION is passed both to the base class and to the SQLite open helper, so it
 * drives that drop-and-recreate path.
 */
package fuck;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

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

/**
 * Master of DAO (schema version 1001): knows all DAOs.
*/
public final class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes DatabaseHelper.onUpgrade drop every table, losing stored rows,
     * before the tables are recreated and filled from the seed script.
     */
    public static final int SCHEMA_VERSION = 1001;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists is an SQLite error;
        // DatabaseHelper passes false because onCreate runs only on a new database.
        CategoryDao.createTable(db, ifNotExists);
        LessonDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        ResultDao.createTable(db, ifNotExists);
        UserAnswerDao.createTable(db, ifNotExists);
        AppConfigDao.createTable(db, ifNotExists);
        PackageModelDao.createTable(db, ifNotExists);
        FavoriteWordDao.createTable(db, ifNotExists);
        HistoryWordDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CategoryDao.dropTable(db, ifExists);
        LessonDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        ResultDao.dropTable(db, ifExists);
        UserAnswerDao.dropTable(db, ifExists);
        AppConfigDao.dropTable(db, ifExists);
        PackageModelDao.dropTable(db, ifExists);
        FavoriteWordDao.dropTable(db, ifExists);
        HistoryWordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class must be registered here so its DaoConfig lands in daoConfigMap;
        // DaoSession looks up each of the ten classes in that map and cannot build a session
        // without them.
        registerDaoClass(CategoryDao.class);
        registerDaoClass(LessonDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(ResultDao.class);
        registerDaoClass(UserAnswerDao.class);
        registerDaoClass(AppConfigDao.class);
        registerDaoClass(PackageModelDao.class);
        registerDaoClass(FavoriteWordDao.class);
        registerDaoClass(HistoryWordDao.class);
    }
    
    @Override
    public final DaoSession newSession() {
        // The default session scope keeps one cached object per key, so loading the same key twice
        // in a session yields the same instance until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public final DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
