/*
 * Wraps the BlueConic client, fetched on each call from BlueConicClientFactory for the given
 * activity, to set or trim profile values, record page-view events and publish custom events.
 * Screen tracking and event publishing both go through createEvent, which records a PAGEVIEW event
 * with the screen name as an attribute. publishEvent first records a page view for a placeholder
 * screen. Then, on the injected dispatcher, it polls for a profile id and publishes the custom
 * event only once one appears, logging a failure otherwise.
 */
package nl.dortaren.travelplanner.tracker

import android.app.Activity
import com.blueconic.BlueConicClient
import com.blueconic.BlueConicClientFactory
import com.blueconic.plugin.events.AdvancedEvent
import com.blueconic.plugin.events.BlueConicEventFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.calvino.logger.LogUtil

class BlueConicUtil(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    companion object {
        private const val TAG = "BlueConicUtil"
        private const val EVENT_TAG = "#bc"
        private const val PAGE_VIEW_EVENT_TAG = "PAGEVIEW"
        private const val SCREEN_NAME = "screenName"
        private const val DUMMY_SCREEN = "dummyScreen"
    }

    /**
     * Polls the client's profile id every 100 ms. With a timeout of 10000 it gives up after
     * roughly 10.1 s, because the time check runs only after each delay. A null client yields
     * failure once the timeout passes.
     */
    private suspend fun waitForProfileID(myBlueConicClient: BlueConicClient?, timeout: Long): Result<String> {
        val start = System.currentTimeMillis()
        while (true) {
            val profileId = myBlueConicClient?.profileId
            if (profileId != null) {
                return Result.success(profileId)
            }
            delay(100)
            if (System.currentTimeMillis() - start > timeout) {
                return Result.failure(Exception("Timeout waiting for profileId"))
            }
        }
    }

    fun publishEvent(activity: Activity, key: String, value: String) {
        // The key gets the #bc prefix, so key "trip" becomes event "#bctrip".
        val event = EVENT_TAG + key
        LogUtil.i(TAG, "About to publishEvent event with $key called with value $value")
        val advancedEvent = AdvancedEvent(event, arrayListOf(value))

        val myBlueConicClient: BlueConicClient? = BlueConicClientFactory.getInstance(activity)
        // A page view is recorded synchronously before the custom event is queued.
        createEvent(myBlueConicClient!!, DUMMY_SCREEN)

        val eventManager = BlueConicEventFactory.getInstance(myBlueConicClient)

        // Publishing runs asynchronously, so this method returns before the event is sent.
        GlobalScope.launch(dispatcher) { // start a new coroutine with custom dispatcher
            val result = waitForProfileID(myBlueConicClient, 10000)
            if (result.isSuccess) {
                eventManager.publish(advancedEvent)
                LogUtil.d(
                    TAG,
                    "Published event: " + event + " with value: " + value + " for blueconic profileId: " + myBlueConicClient.profileId + " --> done"
                )
            } else {
                LogUtil.e(TAG, "Failed to publish event: " + event + " with value: " + value)
            }
        }
    }

    fun setProfileValue(activity: Activity, key: String, value: String) {
        val myBlueConicClient = BlueConicClientFactory.getInstance(activity)
        myBlueConicClient.setProfileValue(key, value)
        LogUtil.d(TAG, "setProfileValue name: " + key + " value: " + value + " for blueconic profileId: " + myBlueConicClient?.profileId + " --> done")
    }

    fun removeValueFromProfileValues(activity: Activity, key: String, value: String) {
        val myBlueConicClient = BlueConicClientFactory.getInstance(activity)
        val profileValues = myBlueConicClient.getProfileValues(key)
        // Drops value from the fetched values, then writes the full collection back, replacing the
        // key's values.
        profileValues.remove(value)
        myBlueConicClient.setProfileValues(key, profileValues)
        LogUtil.d(TAG, "removeValueFromProfileValues name: " + key + " value: " + value + " for blueconic profileId: " + myBlueConicClient?.profileId + " --> done")
    }

    fun trackScreenEvent(activity: Activity, screenName: String) {
        val myBlueConicClient = BlueConicClientFactory.getInstance(activity)
        createEvent(myBlueConicClient!!, screenName)
        LogUtil.d(TAG, "Track screen name: " + screenName + " for blueconic profileId: " + myBlueConicClient.profileId + " --> done")
    }

    private fun createEvent(client: BlueConicClient, screenName: String) {
        val attributes = HashMap<String, String?>()
        attributes[SCREEN_NAME] = screenName
        client.createEvent(PAGE_VIEW_EVENT_TAG, attributes)
    }
}
