/*
 * Registers Koin definitions for the travelers screens: two view models created on request and one
 * local traveler repository built from Preferences. TravelersViewModel resolves that repository
 * through the single definition below. The bottom sheet view model needs a TravelerItem passed as
 * a parameter when it is requested.
 */
package nl.calvino.mobile.android.booker.travelers.di

import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.calvino.mobile.android.booker.travelers.TravelersViewModel
import nl.calvino.mobile.android.booker.travelers.discountcard.DiscountCardBottomSheetViewModel
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository
import nl.calvino.mobile.android.home.discount.DiscountCardUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object TravelersModule {
    val module = module {

        viewModel {
            TravelersViewModel(
                get<LocalTravelerRepository>(),
                get<DiscountCardUseCase>(),
                get<ConfigurationRepository>()
            )
        }

        // The traveler item is passed as the first definition parameter
        viewModel { (travelerItem: TravelerItem) ->
            DiscountCardBottomSheetViewModel(
                initialTraveler = travelerItem,
                getDiscountCardUseCase = get(),
            )
        }

        // Single means Koin keeps one repository instance, so every get of LocalTravelerRepository
        // in this container returns the same object.
        single {
            LocalTravelerRepository(
                preferences = get<Preferences>()
            )
        }
    }
}
