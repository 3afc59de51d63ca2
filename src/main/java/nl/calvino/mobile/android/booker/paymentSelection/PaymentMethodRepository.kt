/*
 * Fetches a payment URL for an order on the IO dispatcher and maps every outcome to a
 * PaymentMethodResult, so callers never see an exception from this call.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import kotlinx.coroutines.withContext
import nl.calvino.mobile.android.exception.AlreadyPaidException
import nl.calvino.mobile.android.exception.PaymentExpiredException
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.clients.OrderClient
import nl.calvino.networking.order.utils.PaymentResponseConverter
import org.slf4j.LoggerFactory

class PaymentMethodRepository(private val orderClient: OrderClient) {

    suspend fun getPaymentUrl(orderInformation: String, newsletterSignUp: Boolean): PaymentMethodResult {
        return withContext(DispatcherRegistry.IO) {
            try {
                // A null response from the client is reported as Failure without logging.
                val paymentUrl = orderClient.getPaymentUrl(orderInformation, newsletterSignUp)
                    ?: return@withContext PaymentMethodResult.Failure

                return@withContext PaymentMethodResult.Success(paymentResponseConverter.convertSingleUrlResponse(paymentUrl))
            } catch (e: AlreadyPaidException) {
                return@withContext PaymentMethodResult.AlreadyPaidOrPending
            } catch (e: PaymentExpiredException) {
                return@withContext PaymentMethodResult.Expired
            } catch (e: Exception) {
                // Any other error is logged with its stack trace and collapsed into Failure.
                LOGGER.error("Unknown getPaymentUrl exception", e)
                return@withContext PaymentMethodResult.Failure
            }
        }
    }

    /**
     * This is initialised at construction, so it is ready before getPaymentUrl can run even though
     * it is declared later.
     */
    private val paymentResponseConverter = PaymentResponseConverter()

    companion object {
        private val LOGGER = LoggerFactory.getLogger(PaymentMethodRepository::class.java)
    }
}
