/*
 * Builds the list of page-indicator paints for the ticket pager, one entry per ticket.
 */
package nl.dortaren.travelplanner.mytrips.tickets

import android.graphics.Paint
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.customview.PaintableIndicator
import nl.dortaren.travelplanner.util.ColorUtil

class TicketViewPagerIndicatorColorFactor {
    /**
     * One shared indicator serves every page, and each call makes a new anti-aliased Paint: white
     * for the focused page, dark grey otherwise.
     */
    private val normalIndicator = PaintableIndicator { focus -> Paint(Paint.ANTI_ALIAS_FLAG).apply {
        when (focus) {
            true -> color = ColorUtil.getColor(InternationalApplication.getAppContext(), nl.calvino.components.R.color.ns_white)
            false -> color = ColorUtil.getColor(InternationalApplication.getAppContext(), nl.calvino.components.R.color.greyDark)
        }
    } }

    fun create(tickets: Int): List<PaintableIndicator> = List(tickets) { normalIndicator }
}
