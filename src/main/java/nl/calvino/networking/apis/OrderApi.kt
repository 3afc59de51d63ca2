/*
 * Creates and updates orders, lists payment methods, fetches a payment URL, polls an order's
 * status, and requests a status by dnr. Every request except createOrder and getStatus goes to a
 * URL passed in by the caller. The only factory requires an OkHttpClient.
 */
package nl.calvino.networking.apis

import nl.calvino.external.Order
import nl.calvino.external.OrderStatus
import nl.calvino.external.PaymentMethod
import nl.calvino.external.PaymentUrl
import nl.calvino.mobile.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * This [OrderApi] is used to deal with all order related actions.
 *
 * @see Call for being able to make a differentiation between synchronous and asynchronous
 */
interface OrderApi {

    /**
     * PATH starts with a slash, so it resolves from the host root and not after the base URL's
     * path. offerReference is sent without further form-encoding, so it must already be encoded,
     * while travelers goes on the query string.
     */
    @FormUrlEncoded
    @POST(PATH)
    fun createOrder(
        @Field(value = "offerReference", encoded = true) offerReference: String,
        @Query("travelers") travelers: String
    ): Call<Order>

    @GET
    fun getPaymentOptions(@Url paymentMethodsPath: String): Call<List<PaymentMethod>>

    /**
     * newsLetter is sent as the newsletter query parameter, as true or false, appended to the
     * caller's path.
     */
    @GET
    fun getPaymentUrl(
        @Url paymentMethodPath: String,
        @Query("newsletter") newsLetter: Boolean
    ): Call<PaymentUrl>

    @GET
    fun pollStatus(@Url orderInformation: String): Call<OrderStatus?>

    @PUT
    fun updateOrder(@Url updatePath: String, @Body order: Order): Call<Order>

    /**
     * All three fields are marked encoded, so dnr, signature and deviceId must arrive already
     * form-encoded; a raw & or = in them would split the body.
     */
    @FormUrlEncoded
    @POST("status")
    fun getStatus(
        @Field(value = "dnr", encoded = true) dnr: String,
        @Field(value = "signature", encoded = true) signature: String,
        @Field(value = "deviceId", encoded = true) deviceId: String
    ): Call<OrderStatus>

    companion object {

        const val PATH = "/mobile/api/v3/orders"

        fun create(client: OkHttpClient, stage: Stage): OrderApi {
            return Api.createJsonApi(OrderApi::class.java, client, stage, PATH)
        }
    }
}
