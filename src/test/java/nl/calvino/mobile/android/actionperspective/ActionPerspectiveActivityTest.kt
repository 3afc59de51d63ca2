package nl.calvino.mobile.android.actionperspective

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.usabilla.sdk.ubform.Usabilla
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.ActionPerspectivePreferences
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.tapAt
import nl.dortaren.travelplanner.tapAtCentre
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Each test class runs in its own JVM: the app's first instance alone sets up its lifecycle tracking and sheets. */
abstract class ActionPerspectiveScreenTest {
    @get:Rule val app = AppTestRule()
    protected val errors = mutableListOf<Throwable>()

    protected fun texts(activity: android.app.Activity) = visibleTexts(activity).joinToString("\n")

    protected fun waitFor(done: () -> Boolean) {
        settleUntil(done = done)
        settle()
    }

    protected fun startApp() {
        app.application
        ShadowChoreographer.setPaused(true)
        // Firebase sessions finds no bound service under Robolectric; any other uncaught error fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e.stackTrace.none { "firebase.sessions" in it.className }) errors += e }
    }

    protected fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun clickView(root: View, text: String) {
        var view = views(root).first { it is TextView && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        tapAtCentre(view)
    }

    /** Lets [ms] of a phone's time pass with a frame every 16 ms, as its screen runs them. */
    protected fun frames(ms: Long) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** The Compose nodes under [root], laid out first. */
    protected fun composeNodes(root: View) = views(root).filterIsInstance<RootForTest>().onEach { it.measureAndLayoutForTest() }
        .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
}

@RunWith(RobolectricTestRunner::class)
class ActionPerspectiveActivityTest : ActionPerspectiveScreenTest() {
    /**
     * The travel guide of a journey shows the stand-in's message (in its web view) and its option; its helpdesk
     * item opens the helpdesk sheet, which back or a touch on the scrim closes, and the item opens it again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // phone size
    fun travelGuideShowsTheJourneyMessage() {
        startApp()
        val activity = Robolectric.buildActivity(ActionPerspectiveActivity::class.java, ActionPerspectiveActivity.getStartIntent(
            app.application, "/mobile/api/v1/travel-guide/devices/device-1/journeys/J-1", "J-1")).setup().get()
        waitFor { "optionText: OK" in texts(activity) }
        assertTrue(texts(activity), "optionText: OK" in texts(activity))
        fun webViews(v: android.view.View): List<android.webkit.WebView> = if (v is android.webkit.WebView) listOf(v)
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()
        val body = webViews(activity.window.decorView).joinToString { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        assertTrue(body, "Be at the platform 15 minutes before departure. Journey J-1." in body)
        // a touch on the toolbar's helpdesk item opens the helpdesk sheet
        tapAtCentre(activity.findViewById(R.id.helpdesk))
        waitFor { "+31 30 000 0000" in texts(activity) }
        assertTrue(texts(activity), "+31 30 000 0000" in texts(activity))
        // the sheet's texts and buttons (laid out first) keep 16 dp from both screen edges, the buttons span between them
        val margin = 16 * activity.resources.displayMetrics.density
        val right = activity.window.decorView.width - margin
        val shown = composeNodes(activity.findViewById(R.id.bottomSheetView)).filter { SemanticsProperties.Text in it.config }
        assertEquals(3, shown.size)
        shown.forEach { assertEquals(margin, it.boundsInWindow.left, 1f); assertTrue("${it.boundsInWindow}", it.boundsInWindow.right <= right + 1) }
        shown.filter { SemanticsActions.OnClick in it.config }.forEach { assertEquals(right, it.boundsInWindow.right, 1f) }

        // with frames running as on a phone, back closes the sheet; the item opens it again, and a touch on the scrim
        // (mid-way between the top of the sheet's view and the sheet's own top) closes it
        activity.onBackPressedDispatcher.onBackPressed()
        frames(1000)
        assertTrue(texts(activity), "+31 30 000 0000" !in texts(activity) && !activity.isFinishing)
        tapAtCentre(activity.findViewById(R.id.helpdesk))
        waitFor { "+31 30 000 0000" in texts(activity) }
        val sheetView = activity.findViewById<View>(R.id.bottomSheetView)
        val top = IntArray(2).also { sheetView.getLocationInWindow(it) }[1]
        tapAt(activity.window.decorView, sheetView.width / 2f, (top + composeNodes(sheetView).single { SemanticsActions.Dismiss in it.config }.boundsInWindow.top) / 2)
        frames(1000)
        assertTrue(texts(activity), "+31 30 000 0000" !in texts(activity))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}

@RunWith(RobolectricTestRunner::class)
class ActionPerspectiveFromBookingListTest : ActionPerspectiveScreenTest() {
    /** The travel guide from the list's card menu: a departed booking's guide offers the helpdesk, delay compensation and feedback. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @Test
    @Config(qualifiers = "w411dp-h891dp") // phone size
    fun travelGuideOfADepartedBookingOffersItsOptions() {
        startApp()
        BookingRepositoryImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        GlobalContext.get().get<ConfigurationRepository>().loadConfiguration("token")
        val repository = GlobalContext.get().get<BookingRepository>()
        val import = CoroutineScope(Dispatchers.IO).async {
            repository.importBooking("NSIPAST", "traveller@example.com")
            repository.refreshBookings(true)
            repository.getBookings().first().single()
        }
        waitFor { import.isCompleted }
        val list = Robolectric.buildActivity(BookingListActivity::class.java, BookingListActivity.getStartIntent(
            app.application, bookingListState = BookingListActivity.BookingListState.PAST)).setup().get()
        waitFor { "Frankfurt (Main) Hbf" in texts(list) }
        clickOn(list, list.getString(R.string.helpdesk_menu))
        waitFor { shadowOf(list).peekNextStartedActivity() != null }
        val guide = Robolectric.buildActivity(ActionPerspectiveActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { "Claim delay compensation" in texts(guide) }

        assertTrue(texts(guide), "Contact the helpdesk" in texts(guide))
        // each touch on "Claim delay compensation" opens its page once
        repeat(2) { clickView(guide.window.decorView, "Claim delay compensation") }
        frames(1000)
        val url = guide.getString(R.string.delay_compensation_url)
        assertEquals(listOf(url, url), generateSequence { shadowOf(guide).nextStartedActivity }.map { it.dataString }.toList())

        // 3 s after "OK" the guide asks for feedback, and the prompt stays while the screen's frames run on
        clickView(guide.window.decorView, "OK")
        val prompt = guide.getString(R.string.feedback_request_action)
        waitFor { prompt in texts(guide) }
        frames(3000)
        assertTrue(texts(guide), prompt in texts(guide))
        val at = composeNodes(guide.window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { prompt in it.text } }.boundsInWindow.center
        tapAt(guide.window.decorView, at.x, at.y)
        waitFor { (guide as FragmentActivity).supportFragmentManager.findFragmentByTag("UsabillaFormFragment") != null }
        val form = (guide as FragmentActivity).supportFragmentManager.findFragmentByTag("UsabillaFormFragment") as DialogFragment
        views(form.requireView()).filterIsInstance<EditText>().single().setText("Clear guidance")
        clickView(form.requireView(), "Send")
        assertTrue(Usabilla.sentFeedback.toString(), Usabilla.sentFeedback.any { "Clear guidance" in it })
        assertTrue(ActionPerspectivePreferences().isFeedbackActionPerspectiveSubmitted(import.getCompleted().journeyId!!))
        val submitted = guide.getString(R.string.feedback_confirmation_title)
        waitFor { submitted in texts(guide) }
        frames(1000)
        assertTrue(texts(guide), submitted in texts(guide))

        // the option "Contact the helpdesk" opens the helpdesk sheet
        clickView(guide.window.decorView, "Contact the helpdesk")
        waitFor { "+31 30 000 0000" in texts(guide) }
        assertTrue(texts(guide), "+31 30 000 0000" in texts(guide))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
