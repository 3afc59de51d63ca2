package nl.calvino.mobile.android.journey.store

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Android Room database to store journey IDs and corresponding recon CTX.
 */
@Database(entities = [JourneyEntity::class], version = 1)
abstract class JourneyDatabase : RoomDatabase() {
	abstract fun journeyDao(): JourneyDao

	companion object {
		/**
		 * Built on the first call and reused for all later calls.
		 */
		private var instance: JourneyDatabase? = null

		fun getInstance(context: Context): JourneyDatabase {
			if (instance == null) {
				// The application context is kept, so the cached database never holds the caller's
				// Activity alive.
				instance = Room.databaseBuilder(context.applicationContext, JourneyDatabase::class.java, "journey")
					// When the database version number is increased, the contents are automatically deleted.
					.fallbackToDestructiveMigration()
					// By default, Android Room does not allow database queries on the main thread.
					.allowMainThreadQueries()
					.build()
			}
			return instance!!
		}
	}
}
