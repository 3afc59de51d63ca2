/*
 * Wraps callback-based Retrofit calls for booking details as suspend functions that return a
 * Result, so HTTP errors and transport failures reach callers as failures rather than thrown
 * errors. Each method switches to the injected dispatcher (IO by default), enqueues its call and
 * suspends until one of the callbacks resumes the coroutine. The companion builds the API that the
 * constructor expects.
 */
package nl.calvino.networking.bookings

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import nl.calvino.external.BookingDetail
import nl.calvino.mobile.io.AndroidObjectMapperFactory
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.apis.BookingDetailApi
import nl.calvino.networking.security.NetworkProtection
import nl.calvino.networking.utils.HttpClientCreator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class BookingDetailRemoteDataSource(
    private val bookingDetailApi: BookingDetailApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Any response with a code from 200 to 299 counts as success, whatever the body. Other codes
     * become a generic exception that does not carry the status code. The path is passed through
     * unchanged, and the three remaining arguments are always null.
     */
    suspend fun deleteBookingDetail(path: String): Result<Unit> =
        withContext(ioDispatcher) {
            suspendCancellableCoroutine { cont ->
                bookingDetailApi.deleteBooking(path, null, null, null)
                    .enqueue(object : Callback<Unit> {
                        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                            if (response.isSuccessful) cont.resume(Result.success(Unit))
                            else cont.resume(Result.failure(Exception("Request unsuccessful")))
                        }
                        // Reached for transport errors such as a lost connection, and the
                        // throwable is handed back unchanged.
                        override fun onFailure(call: Call<Unit>, t: Throwable) {
                            cont.resume(Result.failure(t))
                        }
                    })
            }
        }
    suspend fun getBookingDetail(path: String): Result<BookingDetail> = withContext(ioDispatcher) {
        suspendCancellableCoroutine { continuation ->
            bookingDetailApi.getBookingDetail(path, null, null, null).enqueue(object : Callback<BookingDetail> {
                override fun onResponse(call: Call<BookingDetail>, response: Response<BookingDetail>) {
                    // A 2xx response with no body, for example a 204, is not a success here but
                    // ends in the "Empty body" failure.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) continuation.resume(Result.success(body))
                        else continuation.resume(Result.failure(Exception("Empty body")))
                    } else {
                        continuation.resume(Result.failure(Exception("Request unsuccessful")))
                    }
                }
                // Besides network errors, Retrofit also reports a response body that Jackson
                // cannot convert through this callback.
                override fun onFailure(call: Call<BookingDetail>, t: Throwable) {
                    continuation.resume(Result.failure(t))
                }
            })
        }
    }
    companion object {
        /**
         * The base URL is read from the current configuration when this runs, so an API built
         * earlier keeps the URL it was built with.
         */
        fun buildApi(networkProtection: NetworkProtection): BookingDetailApi =
            Retrofit.Builder()
                .baseUrl(ApiConfiguration.currentConfiguration().bookingOverviewBaseUrl)
                .client(HttpClientCreator.getHttpClient(networkProtection))
                .addConverterFactory(
                    JacksonConverterFactory.create(
                        AndroidObjectMapperFactory.createBasicObjectMapper()
                    )
                )
                .build()
                .create(BookingDetailApi::class.java)
    }
}
