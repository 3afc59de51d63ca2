/*
 * Builds the list of page indicators for the ticket pager, one per ticket. Every entry is the same
 * shared instance, which paints the selected dot white and the others dark grey.
 */
package nl.dortaren.travelplanner.mybookings.tickets

import android.graphics.Paint
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.PaintableIndicator
import nl.dortaren.travelplanner.util.ColorUtil

class TicketViewPagerIndicatorColorFactor {

    fun create(tickets: Int): List<PaintableIndicator> {
        val indicators: MutableList<PaintableIndicator> = ArrayList(tickets)

        // This guard keeps the do-while from adding an entry when the count is zero or negative,
        // so such counts give an empty list.
        if (tickets > 0) {
            var i = 0
            do {
                indicators.add(normalIndicator)
                i++
            } while (i < tickets)
        }
        return indicators
    }

    /**
     * A new anti-aliased Paint is created on each call, and colours come through the application
     * context.
     */
    private val normalIndicator = PaintableIndicator { isSelected ->
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (isSelected) {
            paint.color = ColorUtil.getColor(InternationalApplication.getAppContext(), R.color.ns_white)
        } else {
            paint.color = ColorUtil.getColor(InternationalApplication.getAppContext(), R.color.greyDark)
        }
        paint
    }
}
