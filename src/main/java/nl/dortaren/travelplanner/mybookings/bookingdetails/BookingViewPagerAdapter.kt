/*
 * Supplies the pages of a ViewPager for one booking. A ticket page is always present, and a trip
 * details page comes first only when the booking has CTX recon data and is not in the past. Both
 * page views are built once in reConstruct from a shared BookingDetailDataFactory. Later update
 * calls feed them fresh data without changing the page count or which pages exist.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.BookingDetailView
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.TripsDetailsView
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.calvino.extensions.removeFirstChar
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.networking.apiconfiguration.ApiConfiguration

class BookingViewPagerAdapter(val context: Context,
                              private val inPast: Boolean,
                              private val hasCTXRecon: Boolean,
                              private var bookingDetailEntity: BookingDetailEntity?,
                              var booking: Booking,
                              val databaseKey: String): PagerAdapter() {

    private var bookingView: BookingDetailView? = null
    private var tripsDetailsView: TripsDetailsView? = null
    /**
     * Starts at one for the ticket page and becomes two when the trip details page is created.
     */
    private var count = 1
    private val bookingDetailDataFactory: BookingDetailDataFactory = BookingDetailDataFactory(booking, bookingDetailEntity)

    init {
        reConstruct()
    }

    private fun reConstruct(){
        val ticketViewDataList = bookingDetailDataFactory.createTicketData()
        // Holds one entry per ticket in ticket order. An empty TrainCompositionData is added where
        // a ticket has no composition, so indexes stay aligned with the tickets.
        val trainCompositionDataList = arrayListOf<TrainCompositionData>()

        ticketViewDataList.forEach {
            if (it.trainComposition != null) {
                trainCompositionDataList.add(it.trainComposition)
            } else {
                trainCompositionDataList.add(TrainCompositionData("", "", "",0, 0, "", arrayListOf(), "",0,0))
            }
        }

        if (hasCTXRecon && !inPast) {
            // The last argument is true when the booking has neither a ctxRecon nor a journeyId.
            tripsDetailsView = TripsDetailsView(
                context,
                bookingDetailDataFactory.getTripLegs(),
                bookingDetailDataFactory.getTripDetailHeader(),
                trainCompositionDataList,
                bookingDetailDataFactory.createBookingReminderInformation(databaseKey),
                bookingDetailEntity,
                booking.ctxRecon == null && booking.journeyId == null
            )
            count += 1
        }

        // bookingView must be assigned before update runs, because update dereferences it with !!.
        bookingView = BookingDetailView(context, ticketViewDataList)
        update()
    }

    fun update(){
        // The URL is the configured base URL followed by the image path after removeFirstChar. It
        // is null when the booking has no header image.
        val headerImage = booking.headerImage?.let {
            ApiConfiguration.currentConfiguration().baseUrl + (it.removeFirstChar())
        }
        bookingView!!.update(bookingDetailDataFactory.createTicketData(), headerImage)
        tripsDetailsView?.update(bookingDetailDataFactory.getTripDetailHeader(),bookingDetailDataFactory.getTripLegs(), headerImage, bookingDetailDataFactory.createBookingReminderInformation(databaseKey),bookingDetailEntity)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return count
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        container.removeView(obj as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // Position 0 maps to the trip details page when that page exists, and every other position
        // maps to the ticket page. The view itself is returned as the page key that
        // isViewFromObject compares by identity.
        val view = if (position == 0 && !inPast && hasCTXRecon) tripsDetailsView else bookingView
        container.addView(view)
        return view!!
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    /**
     * Replaces the booking and entity, reparses the detail in the factory, then pushes the new
     * data to both views.
     */
    fun update(booking: Booking, bookingDetailEntity: BookingDetailEntity?) {
        this.booking = booking
        this.bookingDetailEntity = bookingDetailEntity
        bookingDetailDataFactory.update(booking, bookingDetailEntity)
        this.update()
    }

    /**
     * Forwards to whichever page views exist. tripsDetailsView is null when there is no trip
     * details page.
     */
    fun setRefreshListener(refresh: () -> Unit) {
        tripsDetailsView?.setRefresListener(refresh)
        bookingView?.setRefreshListener(refresh)
    }

    fun setRefreshState(isRefreshing: Boolean) {
        tripsDetailsView?.setRefreshState(isRefreshing)
        bookingView?.setRefreshState(isRefreshing)
    }
}
