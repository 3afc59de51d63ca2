/*
 * Sends a feedback event to every registered handler. It can first add the device language to the
 * event name, and it logs the event before sending it.
 */
package nl.dortaren.travelplanner.feedback

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import org.slf4j.LoggerFactory

class FeedbackManager(private val listeners: List<FeedbackHandler>) {

    fun sendFeedbackEvent(context: Context, event: String, appendLocale: Boolean) {
        // For example, the event "search" with an English default locale becomes "search-en".
        val currentEvent = if (appendLocale) {
            event + "-" + Locale.getDefault().language
        } else {
            event
        }
        LOGGER.info("Event sent -> $currentEvent")

        // Handlers need an activity, so for any other context the event is logged but no handler
        // receives it.
        if (context is AppCompatActivity) {
            listeners.forEach { feedbackHandler ->
                feedbackHandler.sendFeedbackEvent(context, currentEvent)
            }
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(FeedbackManager::class.java)
    }
}
