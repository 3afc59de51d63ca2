/*
 * Feeds a ViewPager with one flip view per ticket row. The front of each view gets the barcode,
 * and the back gets the seat map when the row has one. instantiateItem returns the view itself as
 * the page object, and isViewFromObject relies on that by comparing identity.
 */
package nl.dortaren.travelplanner.mytrips.tickets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketRowData
import nl.calvino.components.booking.tickets.RotatingFlipperViewV4
import nl.calvino.components.booking.tickets.SeatsViewV4
import nl.calvino.components.booking.tickets.TicketViewV4
import nl.calvino.networking.apiconfiguration.ApiConfiguration

class TicketViewPagerAdapter(
    private val context: Context, 
    private val barcodes: List<BookingDetailTicketRowData>, 
    private val showSeatSide: Boolean
) : PagerAdapter() {
    
    override fun getCount() = barcodes.size
    
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        destroyItem(container as View, position, obj)
        container.removeView(obj as View)
    }
    override fun destroyItem(container: View, position: Int, obj: Any) = (container as ViewPager).removeView(obj as View)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = barcodes[position]
        // Each page is built fresh for its position. The front is told whether a seat map exists,
        // while the back is filled only for a non-empty seat map.
        val v = RotatingFlipperViewV4(context).apply {
            ((front as TicketViewV4).setTicket(data.barcode, data.seatMap.isNotEmpty()))
            if (data.seatMap.isNotEmpty()) {
                ((back as SeatsViewV4).setInformation(data.seatMap, ApiConfiguration.currentConfiguration().baseUrl))
            }
            // next() runs whenever seats were requested, even for rows whose seat map is empty.
            if (showSeatSide) {
                next()
            }
        }
        container.addView(v)
        return v
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
