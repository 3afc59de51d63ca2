/*
 * Resumes a suspended getBookings call with the outcome of a Retrofit request for a booking list.
 * A successful response with a body becomes Result.success, and anything else becomes
 * Result.failure holding an HttpFailedException.
 */
package nl.calvino.networking.bookings

import kotlinx.coroutines.CancellableContinuation
import nl.calvino.external.Booking
import nl.calvino.mobile.android.exception.HttpFailedException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

internal class GetBookingsCallback(
    private val continuation: CancellableContinuation<Result<List<Booking>>>
) : Callback<List<Booking>> {
    override fun onResponse(call: Call<List<Booking>>, response: Response<List<Booking>>) {
        // A 2xx response with no body, such as a 204, counts as a failure and reports its own
        // status code.
        if (response.isSuccessful && response.body() != null)
            continuation.resume(Result.success(response.body()!!))
        else
            continuation.resume(Result.failure(HttpFailedException(response.code(), response.message())))
    }

    override fun onFailure(call: Call<List<Booking>>, t: Throwable) {
        t.printStackTrace()
        // Code -1 marks a failure with no HTTP response, such as a lost connection; a null message
        // falls back to Unknown error.
        continuation.resume(Result.failure(HttpFailedException(-1, t.message ?: "Unknown error")))
    }
}
