package nl.calvino.networking.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that hands a successful body (null when there is none) to onSuccess, and a
 * failing status ("<code> <message>") or a transport error's message to onFailure.
 */
fun <T> createApiCallback(onSuccess: (T?) -> Unit, onFailure: (String) -> Unit): Callback<T> =
    object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                onSuccess(response.body())
            } else {
                onFailure("${response.code()} ${response.message()}")
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            onFailure(t.message ?: t.toString())
        }
    }

/**
 * As createApiCallback, for calls without a body: onSuccess gets no value.
 */
fun createVoidApiCallback(onSuccess: () -> Unit, onFailure: (String) -> Unit): Callback<Unit> =
    createApiCallback<Unit>({ onSuccess() }, onFailure)
