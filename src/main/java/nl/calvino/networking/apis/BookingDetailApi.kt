/*
 * Fetches or deletes a single booking detail at a URL the caller supplies whole, because @Url
 * takes the place of a fixed relative path.
 */
package nl.calvino.networking.apis

import nl.calvino.external.BookingDetail
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface BookingDetailApi {

    /**
     * Every header is nullable, and Retrofit omits any header whose value is null. An absolute url
     * is used as given, and a relative one is resolved against the base URL.
     */
    @GET
    fun getBookingDetail(
        @Url path: String,
        @Header("User-Agent") userAgent: String?,
        @Header("Authorization") authorization: String?,
        @Header("Accept-Language") acceptLanguage: String?
    ): Call<BookingDetail>

    @DELETE
    fun deleteBooking(
        @Url path: String,
        @Header("User-Agent") userAgent: String?,
        @Header("Authorization") authorization: String?,
        @Header("Accept-Language") acceptLanguage: String?
    ): Call<Unit>
}
