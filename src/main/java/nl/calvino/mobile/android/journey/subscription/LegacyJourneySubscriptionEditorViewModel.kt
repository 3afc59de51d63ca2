/*
 * Keeps the subscription for one saved journey, the one named by the descriptor passed in, and
 * reports results to the screen through three LiveData fields. A save sets saveInProgress to true.
 * The store's callbacks then either publish the saved subscription or a string resource id for an
 * error, and clear the flag in both cases. A delete reports only failures. Because the callbacks
 * assign with value, LiveData requires them to run on the main thread.
 */
package nl.calvino.mobile.android.journey.subscription

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import nl.calvino.components.R
import nl.calvino.external.JourneySubscription
import nl.calvino.networking.journey.subscription.isActive
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LegacyJourneySubscriptionEditorViewModel(
    private val journeySubscriptionStore: JourneySubscriptionStore,
    private val journeyIdDescriptor: JourneyIdDescriptor,
    val transfers: Boolean,
    val readyToGo: Boolean,
    val savedTripsMessage: Boolean
) {
    val subscriptionData = MutableLiveData<JourneySubscription>()
    val errorData = MutableLiveData<Int>()
    val saveInProgress = MutableLiveData<Boolean>()
    /**
     * Reads straight from the store on every call, not from subscriptionData, so it can differ
     * from what observers last received.
     */
    fun getJourneySubscription(): JourneySubscription = journeySubscriptionStore.getSubscriptionForSavedJourney(journeyIdDescriptor)

    fun saveSubscription(subscription: JourneySubscription) {
        saveInProgress.value = true
        journeySubscriptionStore.saveSubscription(journeyIdDescriptor, subscription, onError = {
            LOGGER.error("Could not save subscription: {}", it)
            errorData.value = R.string.subscription_save_error
            saveInProgress.value = false
        }, onSuccess = {
            subscriptionData.value = it
            saveInProgress.value = false
        })
    }
    /**
     * Removes only the subscriptionData observers; observers of errorData and saveInProgress stay
     * attached.
     */
    fun destroy(lifecycleOwner: LifecycleOwner) {
        subscriptionData.removeObservers(lifecycleOwner)
    }

    fun isSubscriptionActive(): Boolean {
       // The && short-circuits, so getSubscriptionForSavedJourney is only reached once
       // hasSubscription is true.
       return journeySubscriptionStore.hasSubscription(journeyIdDescriptor)
                && journeySubscriptionStore.getSubscriptionForSavedJourney(journeyIdDescriptor).isActive()
    }

    fun deleteSubscription() {
        // Only a failure callback is passed, so a successful delete leaves subscriptionData
        // holding its last value.
        journeySubscriptionStore.deleteSubscription(journeyIdDescriptor) {
            LOGGER.error("Could not delete subscription: {}", it)
            errorData.value = R.string.subscription_delete_error
        }
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(LegacyJourneySubscriptionEditorViewModel::class.java)
    }
}
