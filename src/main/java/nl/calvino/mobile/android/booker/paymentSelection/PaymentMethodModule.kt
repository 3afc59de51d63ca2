/*
 * Koin bindings for payment selection. Each request builds a new instance, and the view model
 * needs priceInfo and then paymentMethods passed as parameters, in that order.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation
import org.koin.core.module.Module
import org.koin.dsl.module

object PaymentMethodModule {
    val module: Module = module {
        factory { (priceInfo: OrderInformation, paymentMethods: List<PaymentInformation>) ->
            PaymentMethodViewModel(get(), priceInfo, paymentMethods)
        }
        factory { PaymentMethodRepository(get()) }
    }
}
