/*
 * Registers with Koin a view model built from a caller-supplied OfferOverviewInfo plus two
 * injected dependencies. It also registers one shared OfferRepository built on the injected
 * OfferClient.
 */
package nl.calvino.mobile.android.booker.offer.overview.di

import nl.calvino.mobile.android.booker.offer.overview.OfferOverviewViewModel
import nl.calvino.mobile.android.booker.offer.overview.domain.OfferOverviewInfo
import nl.calvino.mobile.android.booker.offer.overview.repository.OfferRepository
import nl.calvino.networking.clients.OfferClient

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object OfferOverviewModule {

    val module = module{

        viewModel { (info : OfferOverviewInfo) ->
            OfferOverviewViewModel(info, get(), get())
        }

        single { OfferRepository(get() as OfferClient) }
    }
}
