/*
 * Uses the booking detail screen harness to test reminders. With notifications granted, one test
 * opens the timetable tab, goes from the alert bar to the reminder editor, sets a departure lead
 * time of 20 in the wheel picker and saves. It then polls the backend's subscription list until
 * this journey's departureNotificationLeadTime is 20. A second test builds a reminder for a
 * booking whose detail has an empty itinerary and checks its dnr. Compose content is driven
 * through semantics actions and laid out between steps, because Robolectric draws no frames.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import nl.calvino.external.Booking
import nl.calvino.external.BookingDetail
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.managers.BookingRepository
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Inherits the harness's setup, so only one screen test here touches the shared booking data.
 */
class BookingAlertRemindersTest : BookingDetailScreenTest() {
    /** The alert bar's arrow opens the reminder editor; a departure reminder picked there is saved at the server. */
    @Test
    fun departureReminderPickedInTheEditorIsSaved() {
        // Without this grant the bar shows the disabled state, which opens the system settings
        // instead of the editor.
        shadowOf(app.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = open(BookingDetailTabEnum.TIMETABLE)
        // The journey id is read through the repository off the main thread while the looper is
        // pumped; it is later matched against the server's list.
        val journeyId = pumped { GlobalContext.get().get<BookingRepository>().getBookings().first().single().journeyId!! }
        waitFor { "Booking detail disruption nofification switch text" in texts(activity) }
        clickOn(activity, "Booking detail disruption nofification switch text")
        // layOut runs before each check because a newly opened route stays unmeasured without a
        // frame, and its texts would not be found.
        waitFor { layOut(activity); "Trip notifications departure" in texts(activity) }
        clickOn(activity, "Trip notifications departure")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // In the wheel picker: spin to 20, then OK. Robolectric cannot spin the wheel; its shadow hands out the listener a spin calls.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val wheel = views(picker).filterIsInstance<NumberPicker>().single()
        // The old value is kept so the listener gets the same arguments a real spin would give it.
        val from = wheel.value
        // NumberPicker's value is an index into displayedValues, so "20" is looked up by position;
        // indexOf gives -1 if it is absent.
        wheel.value = wheel.displayedValues.indexOf("20")
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, from, wheel.value)
        // The OK button lives in the dialog's own Compose root, so it is clicked through that
        // window's decor view.
        click(picker, "Ok button")
        // The editor's reminder line now shows the picked 20 minutes.
        waitFor { layOut(activity); "20 Trip notifications reminder min" in texts(activity) }
        clickOn(activity, "Trip notifications save")
        // Re-reads the server's list on every call and picks this journey's entry; single throws
        // if the entry is missing or appears twice.
        val saved = { JSONArray(subscribedJourneys()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.single { it.getString("journeyId") == journeyId } }
        waitFor { saved().getInt("departureNotificationLeadTime") == 20 }
        // waitFor returns quietly on timeout, so this assertion is what fails, and it prints the
        // server's whole list.
        assertEquals(subscribedJourneys(), 20, saved().getInt("departureNotificationLeadTime"))
        // Any uncaught error collected by the harness's handler fails the test here.
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun reminderOfABookingWithoutLegsIsThePlaceholder() {
        // With an empty itinerary the reminder is still built, but its dnr is not taken from the
        // booking's "ABC123".
        val reminder = BookingDetailReminderFactory().createBookingReminderInformation("key", BookingDetail(itinerary = emptyList()), Booking(dnr = "ABC123"), false)
        assertEquals("", reminder.dnr)
    }

    /**
     * Flattens the view tree depth first, the view itself first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the Compose node in [window] showing [text], or its nearest clickable ancestor. */
    private fun click(window: View, text: String) {
        // Depth-first search for the first node whose text contains [text] as a substring.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }) n else n.children.firstNotNullOfOrNull { find(it) }
        var n = find(root(window)!!.semanticsOwner.rootSemanticsNode)
        // Walks up to the nearest ancestor with a click action, because the text node may sit
        // inside the clickable element.
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The condition never holds, so this just settles the screen for 300 ms.
        waitFor(300) { false }
    }
}
