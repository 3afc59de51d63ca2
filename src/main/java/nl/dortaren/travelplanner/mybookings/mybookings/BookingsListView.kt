/*
 * Hosts the My Bookings list screen: a RecyclerView of bookings inside a pull-to-refresh
 * container, an import button and three alternative state panels. The hosting context must be an
 * Activity that is also a LifecycleOwner, because construction casts it to both. It registers
 * itself as a lifecycle observer and counts the screen view. update replaces the adapter, picks at
 * most one state panel from list emptiness and login status, and ends any refresh in progress.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.mybookings.bookingimport.ImportBookingActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.utils.hide
import nl.calvino.utils.show
import nl.calvino.utils.showIf
import nl.calvino.mobile.api.models.booking.Booking

class BookingsListView(context: Context) : FrameLayout(context), LifecycleObserver {

    private var recyclerView: RecyclerView? = null
    private var swipeContainer: SwipeRefreshLayout? = null

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Casts of the context to LifecycleOwner and Activity below throw if the view is created
        // from any other kind of context.
        val view = View.inflate(context, R.layout.activity_mybookings, this)

        (this.context as LifecycleOwner).lifecycle.addObserver(this)
        recyclerView = findViewById(R.id.bookings)
        recyclerView!!.setHasFixedSize(false)

        val layoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = layoutManager


        TrackerUtil.countScreenName(context as Activity, "MyBookings")

        view.findViewById<FloatingActionButton>(R.id.fabImportButton).setOnClickListener { openImportScreen() }

        val bookingSmallNotLoggedinState: View = view.findViewById(R.id.bookingSmallNotLoggedinState)
        bookingSmallNotLoggedinState.hide()

        // Until the first update, the full not-logged-in panel is the visible state.
        val bookingNotLoggedinState: View = view.findViewById(R.id.bookingNotLoggedinState)
        bookingNotLoggedinState.show();

        swipeContainer = view.findViewById(R.id.swipeContainer)
    }

    fun setOnSwipeListener(refreshListener: SwipeRefreshLayout.OnRefreshListener) {
        swipeContainer!!.setOnRefreshListener(refreshListener)
    }

    /**
     * Each call builds a fresh BookingsAdapter, passing the pastList flag through, so the previous
     * list and adapter are discarded.
     */
    fun update(
        bookings: List<Booking>,
        pastList: Boolean?
    ) {

        val bookingsAdapter = BookingsAdapter(bookings, context, pastList)
        recyclerView!!.adapter = bookingsAdapter

        // All three state panels are hidden first, so the outcome depends only on the current call
        // and not on an earlier one.
        findViewById<View>(R.id.bookingNotLoggedinState).hide()
        findViewById<View>(R.id.bookingEmptyState).hide()
        findViewById<View>(R.id.bookingSmallNotLoggedinState).hide()

        // Empty list: not logged in shows the full sign-in panel, logged in shows the empty panel.
        // Non-empty list while logged out shows only the small sign-in banner. Non-empty while
        // logged in shows no panel.
        if (bookings.isEmpty()) {
            if (AccountPreferences.isNotLoggedIn()) {
                findViewById<View>(R.id.bookingNotLoggedinState).show()
            } else {
                findViewById<View>(R.id.bookingEmptyState).show()
            }
        } else if (AccountPreferences.isNotLoggedIn()) {
            findViewById<View>(R.id.bookingSmallNotLoggedinState).show()
        }

        // The import button is hidden after every update, whatever the data.
        findViewById<View>(R.id.fabImportButton).showIf(false)

        // Clears the pull-to-refresh spinner once new data is bound. stopRefreshing does the same
        // without a list and tolerates a null container.
        swipeContainer!!.isRefreshing = false
    }

    fun stopRefreshing() {
        swipeContainer?.isRefreshing = false
    }

    /**
     * Opens the import screen and replaces the default transition with a slide-in from the bottom,
     * which needs the context to be an Activity.
     */
    private fun openImportScreen() {
        val intent = Intent(context, ImportBookingActivity::class.java)
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing)
    }
}
