/*
 * Concrete Room implementation of BookingRoomDatabase: it creates, validates and opens the SQLite
 * schema, tracks changes to both tables, empties them on request and supplies the two DAO
 * implementations. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create or drop
 * tables, pass lifecycle events to registered callbacks and compare the on-disk schema with the
 * expected one. The DAO getters use double-checked locking on volatile fields, so each DAO is
 * built once per database instance.
 */
package nl.dortaren.travelplanner.roomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.dortaren.travelplanner.roomDatabase.dao.BookingDao;
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDao_Impl;
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDetailDao;
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDetailDao_Impl;

public final class BookingRoomDatabase_Impl extends BookingRoomDatabase {
  /**
   * Volatile so a DAO assigned inside the lock is seen fully built by threads reading it without
   * the lock.
   */
  private volatile BookingDao _bookingDao;

  private volatile BookingDetailDao _bookingDetailDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries version 2, matching @Database; RoomOpenHelper uses it with the two hash
    // strings after the delegate to decide whether to create, migrate or validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs for a new database file and after a destructive rebuild; these statements,
      // onValidateSchema and MIGRATION_1_2 must all describe the same layout.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // dnr is the primary key, so each dnr names at most one booking row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booking_table` (`dnr` TEXT NOT NULL, `journeyId` TEXT NOT NULL, `booking` TEXT NOT NULL, `departureDate` INTEGER NOT NULL, `fromEmail` INTEGER NOT NULL, PRIMARY KEY(`dnr`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_booking_table_journeyId` ON `booking_table` (`journeyId`)");
        // Also keyed by dnr, with no foreign key to booking_table; itinerary is the only nullable
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booking_detail_table` (`dnr` TEXT NOT NULL, `booking` TEXT NOT NULL, `transfer` INTEGER NOT NULL, `transferNotificationTime` INTEGER NOT NULL, `departure` INTEGER NOT NULL, `departureNotificationTime` INTEGER NOT NULL, `arrival` INTEGER NOT NULL, `arrivalNotificationTime` INTEGER NOT NULL, `destinationInfo` INTEGER NOT NULL, `disruption` INTEGER NOT NULL, `itinerary` TEXT, PRIMARY KEY(`dnr`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must equal the first hash passed to RoomOpenHelper after the delegate; Room
        // compares the two on open to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd23cdfa2ef65b416adf5d6a84bbbada')");
      }

      // Used by destructive migration: after dropping both tables it notifies each registered
      // callback through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `booking_table`");
        _db.execSQL("DROP TABLE IF EXISTS `booking_detail_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because the invalidation tracker and user callbacks that follow
        // may use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from
      // disk; the first mismatch returns an invalid result whose message shows both layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBookingTable = new HashMap<String, TableInfo.Column>(5);
        // Arguments: name, SQL type, not-null, primary-key position (1 for dnr, 0 otherwise),
        // default value and origin.
        _columnsBookingTable.put("dnr", new TableInfo.Column("dnr", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingTable.put("journeyId", new TableInfo.Column("journeyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingTable.put("booking", new TableInfo.Column("booking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingTable.put("departureDate", new TableInfo.Column("departureDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingTable.put("fromEmail", new TableInfo.Column("fromEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingTable = new HashSet<TableInfo.Index>(1);
        // Non-unique, so many bookings may share a journeyId; the name must match both
        // createAllTables and MIGRATION_1_2.
        _indicesBookingTable.add(new TableInfo.Index("index_booking_table_journeyId", false, Arrays.asList("journeyId")));
        final TableInfo _infoBookingTable = new TableInfo("booking_table", _columnsBookingTable, _foreignKeysBookingTable, _indicesBookingTable);
        final TableInfo _existingBookingTable = TableInfo.read(_db, "booking_table");
        // booking_table is checked first, so when both tables differ only its mismatch is
        // reported.
        if (! _infoBookingTable.equals(_existingBookingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "booking_table(nl.dortaren.travelplanner.roomDatabase.entity.BookingEntity).\n"
                  + " Expected:\n" + _infoBookingTable + "\n"
                  + " Found:\n" + _existingBookingTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBookingDetailTable = new HashMap<String, TableInfo.Column>(11);
        _columnsBookingDetailTable.put("dnr", new TableInfo.Column("dnr", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("booking", new TableInfo.Column("booking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("transfer", new TableInfo.Column("transfer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("transferNotificationTime", new TableInfo.Column("transferNotificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("departure", new TableInfo.Column("departure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("departureNotificationTime", new TableInfo.Column("departureNotificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("arrival", new TableInfo.Column("arrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("arrivalNotificationTime", new TableInfo.Column("arrivalNotificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("destinationInfo", new TableInfo.Column("destinationInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("disruption", new TableInfo.Column("disruption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetailTable.put("itinerary", new TableInfo.Column("itinerary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingDetailTable = new TableInfo("booking_detail_table", _columnsBookingDetailTable, _foreignKeysBookingDetailTable, _indicesBookingDetailTable);
        final TableInfo _existingBookingDetailTable = TableInfo.read(_db, "booking_detail_table");
        if (! _infoBookingDetailTable.equals(_existingBookingDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "booking_detail_table(nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity).\n"
                  + " Expected:\n" + _infoBookingDetailTable + "\n"
                  + " Found:\n" + _existingBookingDetailTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bd23cdfa2ef65b416adf5d6a84bbbada", "78a4dc61f8e138549bc35fef12bb194f");
    // Opens under the configured name, "booking_database" when built via createDatabase, with the
    // RoomOpenHelper above receiving create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Both tables are tracked so observers of queries on them are told after writes; the empty maps
   * mean no shadow tables or views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "booking_table","booking_detail_table");
  }

  /**
   * Deletes all rows of both tables in one transaction, so a failure leaves both intact, then
   * checkpoints the write-ahead log and vacuums to shrink the file.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed in createDatabase.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `booking_table`");
      _db.execSQL("DELETE FROM `booking_detail_table`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends; if a DELETE threw, nothing was marked
      // successful and both deletes roll back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookingDao.class, BookingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDetailDao.class, BookingDetailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BookingDao bookingDao() {
    // Lock-free once built; the second null check inside the lock stops two racing threads from
    // each creating a DAO.
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new BookingDao_Impl(this);
        }
        return _bookingDao;
      }
    }
  }

  @Override
  public BookingDetailDao bookingDetailDao() {
    // Same lazy, locked creation as bookingDao.
    if (_bookingDetailDao != null) {
      return _bookingDetailDao;
    } else {
      synchronized(this) {
        if(_bookingDetailDao == null) {
          _bookingDetailDao = new BookingDetailDao_Impl(this);
        }
        return _bookingDetailDao;
      }
    }
  }
}
