package nl.dortaren.travelplanner

import android.app.Activity
import android.content.Intent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test (surefire runs it only when named: -Dtest=Launch): launches TalnolorApp (or -Dlaunch=<activity class>, with
 * -Dextras=key=value,... ) under Robolectric, follows the activities it starts, and for each shown screen
 * prints its texts and writes target/screenshots/<Activity>.png. The app runs against the backend stand-in, environment LOCAL (AppTestRule).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // phone size
class Launch {
    @get:Rule val appRule = AppTestRule()

    @Test
    fun launch() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // frames every 16 ms of clock time (Home asks frame after frame)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        val name = System.getProperty("launch")?.takeIf { it.isNotBlank() } ?: "de.talnolor.main.TalnolorApp"
        val intent = Intent().setClassName(app, name)
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            when {
                v == "true" || v == "false" -> intent.putExtra(k, v.toBoolean())
                v.toIntOrNull() != null -> intent.putExtra(k, v.toInt())
                else -> intent.putExtra(k, v)
            }
        }
        var next: Intent? = intent
        var shown = 0
        while (next?.component != null && shown < 8) { // an implicit intent (e.g. the permission request) is not followed
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            settle()
            shown++
            if (!activity.isFinishing) {
                println("=== ${cls.name}, title \"${activity.title}\"")
                visibleTexts(activity).forEach { println(it) }
                println("=== screenshot: " + screenshot(activity, cls.simpleName).path)
            } else println("=== ${cls.name} finished itself")
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }
}
