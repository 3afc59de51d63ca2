/*
 * Searches travel offers and fetches offer details and tariff conditions. getOffers sends the
 * search criteria as query parameters. getSearchOffers and getOfferDetail instead request complete
 * URLs passed in by the caller. The three create overloads differ in whether a client is given and
 * in how the stage is given.
 */
package nl.calvino.networking.apis

import nl.calvino.external.OfferDetail
import nl.calvino.external.Offers
import nl.calvino.mobile.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * This [OfferApi] is used to deal with all offer related actions.
 *
 * @see Call for being able to make a differentiation between synchronous and asynchronous
 */
interface OfferApi {

    /**
     * Every query and header is nullable, and Retrofit drops any that are null. For example,
     * origin "X" and destination "Y" with all else null request offers?origin=X&destination=Y.
     */
    @GET("offers")
    fun getOffers(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("datetime") datetime: String?,
        @Query("date") date: String?,
        @Query("dayPart") dayPart: String?,
        @Query("travelers") travelers: String?,
        @Header("Conversation-Id") conversationId: String?,
        @Header("Accept-Language") acceptLanguage: String?
    ): Call<Offers>

    @GET
    fun getSearchOffers(@Url searchUrl: String?, @Header("Accept-Language") acceptLanguage: String?): Call<Offers>

    /**
     * travelers is added as a query parameter to detailUrl, after any query the URL already
     * carries.
     */
    @GET
    fun getOfferDetail(@Url detailUrl: String?, @Query("travelers") travelers: String?, @Header("Accept-Language") acceptLanguage: String?): Call<OfferDetail>

    /**
     * Path values are URL-encoded by default, so a slash inside offerInformation is escaped and
     * does not add a path segment. For example, "abc" gives abc/conditions.
     */
    @GET("{offerInformation}/conditions")
    fun getTariffConditions(
        @Path("offerInformation") offerInformation: String?,
        @Header("Accept-Language") acceptLanguage: String?
    ): Call<String>

    companion object {

        const val PATH = "/mobile/api/v3/offers/"

        fun create(stage: Stage): OfferApi {
            return Api.createJsonApi(OfferApi::class.java, stage, PATH)
        }

        fun create(client: OkHttpClient, stage: Stage): OfferApi {
            return Api.createJsonApi(OfferApi::class.java, client, stage, PATH)
        }

        // The !! throws NullPointerException on a null stageString, and Stage.valueOf throws on a
        // name that matches no Stage.
        fun create(client: OkHttpClient, stageString: String?): OfferApi {
            val stage = Stage.valueOf(stageString!!)
            return Api.createJsonApi(OfferApi::class.java, client, stage, PATH)
        }
    }

}
