package nl.calvino.mobile.orders.api;

import java.util.List;

import nl.calvino.mobile.api.models.orders.Order;
import nl.calvino.mobile.api.models.orders.OrderStatus;
import nl.calvino.mobile.api.models.orders.PaymentMethod;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Provides methods to get and update orders.
 */

public interface OrderApi {

  String PATH = "/mobile/api/v3/orders/";

  /**
   * Create a new api for the given stage.
   * @param stage the stage
   * @return the order api
   */
  static OrderApi create(Stage stage) {
    return Api.createJsonApi(OrderApi.class, stage, PATH, Service.ORDER, true);
  }

  /**
   * Create a new api configured with given client
   * @param client the OkHttp client
   * @param stage the stage
   * @return the order api
   */
  static OrderApi create(OkHttpClient client, Stage stage) {
    return Api.createJsonApi(OrderApi.class, client, stage, PATH, Service.ORDER, false);
  }

  /**
   * The relative path "." posts to the base path itself, not to a sub-resource.
   */
  @FormUrlEncoded
  @POST(".")
  Call<Order> createOrder(@Field(encoded = true, value = "offerReference") String offerReference);

  @PUT
  Call<Order> updateOrder(@Url String url,
    @Body Order order);

  /**
   * href is used as given, either absolute or relative to the base path.
   */
  @GET
  Call<List<PaymentMethod>> getPaymentOptions(
                      @Url String href);

  /**
   * The boolean is written as the text true or false.
   */
  @GET
  Call<PaymentMethod> getPaymentUrl(
                      @Url String href,
                      @Query("newsletter") boolean newsletterSubscribe);

  /**
   * All three fields are sent unescaped, so each must arrive already form-encoded.
   */
  @FormUrlEncoded
  @POST("status")
  Call<OrderStatus> getStatus(
    @Field(encoded = true, value = "dnr") String dnr,
    @Field(encoded = true, value = "signature") String signature,
    @Field(encoded = true, value = "deviceId") String deviceId);

  @GET
  Call<OrderStatus> pollStatus(
    @Url String url);
}
