package fuck;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvodor.toeicguru.ToeicGuruApplication;

import de.greenrobot.dao.DbUtils;

import java.io.IOException;

/**
 * Takes its database version from DaoMaster.SCHEMA_VERSION. Raising that constant makes Android
 * call onUpgrade on an existing database.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
	}
	
	/**
	 * Called when the database is created for the first time. Creates the
	 * tables and fills them with the initial data.
	 *
	 * @param db The database.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	    Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
	    // Tables are created without IF NOT EXISTS, which works because onCreate only runs on a
	    // new database. The seed script runs after them.
	    DaoMaster.createAllTables(db, false);
	    try {
	    	// create some data
	    	DbUtils.executeSqlScript(ToeicGuruApplication.getInstance(), 
	    			db, "toeicguru.sql");
		} catch (IOException e) {
			// A failing seed script is only logged, and the created tables remain.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DaoMaster.dropAllTables(db, true);
		onCreate(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// This runs on every open, so the config script must be safe to apply again and again.
		super.onOpen(db);
		try {
	    	// apply the configuration script on every open
	    	DbUtils.executeSqlScript(ToeicGuruApplication.getInstance(), 
	    			db, "toeicguru_config_sqlite.sql");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
