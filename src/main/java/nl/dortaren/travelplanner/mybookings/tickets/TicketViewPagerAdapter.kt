/*
 * Supplies one ViewPager page per ticket row. Each page is a flipping view: the front shows the
 * row's barcode, and the back shows the seat map when the row has one. instantiateItem builds the
 * view, adds it to the container and returns that same view as the page key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package nl.dortaren.travelplanner.mybookings.tickets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketRowData
import nl.calvino.components.booking.tickets.RotatingFlipperViewV4
import nl.calvino.components.booking.tickets.SeatsViewV4
import nl.calvino.components.booking.tickets.TicketViewV4
import nl.calvino.networking.apiconfiguration.ApiConfiguration

class TicketViewPagerAdapter(
    private val context: Context,
    private val barcodes: List<TicketRowData>,
    private val showSeatSide: Boolean
) : PagerAdapter() {
    override fun getCount(): Int {
        return barcodes.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        destroyItem(container as View, position, obj)
        container.removeView(obj as View)
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ticketRowData = barcodes[position]

        val view = RotatingFlipperViewV4(context)

        (view.front as TicketViewV4).setTicket(ticketRowData.barcode, ticketRowData.seatMap.isNotEmpty())

        // Rows with an empty seat map leave the back view unconfigured.
        if (ticketRowData.seatMap.isNotEmpty()) {
            val seatsViewV4 =
                view.back as SeatsViewV4
            seatsViewV4.setInformation(
                ticketRowData.seatMap,
                ApiConfiguration.currentConfiguration().baseUrl
            )
        }

        // When seats are requested, every new page is advanced once with next() before it is
        // added.
        if (showSeatSide) {
            view.next()
        }

        container.addView(view)
        return view
    }

    /**
     * Identity works because instantiateItem returns the page view itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
