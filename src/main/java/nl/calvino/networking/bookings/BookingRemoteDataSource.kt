/*
 * Fetches a device's bookings and imports a booking over a Retrofit booking API. Each call returns
 * a Result instead of throwing. Both methods switch to the IO dispatcher, enqueue the Retrofit
 * call and suspend until the matching callback resumes them with a success value or an
 * HttpFailedException. The companion's buildApi can create the BookingApi that the constructor
 * takes.
 */
package nl.calvino.networking.bookings

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import nl.calvino.external.Booking
import nl.calvino.mobile.io.AndroidObjectMapperFactory
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.apis.BookingApi
import nl.calvino.networking.security.NetworkProtection
import nl.calvino.networking.utils.HttpClientCreator
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class BookingRemoteDataSource(
    private val bookingApi: BookingApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Sends null for three arguments and false for the last; HTTP and network errors come back as
     * Result.failure.
     */
    suspend fun getBookings(deviceId: String): Result<List<Booking>> = withContext(ioDispatcher) {
        suspendCancellableCoroutine { cont ->
            bookingApi.getBookingsForDevice(deviceId, null, null, null, false).enqueue(GetBookingsCallback(cont))
        }
    }

    /**
     * Resolves with the HTTP status code of a successful import, such as 200 or 204, because the
     * response has no body.
     */
    suspend fun importBooking(
        deviceId: String,
        dnr: String,
        email: String
    ): Result<Int> = withContext(ioDispatcher) {
        suspendCancellableCoroutine { cont ->
            bookingApi.importBookingsForDevice(deviceId, null, dnr, email, null, null).enqueue(ImportBookingCallback(cont))
        }
    }

    companion object {
        /**
         * The configured booking overview URL is joined to mobile/api/v4/ with no separator, so
         * any slash between them has to come from the configured value.
         */
        fun buildApi(networkProtection: NetworkProtection): BookingApi =
            Retrofit.Builder()
                .baseUrl("${ApiConfiguration.currentConfiguration().bookingOverviewBaseUrl}mobile/api/v4/")
                .client(HttpClientCreator.getHttpClient(networkProtection))
                .addConverterFactory(JacksonConverterFactory.create(AndroidObjectMapperFactory.createBasicObjectMapper()))
                .build()
                .create(BookingApi::class.java)

    }
}
