package nl.calvino.networking.customer

import nl.calvino.networking.apiconfiguration.ApiConfiguration

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Interface for calling API methods on 'customer'.
 */
interface CustomerApi {

    /**
     * This method requests a login url to the specified service backend.
     */
    @Headers("Cache-Control: nocache")
    @POST("customer-api/api/v1/loginUrl")
    fun getLoginUrl(@Body loginUrlRequest: LoginUrlRequest,
                    @Header("Ocp-Apim-Subscription-Key") idpClient: String = ApiConfiguration.currentConfiguration().ocpApimSubscriptionKey
    ): Call<LoginUrlResponse>
}
