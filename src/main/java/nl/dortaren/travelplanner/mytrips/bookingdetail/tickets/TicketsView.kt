/*
 * Builds a ticket overview with pull-to-refresh: on construction it inflates its layout, keeps
 * references to three child views and fills them from the given list. update rebuilds the same
 * content later. Each list entry adds an origin separator, then one row per ticket, then a
 * destination separator. A graphical summary built from the whole list replaces the previous one.
 * Callers hook refresh in with setRefreshListener and end the spinner through update or
 * setRefreshState.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tickets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketCollectionData
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketData

class TicketsView constructor(
    context: Context,
    private val bookingDetailTicketDataList: ArrayList<BookingDetailTicketData>
) : FrameLayout(context) {

    /**
     * These three are set in initLayout before any other method runs, and every method below
     * force-unwraps them.
     */
    private var ticketRows: LinearLayout? = null
    private var graphicalTicketLayout: FrameLayout? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    init {
        initLayout()
    }

    private fun initLayout() {
        val view = View.inflate(context, R.layout.view_mybookings_tickets, this)
        ticketRows = view.findViewById(R.id.records)
        graphicalTicketLayout = view.findViewById(R.id.graphicalTicketLine)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        createViews(bookingDetailTicketDataList)
    }

    private fun createViews(bookingDetailTicketDataList: ArrayList<BookingDetailTicketData>) {
        // Clearing first stops a later update from appending new rows under the old ones.
        ticketRows!!.removeAllViews()

        val graphicalView = GraphicalTicketsView(context, bookingDetailTicketDataList)

        bookingDetailTicketDataList.forEach {
            ticketRows!!.addView(TicketsSeparatorView(context, TicketsSeparatorViewData(it.origin!!)))

            // Each row receives the full ticket list of its entry as its collection, not only its
            // own ticket.
            it.tickets.forEach { ticketData ->
                ticketRows!!.addView(
                    TicketsRowView(
                        context,
                        ticketData,
                        BookingDetailTicketCollectionData(ticketRows = it.tickets)
                    )
                )
            }

            ticketRows!!.addView(TicketsSeparatorView(context, TicketsSeparatorViewData(it.destination ?: "")))
        }

        // The graphical view is replaced rather than added, so at most one summary is shown.
        graphicalTicketLayout!!.removeAllViews()
        graphicalTicketLayout!!.addView(graphicalView)
    }

    fun update(bookingDetailTicketDataList: ArrayList<BookingDetailTicketData>) {
        // Stops the spinner before rebuilding, so a pull-to-refresh ends once fresh data arrives.
        swipeRefreshLayout!!.isRefreshing = false
        createViews(bookingDetailTicketDataList)
    }

    fun setRefreshListener(function: () -> Unit) {
        swipeRefreshLayout!!.setOnRefreshListener {
            function.invoke()
        }
    }

    fun setRefreshState(refreshing: Boolean) {
        swipeRefreshLayout!!.isRefreshing = refreshing
    }
}
