package nl.calvino.mobile.android.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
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
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.databinding.ActivityComposeWithBottomNavigationBinding
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.feedback.UsabillaFeedbackManager
import nl.dortaren.travelplanner.feedback.UsabillaFormHelper
// TEMP(home): BookingDetailActivity (bookings part), ImportBookingActivity (bookings part) and NativeBookerActivity
// (booker part) are named by class name until they compile; was
// import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTabEnum
// import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingActivity
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil
// import nl.calvino.mobile.android.booker.NativeBookerActivity
import nl.calvino.mobile.android.booker.travelers.TravelersActivity
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToBookerFlow
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToDestination
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToImportTicket
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToOrigin
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToTicket
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToTimetable
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToTravelers
import nl.calvino.mobile.android.home.HomeViewNavigationEvent.NavigateToUsabillaForm
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeActivity : AbstractActivity() {

    private lateinit var binding: ActivityComposeWithBottomNavigationBinding

    /**
     * The parameters are read only when the view model is first created. After that, the existing
     * instance keeps whatever origin and destination it was seeded with.
     */
    private val viewModel: HomeViewModel by viewModel {
        parametersOf(
            TravelAdvicePreferences.getTravelRequest().fromLocation,
            TravelAdvicePreferences.getTravelRequest().toLocation
        )
    }

    private val usabillaFeedbackManager: UsabillaFeedbackManager = getKoinScope().get()

    /**
     * Launchers are registered as property initializers so that registration happens before the
     * activity is started. Each side gets its own launcher, and the launcher that fired decides
     * whether the result is the origin or the destination.
     */
    private val fromLocationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleStationPickerActivityResult(it, PICK_FROM_LOCATION_REQUEST)
        }

    private val toLocationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleStationPickerActivityResult(it, PICK_TO_LOCATION_REQUEST)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate view and obtain an instance of the binding class.
        binding = ActivityComposeWithBottomNavigationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        addAccountToProfile()

        JourneySubscriptionStore.getInstance(this)

        val window = window

        window.statusBarColor = android.graphics.Color.TRANSPARENT

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Apply the system bar insets as margins on the root view
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // This cast assumes the root's parent is a FrameLayout. The top inset is left out, so
            // content draws behind the transparent status bar.
            val mlp = v.layoutParams as FrameLayout.LayoutParams
            mlp.leftMargin = insets.left
            mlp.bottomMargin = insets.bottom
            mlp.rightMargin = insets.right
            v.layoutParams = mlp

            // Consuming the insets stops child views from applying them again on top of these
            // margins.
            WindowInsetsCompat.CONSUMED
        }

        binding.composeView.setNsiContent {
            HomepageScreen(viewModel)
        }

        initNavigationObserver()
    }

    private fun initNavigationObserver(){
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it is
            // started again, so no navigation is started while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.navigationEventFlow.collect { navigationEvent ->
                    launch {
                        handleNavigationEvent(navigationEvent)
                    }
                }
            }
        }
    }

    private fun handleNavigationEvent(navigationEvent: HomeViewNavigationEvent) {
        when (navigationEvent) {
            is NavigateToOrigin -> launchStationPickerActivityIntent(
                PICK_FROM_LOCATION_REQUEST
            )
            is NavigateToDestination -> launchStationPickerActivityIntent(
                PICK_TO_LOCATION_REQUEST
            )
            is NavigateToBookerFlow -> launchBookerFlow(
                navigationEvent.origin,
                navigationEvent.destination
            )
            is NavigateToTravelers -> startActivity(
                TravelersActivity.getStartIntent(
                    this
                )
            )
            is NavigateToTicket -> startActivity(
                bookingDetailIntent( // TEMP(home): BookingDetailActivity.getIntent(
                    this,
                    BookingDetailTabEnum.TICKETS,
                    navigationEvent.bookingKey,
                    "BookingDetails"
                )
            )

            is NavigateToTimetable -> startActivity(
                bookingDetailIntent( // TEMP(home): BookingDetailActivity.getIntent(
                    this,
                    BookingDetailTabEnum.TIMETABLE,
                    navigationEvent.bookingKey,
                    "BookingDetails"
                )
            )

            // TEMP(home): ImportBookingActivity.start(this)
            is NavigateToImportTicket -> startActivity(Intent().setClassName(this, "nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingActivity"))

            // This event is an object, so it is matched by equality and not with "is".
            NavigateToUsabillaForm -> {
                val usabilla = usabillaFeedbackManager.usabilla
                val supportFragmentManager = supportFragmentManager

                 UsabillaFormHelper(
                    usabilla = usabilla,
                    fragmentManager = supportFragmentManager
                ).loadForm(
                    isDutch = languageRepository.isDutch,
                    trackerParamList = listOf(),
                    onFormClosed = { formClosedByUser ->
                        Log.d("Usabilla", "Form closed: $formClosedByUser")
                        Toast.makeText(this, "Form closed: $formClosedByUser", Toast.LENGTH_SHORT).show()
                    }
                )
            }
        }
    }
    override fun onResume() {
        super.onResume()

        TrackerUtil.countScreenName(this, "Home")

        // BlueConic is only initialised once the privacy disclaimer has been accepted.
        if (PrivacyPreferences.isPrivacyDisclaimerAccepted()) {
            BlueConicClientFactory.getInstance(this)
        }

        // These refreshes run on every resume, so the data is reloaded whenever the user comes
        // back from the booker, import or booking detail screens.
        viewModel.refreshBookings(false)
        viewModel.refreshBookingDetails()
        viewModel.refreshData()

    }

    fun launchStationPickerActivityIntent(requestCode: Int) {
        val intent = Intent(this, StationPickerActivity::class.java)
        // The picker receives the request code so it knows which side is being picked. A code
        // other than the two constants launches nothing.
        intent.putExtra("requestCode", requestCode)

        when (requestCode) {
            PICK_FROM_LOCATION_REQUEST -> {
                fromLocationResult.launch(intent)
            }
            PICK_TO_LOCATION_REQUEST -> {
                toLocationResult.launch(intent)
            }
        }
    }

    private fun handleStationPickerActivityResult(result: ActivityResult, pickRequestCode: Int) {

        // A cancelled pick, or any other non-OK result, leaves both stations unchanged.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        // If there is no result data or no "location" extra, this is null, and the null is still
        // forwarded to the view model.
        val locationResult = result.data?.getSerializableExtra("location") as Station?

        when (pickRequestCode) {

            PICK_FROM_LOCATION_REQUEST -> {
                viewModel.onOriginChanged(locationResult)
            }
            PICK_TO_LOCATION_REQUEST -> {
                viewModel.onDestinationChanged(locationResult)
            }
        }
    }

    /**
     * Either station may be null, for example when it has not been picked yet.
     */
    private fun launchBookerFlow(fromLocation: Station?, toLocation: Station?) {
        // TEMP(home): NativeBookerActivity.getStartIntent(this, fromLocation, toLocation), by class name until it compiles.
        startActivity(Intent().setClassName(this, "nl.calvino.mobile.android.booker.NativeBookerActivity")
            .putExtra("RESTORE_BOOKING_FLOW", false).putExtra("intent::origin", fromLocation).putExtra("intent::destination", toLocation))
    }

    // TEMP(home): BookingDetailActivity.getIntent(context, tab, bookingKey, analyticsTag), by class name until it compiles.
    private fun bookingDetailIntent(context: android.content.Context, tab: BookingDetailTabEnum, bookingKey: String, analyticsTag: String) =
        Intent().setClassName(context, "nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity")
            .putExtra("TAB", tab.name).putExtra("booking", bookingKey).putExtra("analyticsScreenName", analyticsTag)

    companion object {
        /**
         * These codes are never passed to the platform. They tell the two launchers apart and are
         * sent to the picker as the "requestCode" extra.
         */
        private const val PICK_FROM_LOCATION_REQUEST = 100
        private const val PICK_TO_LOCATION_REQUEST = 101
    }
}
