/*
 * Sets up Koin for the home screen: every HomeViewModel request builds a new view model from two
 * caller-supplied stations and shared use cases. Each use case is built once and then reused. A
 * new DiscountRepository is built each time one is resolved, but the singleton DiscountCardUseCase
 * keeps the one created on its first resolution.
 */
package nl.calvino.mobile.android.home.di

import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.SeenBookingDetailManager
import nl.dortaren.travelplanner.util.BookingUtil
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository
import nl.calvino.mobile.android.home.HomeViewModel
import nl.calvino.mobile.android.home.booking.HomeBookingUseCase
import nl.calvino.mobile.android.home.calamity.HomeCalamityUseCase
import nl.calvino.mobile.android.home.discount.DiscountCardUseCase
import nl.calvino.mobile.android.home.discount.DiscountRepository
import nl.calvino.mobile.android.home.discount.DiscountRepositoryImpl
import nl.calvino.mobile.android.home.inappreview.InAppReviewUseCase
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.networking.configuration.ConfigurationCallbackClient
import org.koin.core.module.Module
import org.koin.dsl.module

object HomeModule {

    /**
     * The stations are read by position, so callers must pass the first station before the second.
     * The other dependencies (LocalTravelerRepository, Preferences, LoginManager,
     * BookingRepository, SeenBookingDetailManager, ConfigurationRepository) must be defined in
     * other loaded modules, or resolution fails at runtime.
     */
    val module: Module = module {
        // The view model receives its two stations as injection parameters
        factory { (firstStation: Station, secondStation: Station) ->
            HomeViewModel(
                firstStation,
                secondStation,
                get<LocalTravelerRepository>(),
                get<Preferences>(),
                get<LoginManager>(),
                get<HomeBookingUseCase>(),
                get<DiscountCardUseCase>(),
                get<InAppReviewUseCase>(),
                get<HomeCalamityUseCase>()
            )
        }
        single {
            DiscountCardUseCase(
                get<DiscountRepository>(),
                get<LocalTravelerRepository>(),
                get<Preferences>()
            )
        }
        // BookingUtil is created directly instead of resolved from the container, so this use case
        // owns its own instance.
        single {
            HomeBookingUseCase(
                get<BookingRepository>(),
                BookingUtil(),
                get<SeenBookingDetailManager>()
            )
        }
        single {
            HomeCalamityUseCase(get<ConfigurationRepository>())
        }
        // Inside this module only DiscountCardUseCase resolves this, and being a singleton it does
        // so just once.
        factory<DiscountRepository> {
            DiscountRepositoryImpl(ConfigurationCallbackClient(AkamaiNetworkProtection()))
        }
    }
}
