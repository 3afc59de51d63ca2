/*
 * Hosts the bookings list screen in a Compose view and passes the view model's navigation events
 * to BookingListNavigationEventHandler while the activity is at least started. Launch intents
 * carry two optional extras. One is a close event from the booking import flow, given to the view
 * model at creation and again on each new intent. The other is a list tab state that falls back to
 * RECENT. Because getStartIntent sets REORDER_TO_FRONT, an existing instance is brought forward
 * and receives onNewIntent instead of a new one being created.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.databinding.ActivityComposeBinding
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingNavigationEvent
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListScreen
import nl.dortaren.travelplanner.tracker.ActionPerspectiveFeedbackHandler
import nl.dortaren.travelplanner.tracker.TrackerUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BookingListActivity : AbstractActivity() {

    /**
     * The parameter comes from the intent that started the activity, so later intents reach the
     * view model only through onNewIntent.
     */
    private val bookingListViewModel: BookingListViewModel by viewModel {
        parametersOf(parseClosedImportBookingEvent(intent))
    }

    private val actionPerspectiveFeedbackHandler: ActionPerspectiveFeedbackHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read only here, so an instance brought forward by a later intent keeps the tab it was
        // first opened with.
        val bookingState = getBookingState()
        binding.composeView.setNsiContent {
            BookingListScreen(
                viewModel = bookingListViewModel,
                bookingListTypeState = bookingState
            )
        }

        setupObservers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Zero animation resources suppress the transition when the activity is brought forward.
        overridePendingTransition(0, 0)
        intent?.let { bookingListViewModel.onNewIntent(parseClosedImportBookingEvent(it)) }
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so no navigation runs while it is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bookingListViewModel.navigationEventFlow.collect { navigationEvent ->
                    launch {
                        BookingListNavigationEventHandler.execute(this@BookingListActivity, navigationEvent)
                    }
                }
            }
        }
    }

    /**
     * Android 13 added the typed overload; older versions use the deprecated untyped call. Both
     * return null when the extra is absent.
     */
    private fun parseClosedImportBookingEvent(intent: Intent): ImportBookingNavigationEvent.Close? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(IMPORT_BOOKING_NAV_CLOSE_KEY, ImportBookingNavigationEvent.Close::class.java)
        } else {
            @Suppress("DEPRECATION", "KotlinRedundantDiagnosticSuppress")
            intent.getParcelableExtra<ImportBookingNavigationEvent.Close>(IMPORT_BOOKING_NAV_CLOSE_KEY)
        }

    private fun getBookingState(): BookingListState {
        val bookingState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(BOOKING_LIST_STATE, BookingListState::class.java)
        } else {
            // The safe cast yields null for a missing or mismatched extra, and the elvis below
            // turns that null into RECENT.
            intent.getSerializableExtra(BOOKING_LIST_STATE) as? BookingListState
        }
        return bookingState ?: BookingListState.RECENT
    }

    override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, "MyBookings")
        initUserFeedback()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    private fun initUserFeedback() {
        actionPerspectiveFeedbackHandler.sendFeedbackEventForActionPerspectiveIfApplicable(this@BookingListActivity)
    }

    enum class BookingListState {
        PAST, RECENT, SAVED
    }

    companion object {
        private const val BOOKING_LIST_STATE = "BOOKING_LIST_STATE"
        private const val IMPORT_BOOKING_NAV_CLOSE_KEY = "IMPORT_BOOKING_NAV_CLOSE_KEY"

        @JvmStatic
        fun getStartIntent(
            context: Context,
            importBookingCloseEvent: ImportBookingNavigationEvent.Close? = null,
            bookingListState: BookingListState? = null
        ): Intent =
            Intent(context, BookingListActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra(IMPORT_BOOKING_NAV_CLOSE_KEY, importBookingCloseEvent)
                putExtra(BOOKING_LIST_STATE, bookingListState ?: BookingListState.RECENT)
            }
    }
}
