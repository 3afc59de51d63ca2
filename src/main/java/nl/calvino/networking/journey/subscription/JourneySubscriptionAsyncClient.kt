/*
 * Wraps the journey subscription API for one device. Every call passes the deviceId given to the
 * constructor, builds a callback from the supplied lambdas, and enqueues the request. Results
 * arrive later through onSuccess, or through onFailure with a String. The API instance is created
 * once, from an HTTP client built with the network protection and the stage.
 */
package nl.calvino.networking.journey.subscription

import nl.calvino.external.JourneySubscription
import nl.calvino.networking.apis.JourneySubscriptionApi
import nl.calvino.networking.security.NetworkProtection
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.createApiCallback
import nl.calvino.networking.utils.createVoidApiCallback

class JourneySubscriptionAsyncClient(
    private val deviceId: String,
    stage: String,
    networkProtection: NetworkProtection,
) {
    private val subscriptionApi: JourneySubscriptionApi =
        JourneySubscriptionApi.create(HttpClientCreator.getHttpClient(networkProtection), stage)

    fun getDeviceSubscriptions(onSuccess: (List<JourneySubscription>) -> Unit, onFailure: (String) -> Unit) {
        // A null response body is reported to onSuccess as an empty list.
        val apiCallback = createApiCallback<List<JourneySubscription>>({ onSuccess(it.orEmpty()) }, onFailure)
        val getDeviceSubscriptions = subscriptionApi.getDeviceSubscriptions(deviceId)
        getDeviceSubscriptions.enqueue(apiCallback)
    }

    fun updateSubscription(subscription: JourneySubscription, onSuccess: (JourneySubscription) -> Unit, onFailure: (String) -> Unit) {
        // The body is asserted non-null, so a null body throws inside the callback instead of
        // reaching onSuccess.
        val apiCallback = createApiCallback<JourneySubscription>({ onSuccess(it!!) }, onFailure)
        val updateSubscription = subscriptionApi.updateSubscription(deviceId, subscription)
        updateSubscription.enqueue(apiCallback)
    }

    fun deleteSubscription(journeyId: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val apiCallback = createVoidApiCallback(onSuccess, onFailure)
        val deleteSubscription = subscriptionApi.deleteSubscription(deviceId, journeyId)
        deleteSubscription.enqueue(apiCallback)
    }
}
