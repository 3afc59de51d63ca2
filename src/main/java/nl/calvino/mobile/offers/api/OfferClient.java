/*
 * Wraps OfferApi so callers get response models instead of Retrofit calls. Each method builds a
 * Call on the api chosen at construction, hands it to ClientUtil.execute and returns what that
 * yields. The constructors differ only in whether an OkHttpClient is supplied to OfferApi.create.
 */
package nl.calvino.mobile.offers.api;

import java.util.List;

import nl.calvino.mobile.api.models.offers.OfferDetail;
import nl.calvino.mobile.api.models.offers.Offers;
import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

/**
 * Provides methods to get and list offers
 */

public class OfferClient {
  private final OfferApi api;

  public OfferClient(Stage stage) {
    api = OfferApi.create(stage);
  }

  /**
   * The caller's client is used here, and Api.createJsonApi gets false as its last flag, where the
   * one-argument form passes true.
   */
  public OfferClient(OkHttpClient client, Stage stage) {
    api = OfferApi.create(client, stage);
  }

  public OfferDetail getOfferDetail(
    String href,
    String acceptLanguage) {
    return ClientUtil.execute(api.getOfferDetail(href, acceptLanguage));
  }

  public Offers getOffers(
    String origin,
    String destination,
    String datetime,
    String date,
    String dayPart,
    List<String> travelers,
    String conversationId,
    String acceptLanguage) {
    return ClientUtil.execute(api.getOffers(origin, destination, datetime, date, dayPart, travelers, conversationId, acceptLanguage));
  }

  public Offers getSearchOffers(
    String url,
    String acceptLanguage
  ) {
    return ClientUtil.execute(api.getSearchOffers(url, acceptLanguage));
  }

  /**
   * offerInformation fills the path segment before "/conditions", and the body comes back as a raw
   * String.
   */
  public String getTariffConditions(
    String offerInformation,
    String acceptLanguage) {
    return ClientUtil.execute(api.getTariffConditions(offerInformation, acceptLanguage));
  }

}
