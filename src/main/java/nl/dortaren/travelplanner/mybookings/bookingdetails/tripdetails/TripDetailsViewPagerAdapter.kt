/*
 * Provides a ViewPager with exactly one page: the constructor builds a single TripDetailsView from
 * its arguments, and instantiateItem hands out that same view as page 0. The update,
 * refresh-listener and refresh-state calls go straight to that view, so they can be made before
 * the pager has asked for the page. isViewFromObject compares by identity, which matches
 * instantiateItem returning the view itself as the page key.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.mybookings.bookingdetails.notification.BookingReminderInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.LegInformation
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity

class TripDetailsViewPagerAdapter(
    context: Context,
    legInformationList: List<LegInformation>,
    tripDetailHeaderData: TripDetailHeaderData,
    trainCompositionDataList: List<TrainCompositionData>,
    bookingReminderInformation: BookingReminderInformation,
    bookingDetailEntity: BookingDetailEntity?,
    showError: Boolean
) : PagerAdapter() {

    /**
     * Built eagerly in the property initializer, so the view exists before the ViewPager requests
     * a page.
     */
    private var outboundTripDetails: TripDetailsView? = TripDetailsView(context, legInformationList, tripDetailHeaderData, trainCompositionDataList, bookingReminderInformation, bookingDetailEntity, showError)

    override fun getCount(): Int {
        return 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(outboundTripDetails)

        return outboundTripDetails!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // PagerAdapter's ViewGroup overload delegates to the View overload below.
        super.destroyItem(container, position, `object`)
        container.removeView(`object` as View)
    }

    /**
     * Overrides the legacy View overload and casts the container to ViewPager.
     */
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    fun update(tripDetailHeaderData: TripDetailHeaderData, legs: List<LegInformation>, bookingReminderInformation: BookingReminderInformation, bookingDetailEntity: BookingDetailEntity?) {
        outboundTripDetails!!.update(tripDetailHeaderData, legs, bookingReminderInformation, bookingDetailEntity)
    }

    fun setRefreshListener(refresh: () -> Unit) {
        outboundTripDetails!!.setRefreshListener(refresh)
    }

    fun setRefreshState(refreshState: Boolean) {
        outboundTripDetails!!.setRefreshState(refreshState)
    }
}
