/*
 * Koin module that tells the container how to build the booker screens' view models and the
 * network stack beneath them. Price calendar data flows from PriceCalendarViewModel through
 * PriceCalendarRepository to PriceCalendarClient. Each HTTP client, and OfferApi, is built from an
 * OkHttpClient and a String registered under the qualifier "stage", both resolved from the
 * container.
 */
package nl.calvino.mobile.android.booker.di

import nl.calvino.mobile.android.booker.BookerViewModel
import nl.calvino.mobile.android.booker.BookerViewModelLegacy
import nl.calvino.mobile.android.booker.travelers.repository.TravelersRepository
import nl.calvino.mobile.android.booker.pricecalendar.PriceCalendarRepository
import nl.calvino.mobile.android.booker.pricecalendar.PriceCalendarViewModel
import nl.calvino.mobile.android.tracker.DummyEventTracker
import nl.calvino.mobile.android.tracker.EventTracker
import nl.calvino.mobile.android.tracker.ProductionEventTracker
import nl.calvino.networking.apis.OfferApi
import nl.calvino.networking.clients.OfferClient
import nl.calvino.networking.clients.OrderClient
import nl.calvino.networking.clients.PriceCalendarClient
import nl.calvino.networking.offers.OfferDetailClient
import nl.calvino.networking.offers.utils.PriceCalendarUtil
import nl.calvino.networking.utils.NetworkUtil
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object BookerModule {
    val module = module {

        // The viewModel DSL ties each instance to its owning Android component rather than making
        // one app-wide object.
        viewModel {
            BookerViewModelLegacy(
                localTravelerRepository = get()
            )
        }

        // The old booker tab's view model (BookerActivity).
        viewModel { BookerViewModel(TravelersRepository(androidContext())) }

        // Koin destructures these parameters by position, so callers must pass originCode,
        // destinationCode and month to parametersOf in exactly this order.
        viewModel { (originCode: String, destinationCode: String, month: Int) ->
            PriceCalendarViewModel(
                originCode = originCode,
                destinationCode = destinationCode,
                month = month,
                priceCalendarRepository = get(),
                eventTracker = get(),
                priceCalendarUtil = PriceCalendarUtil()
            )
        }

        // As a factory, this hands out a fresh repository on every injection, so price calendar
        // view models share no repository state.
        factory {
            PriceCalendarRepository(
                priceCalendarClient = get()
            )
        }

        // A single is built once, on first request, so NetworkUtil.debug is read only at that
        // moment and flipping it later keeps the same tracker.
        single<EventTracker> {
            if (NetworkUtil.debug){
                DummyEventTracker()
            } else {
                ProductionEventTracker()
            }
        }

        // The stage lookup needs the "stage" qualifier; a String bound without it would not match.
        factory {
            PriceCalendarClient(
                httpClient = get(),
                stageString = get(named("stage"))
            )
        }

        factory {
            OfferClient(
                httpClient = get(),
                stageString = get(named("stage"))
            )
        }

        factory {
            OfferDetailClient(
                offerApi = get()
            )
        }

        factory {
            OrderClient(
                httpClient = get(),
                stageString = get(named("stage"))
            )
        }

        // The binding is typed as OfferApi so that the plain get() in OfferDetailClient resolves
        // to it.
        factory<OfferApi> {
            OfferApi.create(get<OkHttpClient>(), get<String>(named("stage")))
        }
    }
}
