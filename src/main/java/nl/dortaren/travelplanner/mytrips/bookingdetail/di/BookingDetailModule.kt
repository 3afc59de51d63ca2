/*
 * Koin module that creates the booking detail view model for a given booking key and wires in its
 * dependencies.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.di

import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.SeenBookingDetailManager
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailViewModel
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionManager
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.util.clock.SystemClock
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object BookingDetailModule {
    val module = module {
        // Callers must pass the key through parametersOf when requesting this view model.
        viewModel { (bookingKey: String) ->
            val bookingRepository = get<BookingRepository>()
            // Built fresh for each view model rather than resolved from Koin, using getInstance on
            // an injected dependency and the system clock.
            val journeySubscriptionManager = JourneySubscriptionManager(
                JourneySubscriptionStore.getInstance(get()),
                SystemClock(),
            )
            val preferences = get<Preferences>()
            val seenBookingDetailManager = get<SeenBookingDetailManager>()
            BookingDetailViewModel(bookingKey, journeySubscriptionManager, bookingRepository, preferences, seenBookingDetailManager)
        }
    }
}
