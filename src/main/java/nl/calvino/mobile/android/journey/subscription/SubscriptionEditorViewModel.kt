/*
 * Holds one journey's subscription settings for the editor and wraps the store's lookup, save and
 * delete calls for that journey. Save progress, saved results and error message resource ids are
 * published through LiveData fields that the UI observes.
 */
package nl.calvino.mobile.android.journey.subscription

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import nl.nshispeed.R
import nl.calvino.mobile.api.models.journey.JourneySubscription
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SubscriptionEditorViewModel(private val subscriptionStore: JourneySubscriptionStore,
                                  private val journeyIdDescriptor: JourneyIdDescriptor,
                                  val transfers: Boolean,
                                  val readyToGo: Boolean,
                                  val savedTripsMessage: Boolean) {

    /**
     * Fetched from the store on every access rather than cached.
     */
    val subscription: JourneySubscription
        get() = subscriptionStore.getSubscription(journeyIdDescriptor)

    val subscriptionData = MutableLiveData<JourneySubscription>()
    val errorData = MutableLiveData<Int>()
    val saveInProgress = MutableLiveData<Boolean>()

    /**
     * Builds a fresh subscription with its defaults and saves it through the same path as an edit.
     */
    fun createSubscription() {
        val subscription = JourneySubscription().apply {
            setDefaults()
        }

        saveSubscription(subscription)
    }

    fun saveSubscription(subscription: JourneySubscription) {
        // saveInProgress is raised before the store call and lowered in both callbacks, so it
        // stays true until one of them runs.
        saveInProgress.value = true

        subscriptionStore.saveSubscription(
            journeyIdDescriptor,
            subscription,
            { savedSubscription: JourneySubscription ->
                subscriptionData.value = savedSubscription
                saveInProgress.value = false
            },
            { error: String ->
                LOGGER.error("Could not save subscription: {}", error)
                // The error is published as a string resource id; the store's own message goes
                // only to the log.
                errorData.value = R.string.subscription_save_error
                saveInProgress.value = false
            }
        )
    }

    fun destroy(lifecycleOwner: LifecycleOwner) {
        // Only subscriptionData observers are removed; observers of errorData and saveInProgress
        // are left in place.
        subscriptionData.removeObservers(lifecycleOwner)
    }

    fun isSubscriptionActive() : Boolean {
        // The && short-circuits, so getSubscription is called only after hasSubscription reports
        // that a subscription exists.
        return subscriptionStore.hasSubscription(journeyIdDescriptor) && subscriptionStore.getSubscription(journeyIdDescriptor).isActive
    }

    /**
     * Only failure is reported, through errorData, and a delete never changes saveInProgress.
     */
    fun deleteSubscription() {
        subscriptionStore.deleteSubscription(
                journeyIdDescriptor
        ) { error: String ->
            LOGGER.error("Could not delete subscription: {}", error)
            errorData.value = R.string.subscription_delete_error
        }
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(SubscriptionEditorViewModel::class.java)
    }
}
