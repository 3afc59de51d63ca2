/*
 * Hosts the Compose home screen and turns navigation events from HomeViewModel into activity
 * launches. onCreate inflates the layout, draws edge to edge with side inset margins, sets the
 * Compose content, attaches the view model's lifecycle observers and collects navigation events
 * while started. Station picking goes through two result launchers bound to request codes 100 and
 * 101, and each picked station goes back into the view model as origin or destination. The view
 * model is built on first use from the stored travel request's from and to locations.
 */
package nl.calvino.mobile.android.feature.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blueconic.BlueConicClientFactory
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTabEnum
import nl.calvino.common.utils.analytics.AnalyticsManager
import nl.calvino.mobile.travelinformation.station.Station
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.AbstractActivity
import nl.calvino.mobile.android.databinding.ActivityComposeBinding
import nl.calvino.mobile.android.booker.NativeBookerActivity
import nl.calvino.mobile.android.feature.booker.travelers.TravelersActivity
import nl.calvino.mobile.android.feature.mytrips.bookinglist.BookingActivity
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity
import nl.calvino.mobile.android.ui.compose.theme.setNsiContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import nl.calvino.mobile.android.home.HomepageScreen

class HomeActivity : AbstractActivity() {

    override val handlesWindowInsets: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addAccountToProfile()

        // With the window drawing behind the system bars, the listener applies only the left and
        // right bar insets as margins on the root, so top and bottom are not padded here.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            (view.layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = inset.left
                rightMargin = inset.right
                // Assigning the params back makes the view lay out again with the new margins.
                view.layoutParams = this
            }

            // The insets are returned unconsumed, so child views, including the Compose content,
            // still receive them.
            insets
        }

        binding.composeView.setNsiContent {
            HomepageScreen(
                viewModel = viewModel,
            )
        }
        // The view model supplies observers that then follow this activity's lifecycle events.
        viewModel.lifeCycleObservers.forEach(lifecycle::addObserver)
        initNavigationObserver()
    }

    private fun initNavigationObserver(){
        lifecycleScope.launch {
            // Collection is cancelled when the activity falls below STARTED and restarts when it
            // returns, so no activity is launched while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEventFlow.collect { event ->
                    launch {
                        handleNavigationEvent(event)
                    }
                }
            }
        }
    }

    private fun handleNavigationEvent(event: HomeViewNavigationEvent) {
        // Origin and destination reuse request codes 100 and 101, which decide which launcher runs
        // and which view model setter gets the result.
        when (event) {
            is HomeViewNavigationEvent.NavigateToOrigin -> launchStationPickerActivityIntent(100)
            is HomeViewNavigationEvent.NavigateToDestination -> launchStationPickerActivityIntent(101)
            is HomeViewNavigationEvent.NavigateToBookerFlow -> launchBookerFlow(
                fromLocation = event.origin,
                toLocation = event.destination
            )
            is HomeViewNavigationEvent.NavigateToTravelers -> startActivity(TravelersActivity.getStartIntent(this))
            is HomeViewNavigationEvent.NavigateToTicket -> startActivity(
                BookingActivity.getStartBookingDetailIntent(
                    this,
                    BookingDetailTabEnum.TICKETS,
                    event.dnr,
                    event.bookingItemId,
                    "BookingDetail_Screen",
                )
            )
            is HomeViewNavigationEvent.NavigateToTimetable -> startActivity(
                BookingActivity.getStartBookingDetailIntent(
                    this,
                    BookingDetailTabEnum.TIMETABLE,
                    event.dnr,
                    event.bookingItemId,
                    "BookingDetail_Screen",
                )
            )
            is HomeViewNavigationEvent.NavigateToImportTicket -> startActivity(
                BookingActivity.getStartImportIntent(this, null)
            )

            is HomeViewNavigationEvent.NavigateToActionPerspective ->
                startActivity(BookingActivity.getStartActionPerspectiveIntent(this, event.dnr, event.journeyId))

            is HomeViewNavigationEvent.NavigateToActionPerspectiveStoredAdvice -> startActivity(
                BookingActivity.getStartActionPerspectiveStoredAdviceIntent(
                    this,
                    event.dnr,
                    event.journeyId
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i("HomeActivity", "onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.i("HomeActivity", "onResume")

        // Runs on every resume, so coming back from any launched screen tracks the Home screen
        // again.
        analyticsManager.trackScreen(this, "Home")

        // if user has accepted privacy disclaimer, connect the BlueConic SDK
        if (privacyPreferences.isPrivacyDisclaimerAccepted) {
            // Only when the disclaimer is accepted; a RuntimeException from getInstance is logged
            // so that onResume still completes.
            try {
                BlueConicClientFactory.getInstance(this)
            } catch (e: RuntimeException) {
                Log.e("HomeActivity", "Failed to connect to BlueConic", e)
            }
        }
    }

    private val analyticsManager by inject<AnalyticsManager>()
    private val privacyPreferences by inject<PrivacyPreferences>()
    private val travelAdvicePreferences by inject<TravelAdvicePreferences>()
    /**
     * The factory runs on the first access of viewModel, in onCreate; with no stored travel
     * request both parameters are null.
     */
    private val viewModel: HomeViewModel by viewModel {
        parametersOf(
            travelAdvicePreferences.getTravelRequest()?.fromLocation,
            travelAdvicePreferences.getTravelRequest()?.toLocation
        )
    }

    // Request code 100 picks the origin, 101 the destination
    fun launchStationPickerActivityIntent(requestCode: Int) {
        val intent = Intent(this@HomeActivity, StationPickerActivity::class.java).apply {
            putExtra("requestCode", requestCode)
        }
        // Any request code other than 100 or 101 launches nothing.
        when (requestCode) {
            100 -> {
                fromLocationResult.launch(intent)
            }
            101 -> {
                toLocationResult.launch(intent)
            }
        }
    }

    /**
     * Registered in a property initializer, which runs while the activity is constructed and so
     * before it is started, as the Activity Result API requires.
     */
    private val fromLocationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleStationPickerActivityResult(result, 100)
        }

    private val toLocationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleStationPickerActivityResult(result, 101)
        }

    private fun handleStationPickerActivityResult(result: ActivityResult, requestCode: Int) {
        // A cancelled picker leaves the origin and destination unchanged.
        if (result.resultCode == RESULT_OK) {
            // On API 33 and up the typed overload is used; below it the untyped call plus a safe
            // cast yields null for a missing or wrong-type extra, and that null is still passed to
            // the view model.
            val selectedStation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getSerializableExtra("location", Station::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getSerializableExtra("location") as? Station
                }
            // The code comes from the launcher that received the result, for example 101 from
            // toLocationResult, which sets the destination.
            when (requestCode) {
                100 -> {
                    viewModel.onOriginChanged(selectedStation)
                }
                101 -> {
                    viewModel.onDestinationChanged(selectedStation)
                }
            }
        }
    }

    /**
     * Either station may be null and is handed to the booker intent unchanged.
     */
    private fun launchBookerFlow(fromLocation: Station?, toLocation: Station?) {
        startActivity(
            NativeBookerActivity.getStartIntent(
                context = this,
                fromLocation = fromLocation,
                toLocation = toLocation
            )
        )
    }
}
