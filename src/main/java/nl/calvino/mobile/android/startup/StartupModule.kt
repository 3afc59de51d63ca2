/*
 * Koin registrations for app start: one shared booking database, plus a new intent factory and
 * journey navigation use case for each lookup.
 */
package nl.calvino.mobile.android.startup

import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.roomDatabase.BookingDatabase
import nl.calvino.mobile.android.journey.store.JourneyIdStore
import nl.calvino.mobile.android.startup.navigation.JourneyNavigationUseCase
import nl.calvino.mobile.android.startup.navigation.StartupIntentFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object StartupModule {
    val module = module {
        single { BookingDatabase.getInstance(androidContext()) }
        factory { StartupIntentFactory() }
        // The two get() calls resolve the first arguments from Koin; the journey id store and
        // trips repository come from their own getInstance calls.
        factory { JourneyNavigationUseCase(get(), get(), JourneyIdStore.getInstance(androidContext()), TripsRepository.getInstance(androidContext())) }
    }
}
