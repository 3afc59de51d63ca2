/*
 * Defines the shared SQLite schema for saved trips, bookings, a users table and a cache, along
 * with the open/close lifecycle that subclasses wrap around each query. open() discards any
 * earlier helper and connection, then builds a fresh helper whose writable database is stored in
 * the protected db field. Subclass methods read that field directly until close() sets it back to
 * null. Creating the tables and upgrading them step by step is left to the nested helper, which
 * SQLiteOpenHelper invokes when getWritableDatabase first touches the file.
 */
package nl.dortaren.travelplanner.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import nl.dortaren.travelplanner.R;
import nl.calvino.logger.LogUtil;

public class AbstractSqliteAdapter {

	/** Constants **/
	private static final String TAG = AbstractSqliteAdapter.class.getSimpleName();
	private static final String DATABASE_NAME = "CalviNo";
	/**
	 * Raising this number makes the helper run onUpgrade, which applies each step from the stored
	 * version up to this one in order.
	 */
	private static final int DATABASE_VERSION = 6;

	public static final String DATA = "data";
	public static final String CREATION_DATE = "creationDate";
	public static final String TYPE = "type";
	public static final String KEY = "key";
    public static final String BOOKING = "bookingresponse";
	public static final String DNR = "dnr";
	public static final String EMAIL = "email";
	public static final String CTXRECON = "ctxRecon";
	public static final String TRAVELREQUEST = "travelRequest";
	public static final String TRIP = "trip";
	public static final String ID = "id";

    // Database table names
	public static final String DATABASE_TABLE_SAVEDTRIPS = "savedtrips";
	public static final String DATABASE_TABLE_MYBOOKINGS = "mybookings";
	public static final String DATABASE_TABLE_CACHE = "cache";

	private static final String DATABASE_CREATE_SAVEDTRIPS = "create table "
			+ DATABASE_TABLE_SAVEDTRIPS + " (" + ID + " integer primary key autoincrement, "
			+ CTXRECON + " string not null, "
            + TRIP + " string not null, "
			+ TRAVELREQUEST + " string not null);";

    private static final String DATABASE_CREATE_MYBOOKINGS = "create table "
            + DATABASE_TABLE_MYBOOKINGS + " (" + ID + " integer primary key autoincrement, "
            + DNR + " string not null, "
            + EMAIL + " string not null, "
            + BOOKING + " string not null);";
	
	/**
	 * Each row holds a compressed payload in data and a creationDate in milliseconds, which
	 * subclasses compare against the clock to expire entries.
	 */
	private static final String DATABASE_CREATE_CACHE = "create table "
			+ DATABASE_TABLE_CACHE + " (" + ID + " integer primary key autoincrement, "
			+ KEY + " string not null, "
            + CREATION_DATE + " long not null, "
            + TYPE + " string not null, "
			+ DATA + " blob not null);";

	/** Fields **/
    protected Context context;
    protected DatabaseHelper mDbHelper;
    protected SQLiteDatabase db;

	public AbstractSqliteAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Open the database. Any previously opened helper or database is closed
     * first. If the database cannot be opened or created, an exception is
     * thrown to signal the failure
     *
     * @return the opened writable database
     * @throws SQLException
     *             if the database could be neither opened or created
     */
    public synchronized SQLiteDatabase open() throws SQLException {
        // close() sets db to null, so the null check below always passes here and every open()
        // returns a new writable connection.
        if (mDbHelper != null || db != null) {
            close();
        }

        mDbHelper = new DatabaseHelper(context);
        if (db == null || !db.isOpen()) {
            db = mDbHelper.getWritableDatabase();
        }
        return db;
    }

    /**
     * Works when nothing is open, because each reference is checked before closing. Both
     * references end up null, so the next open() starts from scratch.
     */
    public synchronized void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }

        mDbHelper = null;
        if (this.db != null) {
            this.db.close();
        }
        this.db = null;
    }
	
	/**
	 * Does nothing when no database is open. Otherwise it must pair with a beginTransaction on the
	 * same db.
	 */
	protected final void endTransaction() {
        if (db != null) {
            db.endTransaction();
        }
    }

    /**
     * Returns null whenever no open() is currently active.
     */
    public SQLiteDatabase getDatabase() {
        return db;
	}

	/**
	 * This creates/opens the database.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		private final Context context;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE_SAVEDTRIPS);
            db.execSQL(DATABASE_CREATE_MYBOOKINGS);
            // Unlike the other tables, the users table statement comes from a string resource
            // rather than a constant in this class.
            db.execSQL(context.getString(R.string.create_table_users));
			db.execSQL(DATABASE_CREATE_CACHE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			LogUtil.w(TAG, "Database has changed from version " + oldVersion
					+ " to " + newVersion);
			// Applies each step exactly once. Going from 3 to 6 calls update with 3, 4 and 5,
			// which creates mybookings, users and cache in that order. Steps starting below 3
			// create nothing.
			for (int version = oldVersion; version < newVersion; version++) {
				update(version, db);
			}
		}

		/**
		 * old_version is the version being left, so each branch adds the table that first appears
		 * in the following version.
		 */
		private void update(int old_version, final SQLiteDatabase db) {
			if (old_version == 3) {
				db.execSQL(DATABASE_CREATE_MYBOOKINGS);
			}
			if (old_version == 4) {
				db.execSQL(context.getString(R.string.create_table_users));
			}
            if (old_version == 5) {
                db.execSQL(DATABASE_CREATE_CACHE);
            }
		}
	}

}
