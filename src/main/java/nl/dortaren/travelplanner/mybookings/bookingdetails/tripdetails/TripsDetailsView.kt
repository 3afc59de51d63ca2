/*
 * A FrameLayout that inflates a layout holding an image, a tab bar and a ViewPager, and connects
 * the pager to a TripDetailsViewPagerAdapter. The data-carrying constructor stores the booking
 * data in fields before calling initLayout, which reads those fields to build the adapter. The XML
 * constructor leaves legInformationList uninitialized, so no adapter is created and the pager has
 * nothing to show. update, setRefresListener and setRefreshState pass through to the adapter with
 * a non-null assertion, so they depend on the data constructor having been used.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.notification.BookingReminderInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.LegInformation
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.calvino.utils.AnimUtil
import nl.calvino.utils.SuperAndroidQuery

class TripsDetailsView : FrameLayout {

    var saq: SuperAndroidQuery? = null

    private var tripDetailsViewPagerAdapter: TripDetailsViewPagerAdapter? = null

    /**
     * Starts as an empty list and is replaced by the list the data constructor receives.
     */
    private var trainCompositionDataList = ArrayList<TrainCompositionData>()
    private lateinit var legInformationList: List<LegInformation>
    private lateinit var headerData: TripDetailHeaderData
    private lateinit var bookingReminderInformation: BookingReminderInformation
    private var bookingDetailEntity: BookingDetailEntity? = null
    private var showError: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context,
                legInformationList: List<LegInformation>,
                headerData: TripDetailHeaderData,
                trainCompositionDataList: ArrayList<TrainCompositionData>,
                bookingReminderInformation: BookingReminderInformation,
                bookingDetailEntity: BookingDetailEntity?,
                showError: Boolean) : super(context) {
        // All fields must be assigned before initLayout, because initLayout reads them to
        // construct the adapter.
        this.legInformationList = legInformationList
        this.trainCompositionDataList = trainCompositionDataList
        this.headerData = headerData
        this.bookingReminderInformation = bookingReminderInformation
        this.bookingDetailEntity = bookingDetailEntity
        this.showError = showError
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        val view = inflate(context, R.layout.view_mybookings_tripsdetails_v4, this)

        saq = SuperAndroidQuery(view)
        val tabLayout = saq!!.id(R.id.tabLayout).getView(TabLayout::class.java)
        // INVISIBLE rather than GONE, so the tab bar still takes up its space in the layout while
        // the adapter supplies only one page.
        tabLayout.visibility = View.INVISIBLE

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // The isInitialized check tells the two constructors apart; reading an unassigned lateinit
        // field would throw, and because the data constructor assigns every field together,
        // checking legInformationList alone is enough.
        tripDetailsViewPagerAdapter = if (!::legInformationList.isInitialized) null else TripDetailsViewPagerAdapter(this.context,
                legInformationList,
                headerData,
                trainCompositionDataList,
                bookingReminderInformation,
                bookingDetailEntity,
                showError)

        viewPager.adapter = tripDetailsViewPagerAdapter
        // These two listeners keep the pager and the tab bar in step in both directions: a swipe
        // selects the matching tab, and a tab tap moves the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    fun update(headerData: TripDetailHeaderData, legs: List<LegInformation>, imageUrl: String?, bookingReminderInformation: BookingReminderInformation, bookingDetailEntity: BookingDetailEntity?) {
        // A null URL leaves the image view unchanged and only the pager content is refreshed.
        if (imageUrl != null)
            saq!!.id(R.id.image).image(imageUrl, false, true, AnimUtil.getScreenWidth(context), R.drawable.bookings_default)
        // Throws if this view came from the XML constructor, since no adapter exists in that case.
        tripDetailsViewPagerAdapter!!.update(headerData, legs, bookingReminderInformation, bookingDetailEntity)
    }

    fun setRefresListener(refresh: () -> Unit) {
        tripDetailsViewPagerAdapter!!.setRefreshListener(refresh)
    }

    fun setRefreshState(refreshState: Boolean) {
        tripDetailsViewPagerAdapter!!.setRefreshState(refreshState)
    }
}
