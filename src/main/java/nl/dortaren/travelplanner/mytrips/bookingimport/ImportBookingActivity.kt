/*
 * Hosts the booking import screen. onCreate sets the Compose content with the view model, then
 * collects the view model's navigation events while the activity is at least STARTED. A Close
 * event opens the booking list with that event passed along, then finishes this activity with a
 * slide-down exit on API 34 and later. onResume records the screen name each time the screen
 * returns to the foreground.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity that allows users to import booking(s): DNR/Email.
 */
class ImportBookingActivity : AbstractActivity() {

    /**
     * Resolved lazily through Koin on first access, which is in onCreate, and kept across
     * configuration changes like any AndroidX view model.
     */
    private val viewModel by viewModel<ImportBookingViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNsiContent {
            ImportBookingScreen(
                viewModel = viewModel
            )
        }
        initNavigationObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen counts again.
        TrackerUtil.countScreenName(this, "ImportBooking")
    }

    private fun initNavigationObserver() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // is started again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEventFlow.collect {
                    // Each event is handled in its own child coroutine rather than inline in
                    // collect.
                    launch {
                        handleNavigationEvent(it)
                    }
                }
            }
        }
    }

    /**
     * Internal rather than private for tests; in the app it is called only from
     * initNavigationObserver.
     */
    @VisibleForTesting
    internal fun handleNavigationEvent(navigationEvent: ImportBookingNavigationEvent) {
        when (navigationEvent) {
            is ImportBookingNavigationEvent.Close -> {
                startActivity(BookingListActivity.getStartIntent(this, importBookingCloseEvent = navigationEvent))
                finish()
                // overrideActivityTransition exists only from API 34; older versions keep the
                // default close animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_CLOSE,
                        R.anim.nothing,
                        R.anim.slide_out_to_bottom
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Starts this ImportBookingActivity
         */
        fun start(context: Context) {
            // No extras are attached, so the screen always opens empty.
            context.startActivity(Intent(context, ImportBookingActivity::class.java))
        }
    }
}
