/*
 * Opens TicketsActivity when a ticket button is clicked. It passes the clicked row, the whole
 * ticket collection, and whether the seat button was the one pressed.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import android.content.Context
import android.content.Intent
import android.view.View

import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketCollectionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketRowData
import nl.dortaren.travelplanner.mybookings.tickets.TicketsActivity

class OnTicketButtonClickListener(
    private val context: Context,
    private val data: TicketRowData,
    private val TICKETS: TicketCollectionData,
    private val seatButtonPressed: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(context, TicketsActivity::class.java)
        // The receiving activity can only read these values under these exact keys.
        intent.putExtra("show_seats", seatButtonPressed)
        intent.putExtra("barcode", data)
        intent.putExtra("barcodes", TICKETS)
        context.startActivity(intent)
    }
}
