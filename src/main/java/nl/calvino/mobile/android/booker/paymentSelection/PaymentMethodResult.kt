/*
 * Outcomes of a payment URL request: three failure kinds without data, and Success carrying the
 * returned PaymentInformation.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import nl.calvino.networking.order.utils.PaymentInformation

sealed interface PaymentMethodResult {
    object AlreadyPaidOrPending: PaymentMethodResult
    object Expired: PaymentMethodResult
    object Failure: PaymentMethodResult
    data class Success(val data: PaymentInformation) : PaymentMethodResult
}
