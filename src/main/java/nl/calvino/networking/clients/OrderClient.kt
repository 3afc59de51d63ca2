/*
 * Drives the order flow against OrderApi: creating and updating an order, listing payment options,
 * getting a payment url, and polling or looking up status. Each method forwards to one api call
 * and unwraps it through ClientUtil.execute. Every method ends in !!, so a null result becomes a
 * NullPointerException rather than a null return.
 */
package nl.calvino.networking.clients

import nl.calvino.external.Order
import nl.calvino.external.OrderStatus
import nl.calvino.external.PaymentMethod
import nl.calvino.external.PaymentUrl
import nl.calvino.mobile.android.client.ClientUtil
import nl.calvino.mobile.config.Stage
import nl.calvino.networking.apis.OrderApi
import okhttp3.OkHttpClient

class OrderClient {
    private val api: OrderApi

    /**
     * This is the only constructor, so the stage always arrives as text and is parsed with
     * Stage.valueOf before the api is built.
     */
    constructor(httpClient: OkHttpClient, stageString: String) {
        val stage = Stage.valueOf(stageString)
        api = OrderApi.create(httpClient, stage)
    }

    fun createOrder(offerReference: String, travelers: String): Order {
        return ClientUtil.execute(api.createOrder(offerReference, travelers))!!
    }

    fun updateOrder(orderUpdatePath: String, order: Order): Order {
        return ClientUtil.execute(api.updateOrder(orderUpdatePath, order))!!
    }

    fun getPaymentOptions(paymentUpdatePath: String): List<PaymentMethod> {
        return ClientUtil.execute(api.getPaymentOptions(paymentUpdatePath))!!
    }

    fun getPaymentUrl(paymentMethodPath: String, newsLetter: Boolean): PaymentUrl {
        return ClientUtil.execute(api.getPaymentUrl(paymentMethodPath, newsLetter))!!
    }

    fun pollStatus(orderInformation: String): OrderStatus {
        return ClientUtil.execute(api.pollStatus(orderInformation))!!
    }

    fun getStatus(dnr: String, signature: String, deviceId: String): OrderStatus {
        return ClientUtil.execute(api.getStatus(dnr, signature, deviceId))!!
    }
}
