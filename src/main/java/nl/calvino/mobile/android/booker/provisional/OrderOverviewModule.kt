/*
 * Wires the order overview screen into Koin: each view model gets a fresh repository from the
 * factory below, the account read at the moment it is created and a new SystemClock.
 */
package nl.calvino.mobile.android.booker.provisional

import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.calvino.networking.clients.OrderClient
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.util.clock.SystemClock
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object OrderOverviewModule {

  val module = module {

    // Callers must supply the order and then the update path as parameters, in this order.
    viewModel { (orderInformation: OrderInformation, orderUpdatePath: String) ->
      OrderOverviewViewModel(
        orderOverviewRepository = get<OrderOverviewRepository>(),
        orderInformation = orderInformation,
        orderUpdatePath = orderUpdatePath,
        currentAccount = AccountPreferences.account,
        clock = SystemClock(),
      )
    }

    factory {
      OrderOverviewRepository(
        orderClient = get<OrderClient>(),
      )
    }
  }
}
