/*
 * Fetches the price calendar for an origin and destination on the IO dispatcher, converts the
 * response, and turns known failures into a PriceCalendarResult.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.calvino.mobile.android.exception.HttpFailedException
import nl.calvino.mobile.android.exception.UncheckedIOException
import nl.calvino.networking.clients.PriceCalendarClient
import nl.calvino.networking.offers.utils.PriceCalendarUtil

class PriceCalendarRepository(private val priceCalendarClient: PriceCalendarClient) {
    private var priceCalendarResponseConverter: PriceCalendarUtil = PriceCalendarUtil()

    suspend fun getPriceCalendar(originCode: String, destinationCode: String): PriceCalendarResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = priceCalendarClient.getPriceCalendar(
                    originCode,
                    destinationCode,
                    null
                )

                // Conversion also runs on the IO dispatcher and inside the try, so its exceptions
                // of the two caught types are mapped as well.
                val priceCalendarInformation = priceCalendarResponseConverter.createPriceCalendarInformation(response)

                PriceCalendarResult.Success(priceCalendarInformation)
            } catch (e: UncheckedIOException) {
                // I/O problems can be retried
                PriceCalendarResult.Failure(retryable = true)
            } catch (e: HttpFailedException) {
                // HTTP failures map to a non-retryable failure. Exceptions of any other type are
                // not caught and reach the caller.
                PriceCalendarResult.Failure(retryable = false)
            }
        }
    }
}
