/*
 * Koin module for the booking list screen. BookingListViewModel takes two resolved dependencies
 * plus a Close navigation event that the caller passes as a parameter. The use case and
 * BookingUtil are factories, so each request gets a new instance.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist.di

import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingNavigationEvent
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListUseCase
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListViewModel
import nl.dortaren.travelplanner.savedtrips.SavedTripsViewModel
import nl.dortaren.travelplanner.services.TripService
import nl.dortaren.travelplanner.util.BookingUtil
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object BookingListModule {
    val module = module {
        viewModel { (close: ImportBookingNavigationEvent.Close) ->
            BookingListViewModel(
                get(),
                get(),
                close
            )
        }
        factory { BookingListUseCase(get(), get(), get()) }
        factory { BookingUtil() }
        // TripService is created directly here, not resolved from the container.
        viewModel { SavedTripsViewModel(TripService(), get()) }
    }
}
