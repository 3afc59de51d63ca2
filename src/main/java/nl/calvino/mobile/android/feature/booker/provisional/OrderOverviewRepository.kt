/*
 * Wraps the order client's update and payment-options calls for suspend callers. Each call runs on
 * the IO dispatcher, converts a non-null response into a domain model and wraps it in
 * GenericResult.Success. A null response or any thrown Exception becomes a bare Failure, so
 * callers cannot tell the two apart. Both converters are created once per repository instance.
 */
package nl.calvino.mobile.android.feature.booker.provisional

import kotlinx.coroutines.withContext
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.mobile.orders.api.OrderClient
import nl.calvino.networking.order.utils.OrderResponseConverter
import nl.calvino.networking.order.utils.PaymentResponseConverter
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation
import nl.calvino.external.Order
import nl.dortaren.travelplanner.util.GenericResult

class OrderOverviewRepository(
    private val orderClient: OrderClient
) {
    private val orderResponseConverter = OrderResponseConverter()
    private val paymentResponseConverter = PaymentResponseConverter()

    suspend fun updateOrder(orderInformation: String, order: Order): GenericResult<OrderInformation> = withContext(DispatcherRegistry.IO) {
        try {
            // A null response leaves only the withContext block early, and that block's Failure
            // becomes the function's result.
            val orderResponse = orderClient.updateOrder(orderInformation, order)
                ?: return@withContext GenericResult.Failure()

            GenericResult.Success(orderResponseConverter.convertOrderResponse(orderResponse))
        } catch (e: Exception) {
            GenericResult.Failure()
        }
    }

    suspend fun getPaymentOptions(orderInformation: String): GenericResult<List<PaymentInformation>> = withContext(DispatcherRegistry.IO) {
        try {
            // Whatever list the converter builds, empty included, is returned as Success.
            val paymentOptionResponse = orderClient.getPaymentOptions(orderInformation)
                ?: return@withContext GenericResult.Failure()

            GenericResult.Success(paymentResponseConverter.convertResponse(paymentOptionResponse))
        } catch (e: Exception) {
            GenericResult.Failure()
        }
    }
}
