/*
 * Declares the callback-style order operations. Each takes the request data plus a success lambda
 * that receives the parsed result and an error lambda that receives an Int status code. Methods
 * return nothing, so results arrive only through the lambdas.
 */
package nl.calvino.networking.order

import nl.calvino.mobile.api.models.orders.Order
import nl.calvino.mobile.api.models.orders.OrderStatus
import nl.calvino.mobile.api.models.orders.PaymentMethod

interface OrderServiceInterface {
    /**
     * Creates an order from orderInformation, and success receives the Order returned.
     */
    fun createOrder(orderInformation: String,
                    success: (Order) -> Unit,
                    error: (Int) -> Unit)
    /**
     * Sends order together with orderInformation, and success receives the Order the server
     * returns.
     */
    fun updateOrder(orderInformation: String,
                    order: Order,
                    success: (Order) -> Unit,
                    error: (Int) -> Unit)
    fun getPaymentOptions(orderInformation: String,
                          success: (paymentOptions: List<PaymentMethod>) -> Unit,
                          error: (Int) -> Unit)
    /**
     * Identified by paymentMethodPath rather than orderInformation, and success receives one
     * PaymentMethod.
     */
    fun getPaymentUrl(paymentMethodPath: String,
                      newsletterSignUp: Boolean,
                      success: (PaymentMethod) -> Unit,
                      error: (Int) -> Unit)
    /**
     * Each call yields one OrderStatus; repeated polling is left to the caller.
     */
    fun pollStatus(orderInformation: String,
                   success: (OrderStatus) -> Unit,
                   error: (Int) -> Unit)
}
