/*
 * Shows the user's bookings in a three-tab pager and fills the first two pages with current and
 * past bookings taken from stored data in BookingViewModel. BookingClientViewModel fetches
 * bookings; when its loading flag turns false, both pages stop refreshing and are rebuilt from
 * storage. The listeners on the first two pages force a fetch, and onResume requests a non-forced
 * one. Download errors show a message, and security errors show or hide one reused dialog.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.roomDatabase.util.observeOnce
import nl.dortaren.travelplanner.tracker.ActionPerspectiveFeedbackHandler
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.extensions.setTabId
import nl.dortaren.travelplanner.util.observer.MyBookingsObserver
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.io.ObjectMapperFactory
import org.koin.android.ext.android.inject
import androidx.viewpager.widget.ViewPager

/**
 * This class retrieves and handles all bookings.
 */
class BookingsActivity : AbstractActivity() {
    /**
     * Assigned in prepareViews. showBookings, setListener and the loading observer all read it, so
     * calling any of them earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var bookingsViewPagerAdapter: BookingsViewPagerAdapter
    private lateinit var bookingViewModel: BookingViewModel
    private lateinit var bookingClientViewModel: BookingClientViewModel
    /**
     * Built on first use and then kept, so repeated security signals show or hide the same dialog
     * rather than creating new ones.
     */
    private var securityExceptionAlertDialog: AlertDialog? = null
    private var bookingUtils = BookingUtils()

    internal var objectMapper = ObjectMapperFactory.createStandardObjectMapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookings)

        bookingViewModel = ViewModelProvider(this).get(BookingViewModel::class.java)
        bookingClientViewModel = BookingClientViewModel.create(this)

        // prepareViews must run first because showBookings and setListener use the adapter it
        // creates. showBookings then fills the pages from storage before any fetch has finished.
        prepareViews()
        showBookings()
        setBookingClientObservers()
        setListener()
        removeBookingDetailsThatDoNotExist()
    }

    /**
     * Called when getStartIntent brings an already running instance forward. The zero transition
     * suppresses the animation, as finish does when leaving.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    private fun setBookingClientObservers() {
        bookingClientViewModel.isLoadingData().observe { isLoading ->
            if (isLoading?.not() == true) {
                bookingsViewPagerAdapter.stopRefreshing(0)
                bookingsViewPagerAdapter.stopRefreshing(1)
                showBookings()
            }
        }
        bookingClientViewModel.getShowErrorData().observe { showError ->
            if (showError == true) {
                bookingUtils.showBookingDownloadError(this)
            }
        }
        bookingClientViewModel.getSecurityExceptionObservable().observe(this) { showException ->
            showHideSecurityExceptionDialog(showException)
        }
    }

    private fun showHideSecurityExceptionDialog(show: Boolean) {
        if (securityExceptionAlertDialog == null) {
            securityExceptionAlertDialog = AlertDialog.Builder(this)
                .setPositiveButton(R.string.mybooking_delete_ok, null)
                .setMessage(R.string.security_exception_error_message)
                .create()
        }
        // hide keeps the dialog instance, so a later true can show it again.
        if (show) securityExceptionAlertDialog?.show() else securityExceptionAlertDialog?.hide()
    }

    private fun prepareViews() {
        val tabLayout = saq.id(R.id.tabLayout).getView(TabLayout::class.java)

        tabLayout.addTab(tabLayout.newTab().setText(R.string.bookings_tab_bookings))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.bookings_tab_past))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.bookings_tab_saved))

        tabLayout.setTabId(0, R.id.bookings_tab_bookings)
        tabLayout.setTabId(1, R.id.bookings_tab_past)
        tabLayout.setTabId(2, R.id.bookings_tab_saved)

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        bookingsViewPagerAdapter = BookingsViewPagerAdapter(this)
        viewPager.adapter = bookingsViewPagerAdapter
        // These two listeners keep tabs and pages in step both ways: swiping selects the tab, and
        // selecting a tab moves the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    private fun setListener() {
        // Only the current and past pages (0 and 1) get a listener, and each forces a fresh
        // download rather than accepting cached data.
        bookingsViewPagerAdapter.setListener(0) { updateBookings(true) }
        bookingsViewPagerAdapter.setListener(1) { updateBookings(true) }
    }

    override fun onResume() {
        super.onResume()

        // Count screen.
        TrackerUtil.countScreenName(this, "MyBookings")

        // Start collecting for app review.
        initUserFeedback()

        // Runs on every resume, and the isLoadingData observer redraws the lists when the request
        // completes.
        updateBookings(false)
        if (mainTabNavigator != null) {
            mainTabNavigator!!.tabNavigator.selectedTab = 1
        }
    }

    private fun updateBookings(forceUpdate: Boolean) {
        bookingClientViewModel.getBookings(forceUpdate)
    }

    private fun showBookings() {
        val bookings: List<Booking> = bookingViewModel.allBookings
        val currentBookings = ArrayList<Booking>()
        val pastBookings = ArrayList<Booking>()

        createBookingLists(bookings, pastBookings, currentBookings)
        // Reversing flips the order that came from allBookings. With stored order A (past), B
        // (current), C (past), the current page gets [B] and the past page gets [C, A].
        pastBookings.reverse()

        // Only pages 0 and 1 receive lists here, and the saved tab at index 2 is not filled by
        // this method.
        bookingsViewPagerAdapter.getView(currentBookings, false, 0)
        bookingsViewPagerAdapter.getView(pastBookings, true, 1)

        // Update badge number of 'My bookings'
        MyBookingsObserver.getInstance().setNumber(currentBookings.size)
    }

    private fun createBookingLists(bookings: List<Booking>, pastBookings: ArrayList<Booking>, currentBookings: ArrayList<Booking>) {
        for (booking: Booking in bookings) {
            if (bookingUtils.isBookingInPast(booking)) {
                pastBookings.add(booking)
            } else {
                currentBookings.add(booking)
            }
        }
    }

    private fun removeBookingDetailsThatDoNotExist() {
        val bookingDetails = bookingViewModel.allUnLinkedBookingDetails
        // observeOnce reacts to a single emission. A null list counts as empty, and deletion runs
        // only when at least one unlinked detail exists.
        bookingDetails.observeOnce(this) { savedTripEntityList ->
            if ((savedTripEntityList?.size ?: 0) > 0) {
                bookingViewModel.deleteAllUnlinkedBookings()
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /*
     * User Feedback Actions:
     * Functionality that collects user interactions in the app (button presses etc),
     * so they can be used for setting up dialogs to ask for feedback (taking many variables into consideration)
     */

    private val actionPerspectiveFeedbackHandler: ActionPerspectiveFeedbackHandler by inject()

    private fun initUserFeedback() {
        // Sends a feedback event for this action perspective if applicable.
        actionPerspectiveFeedbackHandler.sendFeedbackEventForActionPerspectiveIfApplicable(this)
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, BookingsActivity::class.java)
            // Brings an existing instance to the front instead of stacking a second one, which
            // routes the intent through onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }
}
