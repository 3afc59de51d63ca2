/*
 * Registers the feedback manager and its Usabilla-backed handler as Koin singletons that are
 * created only when first requested.
 */
package nl.dortaren.travelplanner.feedback

import com.usabilla.sdk.ubform.Usabilla
import nl.dortaren.travelplanner.util.Versions
import org.koin.dsl.module

object FeedbackModule {
    val module = module(createdAtStart = false) {
        single { FeedbackManager(arrayListOf(get<UsabillaFeedbackManager>())) }
        single { UsabillaFeedbackManager(usabilla()) }
    }

    private fun usabilla(): Usabilla? {
        // When the version check fails, the handler gets null and its calls do nothing.
        return if (Versions.isOreoOfNewer()) {
            Usabilla
        } else null
    }
}
