/*
 * Shows one booking's details on a Compose screen, driven by a view model keyed on the booking key
 * from the launching intent. getIntent packs the tab, booking key, analytics screen name and
 * optional provenance into extras. onCreate reads them back, falls back to the tickets tab and a
 * default screen name, and passes the tab and provenance to the view model. It also starts a
 * collector that publishes booking fields as profile events whenever the booking's dnr changes,
 * and each resume counts the screen view and refreshes the booking.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.external.JourneyProvenance
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BookingDetailActivity : AbstractActivity() {

    /**
     * Built lazily on first access. If the key is missing, finish() only schedules teardown, so
     * the view model is still created, with an empty key.
     */
    private val viewModel: BookingDetailViewModel by viewModel {
        val bookingKey = intent.getStringExtra(BOOKING_KEY)

        if (bookingKey == null) {
            finish()
        }

        parametersOf(bookingKey.orEmpty())
    }

    private var analyticsScreenName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // An absent or unknown tab name falls back to TICKETS.
        val tab = BookingDetailTabEnum.entries.find { it.name == intent.getStringExtra(TAB_KEY) } ?: BookingDetailTabEnum.TICKETS

        // API 33 and later use the typed overload; older versions cast the untyped result, which
        // stays null when no provenance was passed.
        val provenance: JourneyProvenance? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(PUSH_TRAVELMESSAGE_PROVENANCE, JourneyProvenance::class.java)
        } else {
            @Suppress("DEPRECATION") // android < 13 handled here
            intent.getSerializableExtra(PUSH_TRAVELMESSAGE_PROVENANCE) as JourneyProvenance?
        }

        analyticsScreenName = intent.getStringExtra(ANALYTICS_SCREEN_NAME_KEY) ?: "BookingDetails"

        sendBookingDataToBlueConic()

        viewModel.setTab(tab)

        viewModel.triggerNavigateToTroubleshoot(provenance)

        setNsiContent { BookingDetailScreen(viewModel) }
    }

    override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, analyticsScreenName)
        // Refreshes on every resume, including the first one right after onCreate.
        viewModel.refreshBookingDetail()
    }

    private fun sendBookingDataToBlueConic() {
        lifecycleScope.launch {
            // Collection restarts on every return to STARTED, and distinctUntilChanged restarts
            // with it, so the current booking is published again after each stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null bookings are dropped, and a new booking with the same dnr is not
                // republished even if its origin or destination changed. A null field skips only
                // its own event.
                viewModel.bookingStateFlow.filterNotNull()
                    .distinctUntilChanged { old, new -> old.dnr == new.dnr }
                    .collect { booking ->
                        booking.dnr?.let { blueConicProfile.publishEvent(this@BookingDetailActivity, "BookingDNR", it) }
                        booking.origin?.name?.let { blueConicProfile.publishEvent(this@BookingDetailActivity, "BookingFrom", it) }
                        booking.destination?.name?.let { blueConicProfile.publishEvent(this@BookingDetailActivity, "BookingTo", it) }
                    }
            }
        }
    }

    companion object {
        const val TAB_KEY = "TAB"
        const val BOOKING_KEY = "booking"
        const val PUSH_TRAVELMESSAGE_PROVENANCE = "push_travelmessage_provenance"
        const val ANALYTICS_SCREEN_NAME_KEY = "analyticsScreenName"

        fun getIntent(
            context: Context,
            bookingTabEnum: BookingDetailTabEnum,
            bookingKey: String,
            analyticsTag: String = "BookingDetails",
            provenance: JourneyProvenance? = null
        ): Intent {
            val intent = Intent(context, BookingDetailActivity::class.java)
            intent.putExtra(TAB_KEY, bookingTabEnum.name)
            intent.putExtra(BOOKING_KEY, bookingKey)
            intent.putExtra(ANALYTICS_SCREEN_NAME_KEY, analyticsTag)
            intent.putExtra(PUSH_TRAVELMESSAGE_PROVENANCE, provenance)

            return intent
        }
    }
}
