/*
 * Retrofit interface with one GET call fetching the Account from the account path under the
 * backend base path.
 */
package nl.calvino.mobile.android.networking.login

import nl.calvino.mobile.android.networking.login.account.Account
import retrofit2.Call
import retrofit2.http.GET

@Suppress("MethodOverloading")
interface AccountApi {

    companion object {
        const val basePath = "/mobile/api/mobile-backend/v1"
    }

    @GET("$basePath/account")
    fun getAccount(): Call<Account>
}
