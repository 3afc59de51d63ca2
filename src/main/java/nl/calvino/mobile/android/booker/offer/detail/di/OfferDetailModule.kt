/*
 * Koin module that wires the offer detail screen. Its view model definition takes three values
 * that the caller supplies at injection, and it resolves the remaining dependencies from the
 * graph. JourneySummaryInfoFactory, ConnectionOverviewInfoFactory and TrackerUtil are passed in as
 * objects, not looked up. Both repositories are factory definitions, so each injection builds a
 * new instance around a client resolved from the graph.
 */
package nl.calvino.mobile.android.booker.offer.detail.di

import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.booker.offer.detail.OfferHeaderInformation
import nl.calvino.mobile.android.booker.offer.detail.OfferDetailViewModel
import nl.calvino.mobile.android.booker.offer.detail.domain.ConnectionOverviewInfoFactory
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailState
import nl.calvino.mobile.android.booker.offer.detail.repository.OfferDetailRepository
import nl.calvino.mobile.android.booker.offer.detail.repository.ProvisionalOrderRepository
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.domain.JourneySummaryInfoFactory
import nl.calvino.networking.clients.OrderClient
import nl.calvino.networking.offers.OfferDetailClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object OfferDetailModule {
    val module = module {
        // The parameters are destructured by position, so callers must pass parametersOf with
        // state, header information and traveler list in exactly this order. A wrong order or
        // count fails when the view model is created.
        viewModel { (state: OfferDetailState, information: OfferHeaderInformation, list: List<Nothing>) ->
            OfferDetailViewModel(
                offerDetailState = state,
                offerHeaderInformation = information,
                travelers = list,
                repository = get(),
                provisionalOrderRepository = get(),
                journeySummaryInfoFactory = JourneySummaryInfoFactory,
                connectionOverviewInfoFactory = ConnectionOverviewInfoFactory,
                configurationRepository = get(),
                preferences = get(),
                trackerUtil = TrackerUtil,
            )
        }

        // Because this is a factory, every view model gets its own repository and none are shared
        // between screens.
        factory {
            OfferDetailRepository(
                offerDetailClient = get<OfferDetailClient>(),
            )
        }

        factory {
            ProvisionalOrderRepository(
                orderClient = get<OrderClient>(),
            )
        }
    }
}
