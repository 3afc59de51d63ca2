/*
 * Turns payment methods into PaymentInformation trees. convertSingleResponse calls convertResponse
 * again for each method's nested options, so the tree is as deep as the response nesting.
 */
package nl.calvino.networking.order.utils

import nl.calvino.external.PaymentMethod
import nl.calvino.external.PaymentUrl

internal class PaymentResponseConverter {

    fun convertResponse(payments: List<PaymentMethod>): List<PaymentInformation> =
        payments.map(::convertSingleResponse)

    private fun convertSingleResponse(paymentMethod: PaymentMethod): PaymentInformation {
        // A null icon becomes an empty string here rather than the class default of null.
        return PaymentInformation(
            name = paymentMethod.title,
            url = paymentMethod.url,
            dropdownTitle = paymentMethod.options?.title,
            icon = paymentMethod.icon ?: "",
            list = paymentMethod.options?.options?.let {
                // list stays null when options or its inner list is null, and an empty inner list
                // gives an empty list.
                convertResponse(it)
            }
        )
    }

    /**
     * Only url is set, so name keeps its empty-string default.
     */
    fun convertSingleUrlResponse(paymentUrl: PaymentUrl): PaymentInformation {
        return PaymentInformation(
            url = paymentUrl.url
        )
    }
}
