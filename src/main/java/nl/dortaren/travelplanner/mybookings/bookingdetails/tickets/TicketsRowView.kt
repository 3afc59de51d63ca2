/*
 * Renders one passenger's ticket as a row. It inflates the ticket item layout into itself, caches
 * the child views, then fills them from the TicketRowData it was given. Construction runs inflate,
 * lookup and fill in that order, so the lateinit fields are set before they are read. createView
 * then picks one of three layouts: a message, a single tappable row when the seat map is empty, or
 * separate seat and ticket buttons.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import nl.nshispeed.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketCollectionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketRowData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.showTicketMessage
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.components.textview.TextViewExtended

/**
 * The ticket collection is only passed on to the click listeners, together with the row's own
 * ticket.
 */
class TicketsRowView(
        context: Context,
        private val currentTicket: TicketRowData,
        private val ticketCollection: TicketCollectionData,
) : FrameLayout(context) {

    private lateinit var topLayout: RelativeLayout

    private lateinit var baseLayout: RelativeLayout

    private lateinit var nameTextView: TextViewExtended

    private lateinit var descriptionTextView: TextViewExtended

    private lateinit var messageTextView: TextViewExtended

    private lateinit var ticketLabelTextView: TextViewExtended

    private lateinit var buttonView : LinearLayout

    private lateinit var buttonSeatView : LinearLayout

    private lateinit var buttonTicketView : LinearLayout

    init {
        initLayout(context)
    }

    /**
     * Looks up the child views in the inflated layout; a cast throws if an id is missing or
     * belongs to another view type.
     */
    fun setView() {
        nameTextView = findViewById(R.id.name) as TextViewExtended
        descriptionTextView = findViewById(nl.dortaren.travelplanner.R.id.description) as TextViewExtended
        ticketLabelTextView = findViewById(nl.dortaren.travelplanner.R.id.ticketLabel) as TextViewExtended
        messageTextView = findViewById(R.id.messageView) as TextViewExtended
        topLayout = findViewById(nl.dortaren.travelplanner.R.id.topLayout) as RelativeLayout
        baseLayout = findViewById(nl.dortaren.travelplanner.R.id.layout) as RelativeLayout
        buttonView = findViewById(nl.dortaren.travelplanner.R.id.buttonView) as LinearLayout
        buttonSeatView = findViewById(nl.dortaren.travelplanner.R.id.buttonSeat) as LinearLayout
        buttonTicketView = findViewById(nl.dortaren.travelplanner.R.id.buttonTicket) as LinearLayout
    }

    fun initLayout(context: Context) {
        // Attaching the layout to this view makes its children reachable through findViewById in
        // setView.
        View.inflate(context, nl.dortaren.travelplanner.R.layout.view_mybookings_ticketitem, this)
        setBackgroundColor(ColorUtil.getColor(context, nl.dortaren.travelplanner.R.color.ns_white))
        // setView must run before createView, because createView reads the lateinit fields and
        // would throw if they were unset.
        setView()
        createView()
    }

    fun createView() {
        nameTextView.text(currentTicket.passengerName)
        nameTextView.setVisibility(View.VISIBLE)

        // A null description is shown as empty text.
        descriptionTextView.text(TicketDescriptionUtil.generateDescription(currentTicket) ?: "")

        // The message starts hidden, and only the message branch makes it visible.
        messageTextView.setVisibility(View.GONE)

        // The message check comes before the seat map check, so a ticket with a message and seats
        // still gets no buttons.
        if (showTicketMessage(currentTicket)) {
            showMessage()
        } else if (currentTicket.seatMap.isEmpty()) {
            showDefaultSetup()
        } else {
            showSeatMapTicket()
        }
    }

    private fun showSeatMapTicket() {
        ticketLabelTextView.setVisibility(View.GONE)
        buttonView.setVisibility(View.VISIBLE)
        // Both buttons use the same listener class; the last argument is true for the seat button
        // and false for the ticket button.
        buttonSeatView.setOnClickListener(OnTicketButtonClickListener(context, currentTicket, ticketCollection, true))
        buttonTicketView.setOnClickListener(OnTicketButtonClickListener(context, currentTicket, ticketCollection, false))
    }

    private fun showMessage() {
        messageTextView.setVisibility(View.VISIBLE)
        ticketLabelTextView.setVisibility(View.GONE)
        buttonView.setVisibility(View.GONE)
    }

    private fun showDefaultSetup() {
        descriptionTextView.setVisibility(View.VISIBLE)
        buttonView.setVisibility(View.GONE)
        ticketLabelTextView.setVisibility(View.VISIBLE)
        // With the buttons hidden, the whole top area becomes tappable, using the same false flag
        // as the ticket button.
        topLayout.setOnClickListener(OnTicketButtonClickListener(context, currentTicket, ticketCollection, false))
    }
}
