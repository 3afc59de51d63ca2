/*
 * Builds one calendar page from a single month's data: it inflates the page layout, puts a days
 * adapter into a seven-column grid and chooses whether the legend or the booking-horizon text
 * shows. The click callback goes unchanged to the adapter, and all setup runs once in the
 * constructor.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.external.IndicationType
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation
import nl.calvino.networking.offers.utils.PriceCalendarMonthInformation

/**
 * Class representing a single page in the calendar.
 */
internal class PriceCalendarCalendarView(
    private val priceCalendarMonthInformation: PriceCalendarMonthInformation,
    context: Context,
    private val onFareCalendarCellClick: (PriceCalendarDayInformation) -> Unit
) :
    FrameLayout(context) {
    private val recyclerView: RecyclerView
    private val bookingHorizon: TextViewExtended
    private val legend: ConstraintLayout

    init {
        // Inflation has to come first, because the lookups below search this view's children,
        // which exist only after it.
        inflate(getContext(), R.layout.view_booker_pricecalendar_calendar, this)
        recyclerView = findViewById(R.id.recyclerViewDays)
        bookingHorizon = findViewById(R.id.bookingHorizon)
        legend = findViewById(R.id.priceCalendarLegend)
        setupRecyclerView()
        showLegend()
    }

    private fun setupRecyclerView() {
        recyclerView.setHasFixedSize(false)
        // Seven columns make each grid row one week, matching the seven weekday headers the
        // adapter puts first.
        val layoutManager = GridLayoutManager(context, 7)
        recyclerView.layoutManager = layoutManager
        // Forced left-to-right so the Monday-first column order stays the same under right-to-left
        // locales.
        recyclerView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val adapter = PriceCalendarDaysAdapter(priceCalendarMonthInformation, context, onFareCalendarCellClick)
        recyclerView.adapter = adapter
    }

    /**
     * Exactly one case applies: a month with no days hides both views, an UNKNOWN month indication
     * shows only the booking-horizon text, and any other indication shows only the legend.
     */
    private fun showLegend() {
        if (priceCalendarMonthInformation.priceCalendarDaysInformation.isEmpty()) {
            legend.visibility = INVISIBLE
            bookingHorizon.visibility = INVISIBLE
        } else if (priceCalendarMonthInformation.indication == IndicationType.UNKNOWN) {
            legend.visibility = INVISIBLE
            bookingHorizon.visibility = VISIBLE
        } else {
            legend.visibility = VISIBLE
            bookingHorizon.visibility = INVISIBLE
        }
    }
}
