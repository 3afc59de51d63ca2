/*
 * Keeps journey subscriptions in an in-memory map keyed by journey ID, mirrors that map to a
 * repository on disk and keeps both in step with a remote subscription client. The shared instance
 * is built by getInstance, which loads the disk copy and then requests the device's subscriptions
 * from the backend without waiting. Downloaded subscriptions pass through a validity checker, and
 * rejected ones get a backend delete request. Descriptors flagged as recon ctx are turned into
 * journey IDs through journeyIdStore before any lookup, save or delete. Writes go to the backend
 * first and reach the cache and disk only in its success callback, and all map access holds this
 * instance's monitor.
 */
package nl.calvino.mobile.android.journey.subscription

import android.content.Context

import androidx.core.util.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.calvino.external.JourneySubscription
import nl.calvino.mobile.android.journey.store.JourneyIdStore
import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.networking.journey.subscription.JourneySubscriptionAsyncClient
import nl.calvino.networking.journey.subscription.createJourneySubscription
import nl.calvino.networking.journey.subscription.isActive
import nl.calvino.networking.utils.NetworkUtil

import org.slf4j.LoggerFactory

/**
 * Calls subscription backend APIs, caches retrieved subscriptions and manages removal of invalid subscriptions.
 *
 * Initializes the cache from disk and from the backend. Invalid subscriptions are deleted through the API and left out of the local cache.
 */
class JourneySubscriptionStore(private val deviceId: String, private val subscriptionClient: JourneySubscriptionAsyncClient, private val journeyIdStore: JourneyIdStore, private val subscriptionRepo: JourneySubscriptionRepository) {

    private val savedSubscriptions = mutableMapOf<String, JourneySubscription>()

    companion object {
        internal val LOGGER = LoggerFactory.getLogger(JourneySubscriptionStore::class.java)

        // initialize runs before the store is returned and assigned to instance, so the disk load
        // happens on the calling thread and the backend request is already in flight when
        // getInstance returns.
        private fun initializeStore(context: Context, validityChecker: suspend (JourneySubscription) -> Boolean): JourneySubscriptionStore {
            val deviceId = DeviceIdUtil(Preferences(context)).getDeviceId()
            val network = AkamaiNetworkProtection()
            val client = JourneySubscriptionAsyncClient(deviceId, NetworkUtil.getStage().toString(), network)
            val idStore = JourneyIdStore(context)
            val repo = JourneySubscriptionRepository(context)

            val store = JourneySubscriptionStore(deviceId, client, idStore, repo)
            store.initialize(validityChecker)
            return store
        }

        @Volatile
        private var instance: JourneySubscriptionStore? = null

        @Synchronized
        fun getInstance(context: Context): JourneySubscriptionStore = instance ?: synchronized(this) {
            // The validity checker rejects a subscription without a journey ID. For any other
            // subscription it asks JourneySubscriptionTravelValidityChecker whether the journey
            // still has a navigation target.
            instance ?: initializeStore(context) { subscription ->
                val journeyId = subscription.journeyId ?: return@initializeStore false
                JourneySubscriptionTravelValidityChecker.hasNavigationTarget(context, journeyId)
            }.also { instance = it }
        }
    }

    /**
     * The disk load comes first so lookups have data right away. The backend result arrives later
     * and replaces the whole cache.
     */
    fun initialize(validityChecker: suspend (JourneySubscription) -> Boolean) {
        loadCachedSubscriptions()
        retrieveDeviceSubscriptions(validityChecker)
    }

    private fun loadCachedSubscriptions() {
        // updateSubscriptions clears the map before refilling it, so this replaces any current
        // contents.
        updateSubscriptions(subscriptionRepo.loadSubscriptions())

        LOGGER.info("Loaded {} subscriptions", savedSubscriptions.size)
    }

    private fun retrieveDeviceSubscriptions(validityChecker: suspend (JourneySubscription) -> Boolean) {
        LOGGER.info("retrieving all device subscriptions for {}", deviceId)
        // Success moves to an IO coroutine because the validity checker is a suspend function. On
        // failure the request is only logged, and the disk-loaded cache stays in use.
        subscriptionClient.getDeviceSubscriptions({ subscriptions ->
            LOGGER.info("Retrieved subscriptions: {}", subscriptions)
            GlobalScope.launch(Dispatchers.IO) {
                processDownloadedSubscriptions(subscriptions, validityChecker)
            }
        }, { error ->
            LOGGER.warn("Failed to retrieve subscriptions: ", error)
        })
    }

    /**
     * Filter obsolete journey subscriptions, update the cache with valid subscriptions and persist to disk
     */
    internal suspend fun processDownloadedSubscriptions(subscriptions: List<JourneySubscription>, validityChecker: suspend (JourneySubscription) -> Boolean) {
        // The filtered list replaces the cache entirely, so an entry that is only on disk and not
        // returned by the backend is dropped. The repository gets the list as is, while the cache
        // skips entries without a journey ID.
        val filtered = filterSubscriptions(subscriptions, validityChecker)
        updateSubscriptions(filtered)
        subscriptionRepo.saveSubscriptions(filtered)
    }

    private suspend fun filterSubscriptions(subscriptions: List<JourneySubscription>, validityChecker: suspend (JourneySubscription) -> Boolean): List<JourneySubscription> {
        val valid = mutableListOf<JourneySubscription>()

        // Delete requests are not awaited. A rejected subscription is left out of the result
        // whatever the delete outcome. Example: three downloaded, one rejected with an ID gives
        // two returned and one delete request.
        subscriptions.forEach { subscription ->

            if(validityChecker(subscription)) {
                valid.add(subscription)
            } else {
                LOGGER.info("deleting invalid subscription: $subscription")
                val journeyId = subscription.journeyId
                if(journeyId != null) {
                    subscriptionClient.deleteSubscription(journeyId, {
                        LOGGER.info("Invalid subscription deleted: $subscription")
                    },{ error ->
                        LOGGER.warn("Could not delete invalid subscription $subscription: $error")
                    })
                } else {
                    LOGGER.warn("Could not delete invalid subscription $subscription. No identifier")
                }
            }

        }

        return valid
    }

    @Synchronized
    private fun updateSubscriptions(subscriptions: List<JourneySubscription>) {
        // Clearing first keeps the map an exact copy of the given list. With duplicate journey IDs
        // the later entry wins: [A1, A2] both with ID "A" leaves A2.
        savedSubscriptions.clear()
        subscriptions.forEach { subscription ->
          val journeyId = subscription.journeyId
          if(journeyId != null) {
              savedSubscriptions[journeyId] = subscription
          } else {
              LOGGER.warn("Could not update subscription $subscription. No identifier")
          }
        }
    }

    fun hasSubscription(descriptor: JourneyIdDescriptor): Boolean {
        // A recon ctx that journeyIdStore cannot resolve gives a null ID, and the method then
        // returns false.
        val journeyId = if(descriptor.isReconCtx) {
            journeyIdStore.findJourneyId(descriptor.id)
        } else {
            descriptor.id
        }

        return journeyId != null && synchronized(this) { savedSubscriptions[journeyId] != null }
    }

    fun getSubscriptionForBooking(descriptor: JourneyIdDescriptor): JourneySubscription {
        return getSubscription(descriptor, true)
    }

    fun getSubscriptionForSavedJourney(descriptor: JourneyIdDescriptor): JourneySubscription {
        return getSubscription(descriptor, false)
    }

    private fun getSubscription(descriptor: JourneyIdDescriptor, isBooking: Boolean = false): JourneySubscription {
        val journeyId = if (descriptor.isReconCtx) {
            journeyIdStore.findJourneyId(descriptor.id)
        } else {
            descriptor.id
        }

        // An unresolved ID or a cache miss falls through to createJourneySubscription with the
        // possibly null ID and the booking flag. That new subscription is not added to the cache.
        val retrieved = journeyId?.let {
            synchronized(this) { savedSubscriptions[it] }.also { found -> LOGGER.info("looking up: {} = {}", it, found) }
        }

        return retrieved ?: JourneySubscription.createJourneySubscription(journeyId, isBooking)
    }

    /**
     * Attempts to save the subscription to remote persistance, and the local cache
     */
    fun saveSubscription(descriptor: JourneyIdDescriptor, subscription: JourneySubscription, onSuccess: (JourneySubscription) -> Unit, onError: (String) -> Unit) {
        LOGGER.info("Saving subscription: {}", subscription)

        // The descriptor's id goes into reconCtx or journeyId depending on its kind. The other
        // field keeps whatever the given subscription held.
        val sub = when (descriptor.isReconCtx) {
            true -> subscription.copy(reconCtx = descriptor.id)
            else -> subscription.copy(journeyId = descriptor.id)
        }

        // The cache and disk change only once the backend confirms, and onError is passed straight
        // through. For a recon ctx, the journey ID the backend returns is recorded against it so
        // later lookups can resolve it.
        subscriptionClient.updateSubscription(sub, { savedSubscription ->
            LOGGER.info("Subscription update succeeded: $savedSubscription")
            if (descriptor.isReconCtx) {
                val journeyId = savedSubscription.journeyId
                if(journeyId != null) {
                    journeyIdStore.addJourneyId(descriptor.id, journeyId)
                } else {
                    LOGGER.warn("Adding journey ID failed: $savedSubscription")
                }
            }
            // The cache is updated before onSuccess runs, so the callback already sees the saved
            // state.
            storeSubscription(savedSubscription)
            onSuccess(savedSubscription)
        }, onError)
    }

    /**
     * Updates the local subscription cache
     */
    @Synchronized
    internal fun storeSubscription(subscription: JourneySubscription) {
        val journeyId = subscription.journeyId
        // An active subscription with an ID is stored, and an inactive one is removed by its ID.
        // The disk copy is rewritten on every call, even when the map did not change.
        if (subscription.isActive() && journeyId != null) {
            savedSubscriptions[journeyId] = subscription
        } else {
            journeyId?.let(savedSubscriptions::remove)
        }

        subscriptionRepo.saveSubscriptions(savedSubscriptions.values.toList())
    }

    fun deleteSubscription(descriptor: JourneyIdDescriptor, onError: Consumer<String>) {
        // Adapts the Consumer callback to the lambda overload and uses a no-op success callback.
        deleteSubscription(descriptor, {}, { error -> onError.accept(error) })
    }

    /**
     * Removes subscription for given target.
     *
     * Note that 'descriptor' may refer to either a <code>plan ctx</code> or <code>recon ctx</code>.
     * In case it's a <code>recon ctx</code>, it will first call <code>journeyIdStore</code> to resolve it into a journey ID before performing the deletion.
     */
    fun deleteSubscription(descriptor: JourneyIdDescriptor, onSuccess: () -> Unit = {}, onError: Consumer<String>) {
        // Same adaptation as above, keeping the caller's success callback.
        deleteSubscription(descriptor, onSuccess, { error -> onError.accept(error) })
    }

    /**
     * Attemps to delete a subscription through API based the given parameters
     * @param descriptor descriptor that may contain either a journey ID, or a recon ctx
     * @param onSuccess success callback
     * @param onError error callback
     */
    fun deleteSubscription(descriptor: JourneyIdDescriptor, onSuccess: () -> Unit = {}, onError: (String) -> Unit = {}) {
        // If a recon ctx resolves to no journey ID, no request is made and neither callback is
        // called.
        if (descriptor.isReconCtx) {
            journeyIdStore.findJourneyId(descriptor.id)?.let {
                deleteSubscription(it, onSuccess, onError)
            }
        } else {
            deleteSubscription(descriptor.id, onSuccess, onError)
        }
    }

    private fun deleteSubscription(journeyId: String, onSuccess: () -> Unit = {}, onError: (String) -> Unit = {}) {
        // A journey ID that is not cached skips the backend call, and onSuccess is called at once.
        val subscription = synchronized(this) { savedSubscriptions[journeyId] }
        subscription?.journeyId?.let {
            subscriptionClient.deleteSubscription(it, {
                // The entry is removed from memory only after the backend confirms. The disk copy
                // is then rewritten with the remaining cache.
                synchronized(this@JourneySubscriptionStore) {
                    savedSubscriptions.remove(journeyId)
                    subscriptionRepo.saveSubscriptions(savedSubscriptions.values.toList())
                }
                onSuccess()
            }, onError)
        } ?: run { onSuccess() }
    }
}
