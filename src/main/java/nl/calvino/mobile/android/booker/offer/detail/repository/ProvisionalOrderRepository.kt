/*
 * Creates a provisional order on the IO dispatcher and returns the converted OrderInformation
 * inside a GenericResult. Travelers are joined into one comma-separated string before the call. A
 * null response and any thrown exception both yield a Failure that carries no cause. Only the
 * exception path writes a log entry.
 */
package nl.calvino.mobile.android.booker.offer.detail.repository

import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.util.GenericResult
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.clients.OrderClient
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.OrderResponseConverter

/**
 * Gets the provisional order information from the api by
 * posting the offerInformation and the ticketinformation.
 */
class ProvisionalOrderRepository(
    private val orderClient: OrderClient
) {
    private val orderResponseConverter = OrderResponseConverter()

    suspend fun postOrder(offerInformation: String,
                               travelers: List<String>): GenericResult<OrderInformation> = withContext(DispatcherRegistry.IO) {
        try {
            // With travelers ["x", "y"], the client receives "x,y" as its second argument.
            val containerOrder = orderClient.createOrder(
                offerInformation,
                travelers.joinToString(",")
            )
            // A null response is treated as a failure but, unlike the catch below, is not logged.
            if (containerOrder == null) {
                return@withContext GenericResult.Failure()
            }
            return@withContext GenericResult.Success(orderResponseConverter.convertOrderResponse(containerOrder))
        } catch (serverException: Exception) {
            // Logging here is the only record of the cause, since the returned Failure carries
            // none.
            InternationalApplication.logEntry("Failed to post order", serverException)
            return@withContext GenericResult.Failure()
        }
    }
}
