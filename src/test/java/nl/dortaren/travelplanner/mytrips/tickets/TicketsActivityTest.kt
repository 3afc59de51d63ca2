package nl.dortaren.travelplanner.mytrips.tickets

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ViewFlipper
import nl.calvino.external.BarcodeTicketType
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketCollectionData
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketRowData
import nl.dortaren.travelplanner.mytrips.bookingdetail.tickets.TicketsRowView
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.tapAtCentre
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The ticket screen, opened as a booking's seat button opens it, shows the passenger with the seat side turned up, a page dot per ticket and a close bar that a touch closes. */
@RunWith(RobolectricTestRunner::class)
class TicketsActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    @Config(qualifiers = "w411dp-h891dp") // phone size
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun seatButtonOpensTheTicketOnItsSeatSide() {
        val row = BookingDetailTicketRowData("Ann Smith", "12", "5", "ABC123", "", "2", BarcodeTicketType.ETICKET)
        val other = BookingDetailTicketRowData("Bob Smith", "12", "6", "ABC124", "", "2", BarcodeTicketType.ETICKET)
        val intent = Intent(app.application, TicketsActivity::class.java).putExtra("show_seats", true)
            .putExtra("barcode", row).putExtra("barcodes", BookingDetailTicketCollectionData(listOf(row, other)))
        val activity = Robolectric.buildActivity(TicketsActivity::class.java, intent).setup().get()
        settle()
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).any { it.endsWith(": Ann Smith") })
        assertEquals(R.id.back, activity.findViewById<ViewFlipper>(R.id.ticketFlipper).currentView.id)
        // One dot shows per ticket: across the screen at the indicator's middle, two runs of pixels unlike the background.
        val screen = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(Canvas(screen))
        val dots = activity.findViewById<View>(R.id.pageIndicator)
        val at = IntArray(2).also { dots.getLocationInWindow(it) }
        val line = (0 until screen.width).map { screen.getPixel(it, at[1] + dots.height / 2) }
        assertEquals(2, line.zipWithNext().count { (a, b) -> a == line[0] && b != line[0] })
        // The close bar shows its word and a touch at its centre closes the screen.
        val close = activity.findViewById<View>(R.id.close)
        assertTrue(visibleTexts(activity).any { it.endsWith("#closeText: " + activity.getString(R.string.tickets_close)) })
        tapAtCentre(close)
        assertTrue(activity.isFinishing)
        // The older ticket row (no screen of this version places it) opens the same screen on the ticket side.
        TicketsRowView(activity, row, BookingDetailTicketCollectionData(listOf(row))).findViewById<android.view.View>(R.id.topLayout).performClick()
        assertEquals(false, shadowOf(activity).nextStartedActivity.getBooleanExtra("show_seats", true))
    }
}
