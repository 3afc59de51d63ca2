/*
 * Defines the Room database that holds the booking and booking-detail tables, hands out their two
 * DAOs and keeps one shared instance in the companion. Callers go through getInstance, which
 * builds the database on first use with the application context, the type converters and two
 * hand-written migrations. Any upgrade with no registered migration path falls back to dropping
 * and recreating the tables, which discards their rows.
 */
package nl.dortaren.travelplanner.roomDatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDao
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDetailDao
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.dortaren.travelplanner.roomDatabase.entity.BookingEntity

/**
 * Room checks the tables against the schema for version 5 after migrations run, so a schema change
 * needs a higher version and a path to it.
 */
@Database(entities = [BookingEntity::class, BookingDetailEntity::class], version = 5, exportSchema = false)
@TypeConverters(ZonedDateTimeConverters::class, DateConverter::class)
abstract class BookingDatabase : RoomDatabase() {

    abstract fun bookingDao(): BookingDao
    abstract fun bookingDetailDao(): BookingDetailDao

    companion object {

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // add the journeyId column to the booking table
                db.execSQL("ALTER TABLE booking_table ADD COLUMN journeyId TEXT NOT NULL DEFAULT ''")

                // create the index index_booking_table_journeyId on journeyId
                db.execSQL("CREATE INDEX index_booking_table_journeyId ON booking_table (journeyId)")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Added column lastUpdatedAt (timestamp)
                // We need to recreate the table, copy data to new table, drop the old table and rename the new table
                db.execSQL(
                    """
                    CREATE TABLE booking_detail_table_new (
                    booking_key TEXT PRIMARY KEY NOT NULL,
                    booking TEXT NOT NULL,
                    last_updated_at INTEGER NULL
                    )""".trimIndent()
                )
                // Copies every row, moving the old dnr value into booking_key and setting
                // last_updated_at to NULL for all existing rows.
                db.execSQL(
                    """
                    INSERT INTO booking_detail_table_new (booking_key, booking, last_updated_at)
                    SELECT dnr, booking, NULL FROM booking_detail_table""".trimIndent()
                )
                db.execSQL("DROP TABLE booking_detail_table")
                // Dropping the old table first frees its name so the copy can take it.
                db.execSQL("ALTER TABLE booking_detail_table_new RENAME TO booking_detail_table")
            }
        }

        private var instance: BookingDatabase? = null

        @Synchronized
        fun getInstance(context: Context) = instance ?: create(context)

        private fun create(context: Context): BookingDatabase {

            instance = Room.databaseBuilder(
                context.applicationContext,
                BookingDatabase::class.java,
                "booking_database"
            )
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_1_2, MIGRATION_3_4)
                .build()

            return instance!!
        }

    }
}
