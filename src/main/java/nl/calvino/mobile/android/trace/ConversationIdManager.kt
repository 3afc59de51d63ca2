package nl.calvino.mobile.android.trace

import android.app.Activity
import android.app.Application
import android.os.Bundle
import nl.dortaren.travelplanner.pushnotifications.NotificationListener

/**
 * Takes over the conversation id that a push notification put in the intent of the screen it
 * opens, so the requests that follow are traced under the push's conversation.
 */
class ConversationIdManager(application: Application) : Application.ActivityLifecycleCallbacks {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.intent?.let { NotificationListener.setConversationIdFromIntent(it) }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
