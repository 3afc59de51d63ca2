/*
 * Shows one booking in a tabbed pager of trip details and tickets, starting from a booking passed
 * as JSON in the launching intent. onCreate parses that booking, builds the adapter and tabs, then
 * watches the locally stored detail row for the booking key while also requesting fresh details
 * over the network. A successful fetch is serialized and written back under the same key that the
 * observer watches. The adapter's refreshState flag is raised for each reload and cleared on
 * success or failure. Deletion asks for confirmation, deletes remotely, then removes the local
 * rows and any journey subscription before closing.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.io.IOException

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookings.BookingsActivity
import nl.dortaren.travelplanner.mybookings.bookings.BookingsDetailViewModel
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.tracker.profile
import nl.dortaren.travelplanner.util.extensions.showErrorDialog
import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.api.models.booking.BookingDetail
import nl.calvino.mobile.io.ObjectMapperFactory

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BookingActivity : AbstractActivity() {

    internal lateinit var bookingActivityViewModel: BookingActivityViewModel
    internal var bookingDetailEntity: BookingDetailEntity? = null
    internal lateinit var booking: Booking

    private lateinit var bookingKey : String
    private var bookingDetail: BookingDetail? = null
    private var bookingViewPagerAdapter: BookingViewPagerAdapter? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    private lateinit var bookingDetailViewModel: BookingsDetailViewModel
    private var securityExceptionAlertDialog: AlertDialog? = null
    private var originalTabEnum = BookingTabEnum.TICKETS //we will set a forced tab to go to after load, if there is no such forced tab, set to tickets
    /**
     * The tab to select when the pager is built; setUpViewPager replaces it with the live
     * selection once a pager already exists.
     */
    private var currentTabEnum = originalTabEnum
    /**
     * setUp always sets this to false, so while that holds the tab layout depends only on
     * hasJourney.
     */
    private var bookingInPast: Boolean = false

    // Whether the booking has a journey (ctxRecon or journeyId) to show trip details for
    private var hasJourney: Boolean = true
    /**
     * Reported on every resume; falls back to "BookingDetails" when the intent carries no name.
     */
    private var analyticsScreenName: String = ""

    /**
     * Shared by parsing the incoming booking, parsing stored detail JSON and serializing freshly
     * fetched details.
     */
    private val objectMapper = ObjectMapperFactory.createBasicObjectMapper()

    /**
     * Order matters: setUp creates the tab layout, adapter and both view models that
     * setUpViewPager and updateBookingDetail dereference.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.activity_booking)
        initToolbar(R.string.mybookings_bookingDetails)

        val bookingJson = intent.getStringExtra("booking")
        analyticsScreenName = intent.getStringExtra("analyticsScreenName") ?: "BookingDetails"
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { closeActivity() }

        setUp(bookingJson)
        setUpViewPager()
        updateBookingDetail()
        reloadBooking()
    }

    public override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, analyticsScreenName)
        // bookingDetail is only set once the stored-entity observer has delivered a row, so the
        // adapter is not refreshed before any detail exists.
        if (bookingDetail != null) {
            bookingViewPagerAdapter?.update( booking, bookingDetailEntity )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        bookingViewPagerAdapter = null
    }

    private fun setUp(bookingJson: String?) {

        // Starts from an empty Booking so the lateinit field is initialized even when the extra is
        // missing or fails to parse; bookingKey is then derived from whichever booking results.
        booking = Booking()
        if( bookingJson != null ) {
            try {
                booking = objectMapper.readValue(bookingJson, Booking::class.java)
            }
            catch(ex: IOException) {
                InternationalApplication.logEntry("Could not parse booking: $bookingJson")
                LOGGER.warn( "Error parsing booking string", ex)
            }
        }
        bookingKey = BookingRepository.getBookingKey(booking)
        // A missing TAB extra, or one that is not a BookingTabEnum, falls back to TICKETS.
        originalTabEnum = intent.getSerializableExtra("TAB") as? BookingTabEnum ?: BookingTabEnum.TICKETS
        bookingInPast = false
        // Uses the same two fields as getJourneyDescriptor, so a booking with a journey always
        // yields a descriptor.
        hasJourney = booking.ctxRecon != null || booking.journeyId != null
        bookingViewPagerAdapter = BookingViewPagerAdapter(this, bookingInPast, hasJourney, bookingDetailEntity, booking, bookingKey ).apply {
            // Swipe-to-refresh in the pages reruns the same network reload used at startup.
            setRefreshListener { reloadBooking() }
        }
        bookingDetailViewModel = BookingsDetailViewModel.create(this)
        initObservers()

        // Must be assigned here, before setUpViewPager, which dereferences tabLayout with !!.
        tabLayout = saq.id(R.id.tabLayout).visibleOrGone(true).getView(TabLayout::class.java)
        currentTabEnum = originalTabEnum
        bookingActivityViewModel = BookingActivityViewModel.create(this)
    }

    private fun initObservers() {
        bookingDetailViewModel.securityExceptionObservable.observe(
            this,
            Observer { showHideSecurityExceptionDialog(it) })
    }

    /**
     * The dialog is built once and reused; false hides it rather than dismissing it, so the same
     * instance can be shown again on a later true.
     */
    private fun showHideSecurityExceptionDialog(show: Boolean) {
        if (securityExceptionAlertDialog == null) {
            securityExceptionAlertDialog = AlertDialog.Builder(this)
                    .setPositiveButton(R.string.mybooking_delete_ok, null)
                    .setMessage(R.string.security_exception_error_message)
                    .create()
        }
        if (show) {
            securityExceptionAlertDialog?.show()
        } else {
            securityExceptionAlertDialog?.hide()
        }
    }

    /**
     * refreshState goes true before the request and is set false again in both the success and
     * failure callbacks.
     */
    private fun reloadBooking() {
        bookingViewPagerAdapter?.refreshState = true
        bookingDetailViewModel.getBookingDetail(
            booking.details,
            success = { bookingDetail -> getBookingDetailSuccess(bookingDetail) },
            failure = { getBookingDetailFailure() })
        // Profile values come from the booking passed in the intent, not from the fetched detail.
        updateProfileValue()
    }

    private fun updateProfileValue()
    {
        profile.addEventValue("BookingDNR", booking.dnr)
        profile.addEventValue("BookingFrom", booking.origin.name)
        profile.addEventValue("BookingTo", booking.destination.name)
    }

    private fun updateBookingDetail() {
        // Emissions with no stored row are ignored; each non-null row replaces both the entity and
        // its parsed BookingDetail before the adapter is updated.
        bookingActivityViewModel.getBookingDetail(bookingKey).observe(this, androidx.lifecycle.Observer { bookingDetailEntity ->
            if (bookingDetailEntity != null) {
                this@BookingActivity.bookingDetailEntity = bookingDetailEntity
                this@BookingActivity.bookingDetail = objectMapper.readValue(bookingDetailEntity.booking, BookingDetail::class.java)
                bookingViewPagerAdapter!!.update(booking, bookingDetailEntity)
                bookingViewPagerAdapter!!.notifyDataSetChanged()
            }
        })
    }

    private fun setUpViewPager() {
        // On the call from onCreate viewPager is still null, so the tab from the intent is kept;
        // on a later call the current selection is mapped back to an enum.
        if (viewPager != null) {
            currentTabEnum = getTabEnum(tabLayout!!.selectedTabPosition)
        }

        setTabs()
        viewPager = findViewById(R.id.viewPager)
        viewPager!!.removeAllViews()
        viewPager!!.adapter = bookingViewPagerAdapter
        viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout!!.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        val onBookingPageChangeListener = OnBookingPageChangeListener(this)
        viewPager!!.addOnPageChangeListener(onBookingPageChangeListener)

        // Example: TICKETS with a journey maps to index 1; TICKETS without a journey maps to 0
        // because only the tickets tab exists.
        val tabToSelect = getSelectedTab(currentTabEnum)
        // The listener is told the starting tab directly, independent of whether setCurrentItem
        // reports a page change.
        onBookingPageChangeListener.onPageSelected(currentTabEnum)
        viewPager!!.setCurrentItem(tabToSelect)
    }

    private fun getTabEnum(selectedTabPosition: Int): BookingTabEnum {
        // Position 0 is trip details only when that tab exists; this path needs bookingDetail to
        // be loaded because of the !!.
        return if (!bookingInPast && selectedTabPosition == 0) {
            val itinerary = bookingDetail!!.itinerary
            if (itinerary.isNotEmpty() && hasJourney) {
                BookingTabEnum.TRIPDETAILS
            } else BookingTabEnum.TICKETS
        } else BookingTabEnum.TICKETS
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.optionsmenu_booking, menu)
        val menuItem: MenuItem = menu.findItem(R.id.deleteBooking)
        // The delete action is offered only for bookings marked deletable.
        menuItem.isVisible = booking.isDeletable
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.deleteBooking -> {
                deleteBooking()
                return true
            }
        }
        return false
    }

    /**
     * Only after the user confirms and the remote delete succeeds are the local rows and
     * subscription removed.
     */
    private fun deleteBooking() {
            AlertDialog.Builder(this)
                    .setMessage(R.string.mybooking_delete_confirmation_title)
                    .setPositiveButton(R.string.mybooking_delete_ok, { _, _ ->
                        bookingDetailViewModel.deleteBooking(booking.details, {
                            // The local booking row is removed by booking key, while the detail
                            // row is removed by dnr.
                            bookingActivityViewModel.deleteBooking(BookingRepository.getBookingKey(booking))
                            bookingActivityViewModel.deleteBookingDetail((booking.dnr))
                            
                            // The journey subscription is removed only when a stored detail row
                            // has been loaded.
                            if( bookingDetailEntity != null )
                            {
                                val journeyDescriptor = getJourneyDescriptor( booking )
                                if( journeyDescriptor != null )
                                {
                                    JourneySubscriptionStore
                                        .getInstance(this).deleteSubscription(journeyDescriptor) { error: String -> showErrorDialog(error) }
                                }
                            }

                            // Closing does not wait for the subscription deletion; an error from
                            // it is reported through showErrorDialog.
                            closeActivity()

                        }, failure = {
                            if( window.decorView.rootView.isShown ) {
                                // Shown only while the window's root view is visible, so no dialog
                                // is raised for an activity that is no longer on screen.
                                AlertDialog.Builder(this)
                                    .setMessage(R.string.noNetwork)
                                    .setPositiveButton(R.string.mybooking_delete_ok, null)
                                    .show()
                            }
                        })
                    })
                    .setNegativeButton(R.string.mybooking_delete_cancel, null)
                    .show()
    }

    private fun setTabs() {

        // Tabs are rebuilt from scratch: two tabs when a trip-details tab applies, otherwise only
        // the tickets tab.
        tabLayout!!.removeAllTabs()
        if (!bookingInPast && hasJourney) {
            val tab = tabLayout!!.newTab()
            val view = BadgedTabView(this)
            view.setText(R.string.mybookings_tripDetails)
            tab.customView = view
            tabLayout!!.addTab(tab)
        }

        val tab = tabLayout!!.newTab()
        val view = BadgedTabView(this)
        // The badge counts passengers across all tickets; tickets with 3 and 1 passengers give 4.
        val ticketQuantity = booking.tickets.sumBy { it.passengers.size }
        view.setNumber(ticketQuantity)
            .setText(R.string.mybookings_tickets)
        tab.customView = view
        tabLayout!!.addTab(tab)

        tabLayout!!.invalidate()
    }

    private fun getSelectedTab(tabEnum: BookingTabEnum): Int {
        // Index 0 covers trip details and also tickets whenever tickets is the only tab; otherwise
        // tickets sits at index 1.
        return if (tabEnum == BookingTabEnum.TRIPDETAILS || bookingInPast || !hasJourney) {
            0 //1st tab
        } else 1 //2nd tab
    }


    private fun updateOrInsertBooking(databaseKey: String, bookingDetailBody: String) {
        bookingActivityViewModel.updateOrInsertBooking(databaseKey, bookingDetailBody)
    }

    private fun getBookingDetailSuccess(bookingDetail: BookingDetail) {
        // The fetched detail is stored as JSON under bookingKey, the key updateBookingDetail
        // observes.
        val bookingDetailBody = objectMapper.writeValueAsString(bookingDetail)
        updateOrInsertBooking(bookingKey, bookingDetailBody)
        bookingViewPagerAdapter?.refreshState = false
    }

    private fun getBookingDetailFailure() {
        //Todo: Find out if we can handle errors on set refresh state
        //this is currently done by pressing swipe to refresh
        if( window.decorView.rootView.isShown ) {
            // Same visibility guard as the delete failure dialog; the user retries by swiping to
            // refresh.
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.mybooking_errorSwipeToRefresh))
                .setPositiveButton(R.string.mybooking_delete_ok, null)
                .show()
        }
        bookingViewPagerAdapter?.refreshState = false
    }

    override fun onBackPressed() {
        closeActivity()
    }

    internal fun closeActivity() {
        // When nothing lies beneath this activity in the task, the bookings list is opened instead
        // of simply leaving.
        if (isTaskRoot) {
            startActivity(BookingsActivity.getStartIntent(this))
            finish()
        } else super.onBackPressed()
    }

    /**
     * journeyId takes precedence and is marked false; ctxRecon is used only without a journeyId
     * and is marked true; neither gives null.
     */
    internal fun getJourneyDescriptor(booking: Booking): JourneyIdDescriptor? {
         return when {
            booking.journeyId == null -> when {
                booking.ctxRecon == null -> null
                else -> JourneyIdDescriptor(booking.ctxRecon!!, true)
            }
            else -> JourneyIdDescriptor(booking.journeyId!!, false)
        }
    }

    companion object {

        private val LOGGER: Logger = LoggerFactory.getLogger(BookingActivity::class.java)

    }

}
