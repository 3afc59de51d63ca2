/*
 * Declares the Retrofit endpoints of the bookings service: importing bookings for a device,
 * listing and reading them, deleting one, and fetching journey summaries. create builds the
 * implementation through the shared Api factory for this service; each method returns an
 * unexecuted Call, which the clients here run through ClientUtil.execute.
 */
package nl.calvino.mobile.booking;

import java.util.List;

import nl.calvino.mobile.api.models.booking.Booking;
import nl.calvino.mobile.api.models.booking.BookingDetail;
import nl.calvino.mobile.booking.model.BookingAbstract;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookingApi {
    /**
     * Passed to the Api factory as the base path for the relative endpoint paths below.
     */
    String PATH = "/mobile/api/v4/";

    static BookingApi create(Stage stage) {
        return Api.createJsonApi(BookingApi.class, stage, PATH, Service.BOOKINGS, true);
    }

    /**
     * Sends dnr and email as a form body; Retrofit leaves out any header whose argument is null,
     * so callers may skip User-Agent, Authorization or language.
     */
    @POST("bookings/{deviceId}")
    @FormUrlEncoded
    Call<Void> importBookingsForDevice(@Path("deviceId") String deviceId,
                                        @Header("User-Agent") String userAgent,
                                        @Field("dnr") String dnr,
                                        @Field("email") String email,
                                        @Header("Authorization") String authorizationToken,
                                        @Header("Accept-Language") String acceptLanguage);


    /**
     * isFromMobileBackend is written into the query string as true or false.
     */
    @GET("bookings/{deviceId}")
    @Headers("Content-Type:application/json")
    Call<List<Booking>> getBookingsForDevice(@Path("deviceId") String deviceId,
                                            @Header("User-Agent") String userAgent,
                                            @Header("Authorization") String authorizationToken,
                                            @Header("Accept-Language") String acceptLanguage,
                                            @Query("isFromMobileBackend") boolean isFromMobileBackend);

    /**
     * The token is URL-encoded into the path like deviceId, so a slash inside it cannot add path
     * segments.
     */
    @GET("bookings/{deviceId}/{bookingToken}")
    @Headers("Content-Type:application/json")
    Call<BookingDetail> getBookingDetail(@Path("deviceId") String deviceId,
                                            @Header("User-Agent") String userAgent,
                                            @Path("bookingToken") String bookingToken,
                                            @Header("Authorization") String userToken,
                                            @Header("Accept-Language") String locale);

    /**
     * Returns no body; success is signalled only by a 2xx status.
     */
    @DELETE("bookings/{deviceId}/{bookingToken}")
    @Headers("Content-Type:application/json")
    Call<Void> deleteBooking(@Path("deviceId") String deviceId,
                             @Header("User-Agent") String userAgent,
                             @Path("bookingToken") String bookingToken,
                             @Header("Authorization") String userToken,
                             @Header("Accept-Language")  String locale);

    /**
     * Unlike the endpoints above, the summary endpoints send no User-Agent or Authorization
     * header, only the language.
     */
    @GET("bookings/{deviceId}/journeys/{journeyId}")
    @Headers("Content-Type:application/json")
    Call<BookingAbstract> getBookingAbstract(@Path("deviceId") String deviceId,
                                             @Path("journeyId") String journeyId,
                                             @Header("Accept-Language") String language);

    @GET("bookings/{deviceId}/dnr/{dnr}")
    @Headers("Content-Type:application/json")
    Call<List<BookingAbstract>> getAllBookingAbstracts(@Path("deviceId") String deviceId,
                                                       @Path("dnr") String dnr,
                                                       @Header("Accept-Language") String acceptLanguage);
}
