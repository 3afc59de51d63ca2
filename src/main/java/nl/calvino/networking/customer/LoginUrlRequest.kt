/*
 * Request body for the login URL call, holding only the redirect.
 */
package nl.calvino.networking.customer

import com.google.gson.annotations.SerializedName

data class LoginUrlRequest(
        @SerializedName("redirect")
        val redirect: String)
