/*
 * Opens TicketsActivity on click. The tapped row, the whole ticket collection and a flag saying
 * whether the seat button was pressed go along as intent extras.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tickets

import android.content.Context
import android.content.Intent
import android.view.View
import java.io.Serializable
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketCollectionData
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketRowData
import nl.dortaren.travelplanner.mytrips.tickets.TicketsActivity

class OnTicketButtonClickListener(private val context: Context, private val data: BookingDetailTicketRowData, private val tickets: BookingDetailTicketCollectionData, private val seatButtonPressed: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(context, TicketsActivity::class.java)

        // True when the seat button was used, so the activity can show seats rather than the
        // ticket.
        intent.putExtra("show_seats", seatButtonPressed)
        // The as casts throw ClassCastException at click time if these objects are not
        // Serializable.
        intent.putExtra("barcode", data as Serializable)
        intent.putExtra("barcodes", tickets as Serializable)
        context.startActivity(intent)
    }
}
