package nl.dortaren.travelplanner.mytrips.tickets

import android.content.Intent
import android.widget.ViewFlipper
import nl.calvino.external.BarcodeTicketType
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketCollectionData
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketRowData
import nl.dortaren.travelplanner.mytrips.bookingdetail.tickets.TicketsRowView
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ticket screen, opened as a booking's seat button opens it, shows the passenger with the seat side turned up. */
@RunWith(RobolectricTestRunner::class)
class TicketsActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun seatButtonOpensTheTicketOnItsSeatSide() {
        val row = BookingDetailTicketRowData("Ann Smith", "12", "5", "ABC123", "", "2", BarcodeTicketType.ETICKET)
        val intent = Intent(app.application, TicketsActivity::class.java).putExtra("show_seats", true)
            .putExtra("barcode", row).putExtra("barcodes", BookingDetailTicketCollectionData(listOf(row)))
        val activity = Robolectric.buildActivity(TicketsActivity::class.java, intent).setup().get()
        settle()
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).any { it.endsWith(": Ann Smith") })
        assertEquals(R.id.back, activity.findViewById<ViewFlipper>(R.id.ticketFlipper).currentView.id)
        // The older ticket row (no screen of this version places it) opens the same screen on the ticket side.
        TicketsRowView(activity, row, BookingDetailTicketCollectionData(listOf(row))).findViewById<android.view.View>(R.id.topLayout).performClick()
        assertEquals(false, shadowOf(activity).nextStartedActivity.getBooleanExtra("show_seats", true))
    }
}
