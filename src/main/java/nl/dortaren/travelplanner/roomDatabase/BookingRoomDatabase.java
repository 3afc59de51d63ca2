/*
 * Declares the Room database for booking and booking-detail entities at schema version 2 and hands
 * out a shared instance. getDatabase builds that instance lazily through createDatabase. Other
 * callers can also use createDatabase for a separate instance, with main-thread queries optionally
 * allowed.
 */
package nl.dortaren.travelplanner.roomDatabase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import nl.dortaren.travelplanner.roomDatabase.dao.BookingDao;
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDetailDao;
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity;
import nl.dortaren.travelplanner.roomDatabase.entity.BookingEntity;

@Database(entities = {BookingEntity.class, BookingDetailEntity.class}, version = 2, exportSchema = true)
public abstract class BookingRoomDatabase extends RoomDatabase {

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing rows get an empty journeyId, since SQLite needs a non-null default to add a
            // NOT NULL column.
            database.execSQL("ALTER TABLE booking_table ADD COLUMN journeyId TEXT NOT NULL DEFAULT ''");
            // Name and column must match the index Room expects for version 2, or schema
            // validation fails on open.
            database.execSQL("CREATE INDEX index_booking_table_journeyId ON booking_table (journeyId)");
        }
    };

    private static BookingRoomDatabase INSTANCE;

    public abstract BookingDao bookingDao();

    public abstract BookingDetailDao bookingDetailDao();

    // Synchronized so concurrent first calls create one instance; contexts passed on later calls
    // are ignored.
    public static synchronized BookingRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            INSTANCE = createDatabase(context,false);
        }
        return INSTANCE;
    }

    // Each call returns a new instance on the same "booking_database" file; only getDatabase
    // caches one.
    public static BookingRoomDatabase createDatabase(Context context, boolean allowInMainThread) {
        final RoomDatabase.Builder<BookingRoomDatabase> dataBaseBuilder = Room.databaseBuilder(context.getApplicationContext(), BookingRoomDatabase.class, "booking_database")
                .fallbackToDestructiveMigration() // drop the database if no migration for version exists
                .addMigrations(MIGRATION_1_2) // migration from version 1 to 2
                .addCallback(sRoomDatabaseCallback);
        if (allowInMainThread) {
            dataBaseBuilder.allowMainThreadQueries();
        }
        return dataBaseBuilder.build();
    }

    private static final RoomDatabase.Callback sRoomDatabaseCallback = new RoomDatabase.Callback() {
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };
}
