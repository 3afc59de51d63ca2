/*
 * Shows a booking's ticket pages: it inflates a layout with a tab strip, a view pager and an
 * image, hands the ticket list to a TicketsViewPagerAdapter and links tabs and pages in both
 * directions. Both constructors run initLayout, which creates the adapter. update,
 * setRefreshListener and setRefreshState all forward to that adapter with !!, so they can only be
 * called after initLayout has finished.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketViewData
import nl.calvino.utils.AnimUtil
import nl.calvino.utils.SuperAndroidQuery

class BookingDetailView : FrameLayout {

    /**
     * Set once in initLayout. Every public method forwards to it and throws if it is still null.
     */
    private var ticketsViewPagerAdapter: TicketsViewPagerAdapter? = null
    /**
     * Wraps the inflated layout. update looks up the image view through it.
     */
    var saq: SuperAndroidQuery? = null

    constructor(context: Context, ticketViewDataList: ArrayList<TicketViewData>) : super(context) {
        initLayout(context, ticketViewDataList)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        ticketViewDataList: ArrayList<TicketViewData>
    ) : super(context, attrs) {
        initLayout(context, ticketViewDataList)
    }

    private fun initLayout(context: Context, ticketViewDataList: ArrayList<TicketViewData>) {
        // Passing this as the root attaches the inflated layout to this view, which is why
        // findViewById below can find the pager.
        saq = SuperAndroidQuery(View.inflate(context, R.layout.view_mybookings_ticketsbooking, this))
        val tabLayout = saq!!.id(R.id.tabLayout).getView(TabLayout::class.java)

        ticketsViewPagerAdapter = TicketsViewPagerAdapter(context, ticketViewDataList)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = ticketsViewPagerAdapter
        // These two listeners keep tabs and pages in step. Swiping selects the matching tab, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    fun update(ticketViewDataList: ArrayList<TicketViewData>, imageUrl: String?) {
        // With a null URL the image view keeps what it already shows. The ticket list is still
        // refreshed.
        if (imageUrl != null) {
            saq!!.id(R.id.image).image(
                    imageUrl,
                    false,
                    true,
                    AnimUtil.getScreenWidth(context),
                    R.drawable.bookings_default
            )
        }
        ticketsViewPagerAdapter!!.update(ticketViewDataList)
    }

    fun setRefreshListener(function: () -> Unit) {
        ticketsViewPagerAdapter!!.setRefreshListener(function)
    }

    fun setRefreshState(refreshing: Boolean) {
        ticketsViewPagerAdapter!!.setRefreshState(refreshing)
    }
}
