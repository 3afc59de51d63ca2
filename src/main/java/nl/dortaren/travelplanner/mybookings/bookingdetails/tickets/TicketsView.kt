/*
 * Shows a booking's tickets inside a pull-to-refresh container. For each journey leg it stacks an
 * origin separator, one row per ticket and a destination separator, and it puts a single
 * GraphicalTicketsView into a separate container. The list is built in init and rebuilt from
 * scratch by update, which also stops the refresh spinner. Callers attach refresh handling through
 * setRefreshListener and drive the spinner with setRefreshState.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.ArrayList

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketCollectionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketViewData

class TicketsView(context: Context, private val ticketViewDataList: ArrayList<TicketViewData>) : FrameLayout(context) {

    private var ticketRows : LinearLayout? = null

    private var graphicalTicketLayout : FrameLayout? = null

    private var swipeRefreshLayout : SwipeRefreshLayout? = null

    init {
        initLayout()
    }

    private fun initLayout() {
        val view = View.inflate(context, R.layout.view_mybookings_tickets, this)

        ticketRows = view.findViewById(R.id.records) as LinearLayout?
        graphicalTicketLayout = view.findViewById(R.id.graphicalTicketLine)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)

        createViews(ticketViewDataList)
    }

    private fun createViews(ticketViewDataList: ArrayList<TicketViewData>) {
        // Clearing first makes each rebuild replace the previous rows instead of adding to them.
        ticketRows!!.removeAllViews()

        val context = context
        // One graphical view is built from the whole list and shared with every separator, so each
        // separator can call its update.
        val view = GraphicalTicketsView(context, ticketViewDataList)

        for (ticketViewData in ticketViewDataList) {
            // origin must not be null, or the !! throws. For example, a leg with two tickets adds
            // four children: the origin separator, two rows and the destination separator.
            ticketRows!!.addView(TicketsSeparatorView(context, TicketsSeparatorViewData(ticketViewData.origin!!, ticketViewData.trainComposition), view, false))

            for (ticket in ticketViewData.tickets) {
                // Every row of a leg gets a new TicketCollectionData that wraps that leg's full
                // ticket list.
                ticketRows!!.addView(TicketsRowView(context, ticket, TicketCollectionData(ticketViewData.tickets)))
            }

            // The destination separator passes no composition and isLastItem true, so it shows
            // neither a line nor a composition.
            ticketRows!!.addView(TicketsSeparatorView(context, TicketsSeparatorViewData(ticketViewData.destination, null), view, true))
        }


        graphicalTicketLayout!!.removeAllViews()
        graphicalTicketLayout!!.addView(view)
    }

    fun update(ticketViewDataList: ArrayList<TicketViewData>) {
        // The spinner is stopped before the rebuild, so it ends once fresh data arrives.
        swipeRefreshLayout!!.isRefreshing = false
        createViews(ticketViewDataList)
    }

    fun setRefreshListener(function: () -> Unit) {
        swipeRefreshLayout!!.setOnRefreshListener { function() }
    }

    fun setRefreshState(refreshing: Boolean) {
        swipeRefreshLayout!!.isRefreshing = refreshing
    }

}
