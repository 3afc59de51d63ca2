/*
 * States the payment method screen renders: Loading, Loaded with the order and method data, or
 * Error carrying the message and button to show.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation

sealed interface PaymentMethodUiState {
    object Loading : PaymentMethodUiState

    data class Loaded(val paymentMethodInfo: PaymentMethodInfo) : PaymentMethodUiState

    data class Error(val errorMessageInfo: ErrorMessageInfo) : PaymentMethodUiState

    data class PaymentMethodInfo(
        val orderInformation: OrderInformation,
        val paymentMethods: List<PaymentInformation>,
        val singlePaymentInformation: PaymentInformation? = null
    )
}
