package nl.calvino.mobile.android.startup

import nl.dortaren.travelplanner.roomDatabase.BookingDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object StartupModule {
    val module = module {
        single { BookingDatabase.getInstance(androidContext()) }
    }
}
