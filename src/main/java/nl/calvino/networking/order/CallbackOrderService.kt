/*
 * Implements OrderServiceInterface by turning each order operation into an enqueued Retrofit
 * request whose result goes to a success or error lambda. The OrderApi is built once per instance
 * from the shared HTTP client and the stage. Each public method picks the callback factory that
 * matches its response type. All four factories apply one rule: a successful response with a
 * non-null body goes to success, and anything else passes response.code() to error. Transport
 * failures go through generateArtificialHttpError, which reports 500. Only the Order callback
 * prints failing responses.
 */
package nl.calvino.networking.order

import nl.calvino.mobile.api.models.orders.Order
import nl.calvino.mobile.api.models.orders.OrderStatus
import nl.calvino.mobile.api.models.orders.PaymentMethod
import nl.calvino.mobile.orders.api.OrderApi
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Should be replaced in favour of the OrderService what does not use callbacks.
@Deprecated("Use the OrderService it works without callbacks, this class can be removed after all it's usage has been refactored")
class CallbackOrderService : OrderServiceInterface {
    /**
     * Created at construction, so every call on this instance uses the same API client and stage.
     */
    private var orderApi: OrderApi = OrderApi.create(HttpClientCreator.getHttpClient(), NetworkUtil.getStage())

    override fun createOrder(orderInformation: String,
                             success: (Order) -> Unit,
                             error: (Int) -> Unit) {

        // createOrder and updateOrder share createCallBack because both endpoints return an Order.
        val call = orderApi.createOrder(orderInformation)
        call.enqueue(createCallBack(success, error))
    }

    override fun updateOrder(orderInformation: String,
                             order: Order,
                             success: (Order) -> Unit,
                             error: (Int) -> Unit) {

        val call = orderApi.updateOrder(orderInformation, order)
        call.enqueue(createCallBack(success, error))
    }

    override fun getPaymentOptions(orderInformation: String,
                                   success: (paymentOptions: List<PaymentMethod>) -> Unit,
                                   error: (Int) -> Unit) {

        val call = orderApi.getPaymentOptions(orderInformation)
        // A list-typed factory is needed here because Retrofit callbacks are typed by response
        // body.
        call.enqueue(createPaymentMethodsCallback(success, error))
    }

    override fun getPaymentUrl(paymentMethodPath: String,
                               newsletterSignUp: Boolean,
                               success: (PaymentMethod) -> Unit,
                               error: (Int) -> Unit) {

        val call = orderApi.getPaymentUrl(paymentMethodPath, newsletterSignUp)
        // Uses the single-PaymentMethod factory, unlike getPaymentOptions, which receives a list.
        call.enqueue(createPaymentMethodCallback(success, error))
    }

    override fun pollStatus(orderInformation: String,
                            success: (OrderStatus) -> Unit,
                            error: (Int) -> Unit) {

        val call = orderApi.pollStatus(orderInformation)
        // Each call sends exactly one status request, and nothing here repeats it.
        call.enqueue(createStatusCallBack(success, error))
    }

    private fun createPaymentMethodsCallback(success: (List<PaymentMethod>) -> Unit, error: (Int) -> Unit): Callback<List<PaymentMethod>> {
        return object : Callback<List<PaymentMethod>> {
            override fun onResponse(call: Call<List<PaymentMethod>>, response: Response<List<PaymentMethod>>) {
                val body = response.body()
                // Both conditions lead to error with the HTTP code, so a 204 reply with no body
                // yields error(204), not success.
                if (!response.isSuccessful || body == null) {
                    error(response.code())
                    return
                }
                success(body)
            }

            override fun onFailure(call: Call<List<PaymentMethod>>, t: Throwable) {
                generateArtificialHttpError(error, t)
            }
        }
    }

    private fun createPaymentMethodCallback(success: (PaymentMethod) -> Unit, error: (Int) -> Unit): Callback<PaymentMethod> {
        return object : Callback<PaymentMethod> {
            override fun onResponse(call: Call<PaymentMethod>, response: Response<PaymentMethod>) {
                val body = response.body()
                // Same success rule as the other factories, applied to a single PaymentMethod.
                if (!response.isSuccessful || body == null) {
                    error(response.code())
                    return
                }
                success(body)
            }

            override fun onFailure(call: Call<PaymentMethod>, t: Throwable) {
                generateArtificialHttpError(error, t)
            }
        }
    }

    private fun createCallBack(success: (Order) -> Unit, error: (Int) -> Unit): Callback<Order> {
        return object : Callback<Order> {
            override fun onResponse(call: Call<Order>, response: Response<Order>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    // This is the only factory that logs a bad response, and it writes to stderr,
                    // not to a logger.
                    System.err.println("OrderService error ${response.code()}:${response.body()}")
                    error(response.code())
                    return
                }
                success(body)
            }

            override fun onFailure(call: Call<Order>, t: Throwable) {
                generateArtificialHttpError(error, t)
            }
        }
    }

    private fun createStatusCallBack(success: (OrderStatus) -> Unit, error: (Int) -> Unit): Callback<OrderStatus> {
        return object : Callback<OrderStatus> {
            override fun onResponse(call: Call<OrderStatus>, response: Response<OrderStatus>) {
                val body = response.body()
                // Same rule again: only a successful response with a body reaches success.
                if (!response.isSuccessful || body == null) {
                    error(response.code())
                    return
                }
                success(body)
            }

            override fun onFailure(call: Call<OrderStatus>, t: Throwable) {
                generateArtificialHttpError(error, t)
            }
        }
    }

    /**
     * Every Throwable from onFailure, such as an I/O error or a cancelled call, collapses into
     * error(500), so callers see it as a server error.
     */
    private fun generateArtificialHttpError (error: (Int) -> Unit, t: Throwable) {
        System.err.println("OrderService - generating artificial HTTP error because ${t.message}")
        // The message and stack trace go to stderr before error is invoked.
        t.printStackTrace()
        error(500)
    }
}
