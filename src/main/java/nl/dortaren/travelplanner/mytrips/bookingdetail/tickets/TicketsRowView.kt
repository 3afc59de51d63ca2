/*
 * Builds the view for one ticket row: the passenger name, a description and one of three layouts.
 * showTicketMessage decides first, so message rows get the message layout and no button wiring. Of
 * the others, rows with an empty seat map get the ticket label and a tappable top area, and the
 * rest get separate seat and ticket buttons. Every one of these targets opens TicketsActivity
 * through OnTicketButtonClickListener. init runs inflate, then setView, then createView, and this
 * order matters because the lateinit fields throw if they are read before setView assigns them.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tickets

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketCollectionData
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketDescriptionUtil
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketRowData
import nl.dortaren.travelplanner.mytrips.bookingdetail.showTicketMessage
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.components.textview.TextViewExtended

class TicketsRowView(context: Context, private val currentTicket: BookingDetailTicketRowData, private val ticketCollection: BookingDetailTicketCollectionData) : FrameLayout(context) {

    private lateinit var nameTextView: TextViewExtended
    private lateinit var descriptionTextView: TextViewExtended
    private lateinit var ticketLabelTextView: TextViewExtended
    private lateinit var messageTextView: TextViewExtended
    private lateinit var topLayout: RelativeLayout
    private lateinit var baseLayout: RelativeLayout
    private lateinit var buttonView: LinearLayout
    private lateinit var buttonSeatView: LinearLayout
    private lateinit var buttonTicketView: LinearLayout

    init {
        initLayout(context)
    }

    /**
     * Only works after the layout has been inflated into this view; before that the lookups find
     * nothing.
     */
    fun setView() {
        nameTextView = findViewById(R.id.name)
        descriptionTextView = findViewById(R.id.description)
        ticketLabelTextView = findViewById(R.id.ticketLabel)
        messageTextView = findViewById(R.id.messageView)
        topLayout = findViewById(R.id.topLayout)
        baseLayout = findViewById(R.id.layout)
        buttonView = findViewById(R.id.buttonView)
        buttonSeatView = findViewById(R.id.buttonSeat)
        buttonTicketView = findViewById(R.id.buttonTicket)
    }


    fun initLayout(context: Context) {
        // Inflates directly into this FrameLayout, so findViewById on this view can find the row's
        // children.
        inflate(context, R.layout.view_mybookings_ticketitem, this)
        setBackgroundColor(ColorUtil.getColor(context, nl.calvino.components.R.color.ns_white))

        setView()
        createView()

    }

    fun createView() {
        nameTextView.text(currentTicket.passengerName)
        nameTextView.visibility = VISIBLE

        // A null description becomes an empty text instead of failing.
        descriptionTextView.text(BookingDetailTicketDescriptionUtil.generateDescription(ticket = currentTicket) ?: "")

        // The message is hidden first, and only showMessage makes it visible again.
        messageTextView.visibility = GONE

        // The message check comes before the seat map check, so a message row never gets buttons,
        // whatever its seat map.
        if (showTicketMessage(currentTicket) ) {
            showMessage()
        } else if (currentTicket.seatMap.isEmpty()) {
            showDefaultSetup()
        } else {
            showSeatMapTicket()
        }
    }

    private fun showSeatMapTicket() {
        ticketLabelTextView.visibility = GONE
        buttonView.visibility = VISIBLE
        // Both buttons open the same activity with the same data; only the seat flag differs (true
        // here, false below).
        buttonSeatView.setOnClickListener(OnTicketButtonClickListener(context, currentTicket, ticketCollection, true))
        buttonTicketView.setOnClickListener(OnTicketButtonClickListener(context, currentTicket, ticketCollection, false))
    }

    private fun showMessage() {
        messageTextView.visibility = VISIBLE
        ticketLabelTextView.visibility = GONE
        // No click listener is set for message rows, so this view makes nothing tappable for them.
        buttonView.visibility = GONE
    }

    private fun showDefaultSetup() {
        descriptionTextView.visibility = VISIBLE
        buttonView.visibility = GONE
        ticketLabelTextView.visibility = VISIBLE
        // The whole top area opens the ticket, with the seat flag false.
        topLayout.setOnClickListener(OnTicketButtonClickListener(context, currentTicket, ticketCollection, false))
    }

}
