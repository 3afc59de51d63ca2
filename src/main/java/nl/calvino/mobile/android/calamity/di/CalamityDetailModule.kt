/*
 * Registers a Koin ViewModel definition that builds the calamity detail view model from three
 * values supplied at injection time.
 */
package nl.calvino.mobile.android.calamity.di

import nl.calvino.external.NextBestActionType
import nl.calvino.mobile.android.calamity.CalamityDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object CalamityDetailModule {
    val module = module {
        // Parameters are destructured by position, so callers must pass the message URL, the
        // nullable action URL and the action type in this order.
        viewModel { (messageUrl: String, nextBestActionUrl: String?, nextBestActionType: NextBestActionType) ->
            CalamityDetailViewModel(
                messageUrl,
                nextBestActionUrl,
                nextBestActionType
            )
        }
    }
}
