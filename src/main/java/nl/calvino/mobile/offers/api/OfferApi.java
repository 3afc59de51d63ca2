package nl.calvino.mobile.offers.api;

import java.util.List;

import nl.calvino.mobile.api.models.offers.OfferDetail;
import nl.calvino.mobile.api.models.offers.Offers;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Provides methods to get and list offers
 */

public interface OfferApi {

  String PATH = "/mobile/api/v3/offers/";

  /**
   * Create a new api for the given stage.
   * @param stage the stage
   * @return the offer api
   */
  static OfferApi create(Stage stage) {
    // This overload passes true as the final flag, and the client overload passes false.
    return Api.createJsonApi(OfferApi.class, stage, PATH, Service.OFFER, true);
  }

  /**
   * Create a new api configured with given client
   * @param client the OkHttp client
   * @param stage the stage
   * @return the offer api
   */
  static OfferApi create(OkHttpClient client, Stage stage) {
    return Api.createJsonApi(OfferApi.class, client, stage, PATH, Service.OFFER, false);
  }

  /**
   * Each travelers entry becomes its own repeated query parameter. Null query values and null
   * headers are left out of the request.
   */
  @GET("offers")
  Call<Offers> getOffers(
    @Query("origin") String origin,
    @Query("destination") String destination,
    @Query("datetime") String datetime,
    @Query("date") String date,
    @Query("dayPart") String dayPart,
    @Query("travelers") List<String> travelers,
    @Header("Conversation-Id") String conversationId,
    @Header("Accept-Language") String acceptLanguage);

  /**
   * The URL may be absolute, which replaces the base entirely, or relative to the base.
   */
  @GET
  Call<Offers> getSearchOffers(
    @Url String url,
    @Header("Accept-Language") String acceptLanguage);

  @GET
  Call<OfferDetail> getOfferDetail(
    @Url String href,
    @Header("Accept-Language") String acceptLanguage);

  /**
   * offerInformation is encoded as one path segment, so a slash in it is sent escaped.
   */
  @GET("{offerInformation}/conditions")
  Call<String> getTariffConditions(
    @Path("offerInformation") String offerInformation,
    @Header("Accept-Language") String acceptLanguage);
}
