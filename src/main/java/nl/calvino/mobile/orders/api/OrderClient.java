/*
 * Wraps OrderApi so each order step, from creation through payment and status, returns a model
 * directly. Every method builds a Call on the api fixed at construction and returns the result of
 * ClientUtil.execute.
 */
package nl.calvino.mobile.orders.api;

import java.util.List;

import nl.calvino.mobile.api.models.orders.Order;
import nl.calvino.mobile.api.models.orders.OrderStatus;
import nl.calvino.mobile.api.models.orders.PaymentMethod;
import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

/**
 * Provides methods to get and update orders.
 */

public class OrderClient {
  private final OrderApi api;

  public OrderClient(Stage stage) {
    api = OrderApi.create(stage);
  }

  public OrderClient(OkHttpClient client, Stage stage) {
    api = OrderApi.create(client, stage);
  }

  /**
   * offerReference is sent as a form field marked encoded, so Retrofit does not escape it and the
   * caller must pass it already URL-encoded.
   */
  public Order createOrder(String offerReference) {
    return ClientUtil.execute(api.createOrder(offerReference));
  }

  /**
   * The order is sent as the PUT body to the full url given, not to a path under the orders base.
   */
  public Order updateOrder(String url, Order order) {
    return ClientUtil.execute(api.updateOrder(url, order));
  }

  public List<PaymentMethod> getPaymentOptions(String href) {
    return ClientUtil.execute(api.getPaymentOptions(href));
  }

  public PaymentMethod getPaymentUrl(String href, boolean newsletterSubscribe) {
    return ClientUtil.execute(api.getPaymentUrl(href, newsletterSubscribe));
  }

  public OrderStatus pollStatus(String url) {
    return ClientUtil.execute(api.pollStatus(url));
  }

  /**
   * dnr, signature and deviceId are posted to "status" as pre-encoded form fields, like
   * offerReference in createOrder.
   */
  public OrderStatus getStatus(String dnr, String signature, String deviceId) {
    return ClientUtil.execute(api.getStatus(dnr, signature, deviceId));
  }

}
