/*
 * Registers the status poller's view model and repository with Koin, so screens get them by
 * injection.
 */
package nl.calvino.mobile.android.booker.statuspoller.di

import nl.calvino.mobile.android.booker.statuspoller.StatusPollerViewModel
import nl.calvino.mobile.android.booker.statuspoller.repository.OrderStatusRequest
import nl.calvino.mobile.android.booker.statuspoller.repository.StatusPollerRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object StatusPollerModule {
    val module = module {
        // The request must be supplied as a parameter when the view model is resolved; the two
        // get() calls resolve its other dependencies.
        viewModel { (request: OrderStatusRequest) ->
            StatusPollerViewModel(
                request,
                get(),
                get()
            )
        }
        // Built once and shared by every view model.
        single { StatusPollerRepository(get()) }
    }
}
