/*
 * Fetches an order's status on the IO dispatcher, then both returns it and pushes it to observers.
 * Both calls follow one path: ask the order client, and if the answer is not null, post it to a
 * single-event LiveData and wrap it in Success. A null answer or any exception gives Failure, and
 * nothing is posted. Observers subscribe through the read-only LiveData handle, while the two
 * suspend calls are the only writers.
 */
package nl.calvino.mobile.android.booker.statuspoller.repository

import androidx.lifecycle.LiveData
import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.util.GenericResult
import nl.calvino.external.OrderStatus
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.mobile.android.util.SingleLiveEvent
import nl.calvino.networking.clients.OrderClient

class StatusPollerRepository(
    private val orderClient: OrderClient
) {
    /**
     * This is written only from the IO dispatcher, so updates go through postValue rather than
     * setValue.
     */
    private val statusPollerState = SingleLiveEvent<OrderStatus>()

    fun getStatusPollerObservable(): LiveData<OrderStatus> = statusPollerState

    /**
     * Only dnr, signature and deviceId reach the client; the request's uid is not sent by this
     * call.
     */
    suspend fun getStatus(orderStatusRequest: OrderStatusRequest) = withContext(DispatcherRegistry.IO) {
        try {
            orderClient.getStatus(
                orderStatusRequest.dnr,
                orderStatusRequest.signature,
                orderStatusRequest.deviceId
            )?.let { orderStatus ->
                statusPollerState.postValue(orderStatus)
                GenericResult.Success(orderStatus)
            } ?: GenericResult.Failure()
        } catch (e: Exception) {
            // Any exception becomes a plain Failure, so callers never see the cause and observers
            // receive nothing for this attempt.
            GenericResult.Failure()
        }
    }

    suspend fun pollOrder(orderInformation: String) = withContext(DispatcherRegistry.IO) {
        try {
            // This follows the same flow as getStatus, but the client takes a single string
            // instead of the request fields.
            orderClient.pollStatus(orderInformation)?.let { orderStatus ->
                statusPollerState.postValue(orderStatus)
                GenericResult.Success(orderStatus)
            } ?: GenericResult.Failure()
        } catch (e: Exception) {
            GenericResult.Failure()
        }
    }
}
