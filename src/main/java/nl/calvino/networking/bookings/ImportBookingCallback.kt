/*
 * Resumes a suspended importBooking call, where the request returns no body, so success carries
 * only the HTTP status code.
 */
package nl.calvino.networking.bookings

import kotlinx.coroutines.CancellableContinuation
import nl.calvino.mobile.android.exception.HttpFailedException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

internal class ImportBookingCallback(
    private val continuation: CancellableContinuation<Result<Int>>
) : Callback<Unit> {

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // A missing body is expected here, so any 2xx status, such as 201, resolves as success
        // with that code.
        if (response.isSuccessful)
            continuation.resume(Result.success(response.code()))
        else
            continuation.resume(Result.failure(HttpFailedException(response.code(), response.message())))
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        t.printStackTrace()
        // Transport failures resolve with code -1 instead of throwing, so callers only ever
        // receive Result values.
        continuation.resume(Result.failure(HttpFailedException(-1, t.message ?: "Unknown error")))
    }
}
