/*
 * Declares the Retrofit endpoints for a device's bookings: list and import them, fetch journey
 * abstracts, and read or delete one booking by its token. Each method returns a Call, so nothing
 * is sent until the caller runs execute() to block or enqueue() to get a callback. The companion's
 * create passes the Stage and PATH to Api.createJsonApi to build the implementation.
 */
package nl.calvino.networking.apis

import nl.calvino.external.Booking
import nl.calvino.external.BookingAbstract
import nl.calvino.external.BookingDetail
import nl.calvino.mobile.config.Api
import nl.calvino.mobile.config.Stage
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This [BookingApi] is used to deal with all device bookings related actions.
 *
 * @see Call for being able to make a differentiation between synchronous and asynchronous
 */
interface BookingApi {

    /**
     * Builds bookings/{deviceId} plus the isFromMobileBackend query, so deviceId "d1" and true
     * give bookings/d1?isFromMobileBackend=true. Retrofit leaves out any header whose nullable
     * value is null.
     */
    @GET("bookings/{deviceId}")
    @Headers("Content-Type:application/json")
    fun getBookingsForDevice(@Path("deviceId") deviceId: String, @Header("User-Agent") userAgent: String?, @Header("Authorization") authorization: String?, @Header("Accept-Language") acceptLanguage: String?, @Query("isFromMobileBackend") isFromMobileBackend: Boolean): Call<List<Booking>>

    /**
     * Looks up an abstract by journey alone; the overload below adds the deviceId segment, and
     * Kotlin picks between them by argument count.
     */
    @GET("bookings/journeys/{journeyId}")
    @Headers("Content-Type:application/json")
    fun getBookingAbstract(@Path("journeyId") journeyId: String, @Header("Accept-Language") acceptLanguage: String): Call<BookingAbstract>

    @GET("bookings/{deviceId}/journeys/{journeyId}")
    @Headers("Content-Type:application/json")
    fun getBookingAbstract(@Path("deviceId") deviceId: String, @Path("journeyId") journeyId: String, @Header("Accept-Language") acceptLanguage: String): Call<BookingAbstract>

    /**
     * Returns every abstract filed under one dnr for the device, as a list.
     */
    @GET("bookings/{deviceId}/dnr/{dnr}")
    @Headers("Content-Type:application/json")
    fun getAllBookingAbstracts(@Path("deviceId") deviceId: String, @Path("dnr") dnr: String, @Header("Accept-Language") acceptLanguage: String): Call<List<BookingAbstract>>

    /**
     * Shares bookings/{deviceId}/{bookingToken} with getBookingDetail and differs only in the HTTP
     * method; with Unit, no model is read from the reply.
     */
    @DELETE("bookings/{deviceId}/{bookingToken}")
    @Headers("Content-Type:application/json")
    fun deleteBooking(@Path("deviceId") deviceId: String, @Header("User-Agent") userAgent: String, @Path("bookingToken") bookingToken: String, @Header("Authorization") authorization: String, @Header("Accept-Language") acceptLanguage: String): Call<Unit>

    @GET("bookings/{deviceId}/{bookingToken}")
    @Headers("Content-Type:application/json")
    fun getBookingDetail(@Path("deviceId") deviceId: String, @Header("User-Agent") userAgent: String, @Path("bookingToken") bookingToken: String, @Header("Authorization") authorization: String, @Header("Accept-Language") acceptLanguage: String): Call<BookingDetail>

    @FormUrlEncoded @POST("bookings/{deviceId}")
    fun importBookingsForDevice(@Path("deviceId") deviceId: String, @Header("User-Agent") userAgent: String?, @Field("dnr") dnr: String, @Field("email") email: String, @Header("Authorization") authorization: String?, @Header("Accept-Language") acceptLanguage: String?): Call<Unit>

    companion object {

        // Passed with the Stage to Api.createJsonApi. This is a v4 path, while ConfigurationApi
        // uses v1 and OfferApi uses v3.
        const val PATH = "/mobile/api/v4/"

        fun create(stage: Stage): BookingApi {
            return Api.createJsonApi(BookingApi::class.java, stage, PATH)
        }
    }

}
