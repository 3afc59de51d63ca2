/*
 * Asks the customer API for a login URL that carries the given redirect, and returns that URL, or
 * null when ClientUtil.execute gives no response object.
 */
package nl.calvino.networking.customer

import nl.calvino.mobile.android.client.ClientUtil

class CustomerClient(private val customerApi: CustomerApi) {

    fun createLoginRedirect(redirect: String): String? {
        val response = customerApi.getLoginUrl(LoginUrlRequest(redirect))

        val loginUrlResponse = ClientUtil.execute<LoginUrlResponse>(response, "getLoginUrl")
        return loginUrlResponse?.url

    }

}
