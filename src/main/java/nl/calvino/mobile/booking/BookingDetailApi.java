/*
 * Reads or deletes one booking at a full URL the caller supplies through @Url instead of a path
 * template, passing client, token and language headers.
 */
package nl.calvino.mobile.booking;

import nl.calvino.mobile.api.models.booking.BookingDetail;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface BookingDetailApi {


    @GET
    Call<BookingDetail> getBookingDetail(@Url String url, @Header("User-Agent") String userAgent, @Header("Authorization") String userToken, @Header("Accept-Language") String locale);

    @DELETE
    Call<Void> deleteBooking(@Url String url, @Header("User-Agent") String userAgent, @Header("Authorization") String userToken, @Header("Accept-Language")  String locale);
}
