package nl.calvino.components.booker.payment.viewholder

import nl.calvino.networking.order.utils.PaymentInformation

/**
 * Shared binding contract for payment rows; subPaymentInformation defaults to null for rows
 * without a sub-option.
 */
interface PaymentViewHolderInterface {
    fun setOnClickListener(click: () -> Unit)
    fun setValues(paymentInformation: PaymentInformation, isSelected: Boolean, subPaymentInformation: PaymentInformation? = null)
}
