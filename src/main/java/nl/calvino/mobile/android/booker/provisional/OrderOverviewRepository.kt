/*
 * Runs OrderClient calls on the IO dispatcher and maps each outcome to a GenericResult: a null
 * response or any thrown Exception becomes an empty Failure, and otherwise the response goes
 * through a converter into order or payment models. The two converters are built once per
 * repository and reused by every call.
 */
package nl.calvino.mobile.android.booker.provisional

import kotlinx.coroutines.withContext
import nl.dortaren.travelplanner.util.GenericResult
import nl.calvino.external.Order
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.clients.OrderClient
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.OrderResponseConverter
import nl.calvino.networking.order.utils.PaymentInformation
import nl.calvino.networking.order.utils.PaymentResponseConverter

/**
 * Repository for handling order overview.
 *
 * This repository provides access to order overview-related data and interacts with the [OrderClient].
 *
 * @property orderClient The client used to communicate with the order service.
 */
class OrderOverviewRepository(
  private val orderClient: OrderClient,
) {

  private val orderResponseConverter = OrderResponseConverter()
  private val paymentResponseConverter = PaymentResponseConverter()

  suspend fun updateOrder(
    orderInformation: String,
    order: Order,
  ): GenericResult<OrderInformation> {
    return withContext(DispatcherRegistry.IO) {
      try {
        // The orderInformation argument is passed on as the update path, so it is a path string,
        // not order data.
        val updatedOrder = orderClient.updateOrder(orderUpdatePath = orderInformation, order = order)

        if (updatedOrder == null) {
          GenericResult.Failure()
        } else {
          val orderInfo = orderResponseConverter.convertOrderResponse(updatedOrder)
          GenericResult.Success(orderInfo)
        }
      } catch (thrown: Exception) {
        // Exceptions from the client and from the converter both end up here, so the caller gets
        // no cause.
        GenericResult.Failure()
      }
    }
  }

  suspend fun getPaymentOptions(
    orderInformation: String,
  ): GenericResult<List<PaymentInformation>>{
    return withContext(DispatcherRegistry.IO) {
      try {
        val paymentOptions = orderClient.getPaymentOptions(paymentUpdatePath = orderInformation)

        if (paymentOptions == null) {
          GenericResult.Failure()
        } else {
          // Only a null response fails, so an empty list of options still comes back as Success.
          val paymentInfoList = paymentResponseConverter.convertResponse(paymentOptions)
          GenericResult.Success(paymentInfoList)
        }
      } catch (thrown: Exception) {
        GenericResult.Failure()
      }
    }
  }
}
