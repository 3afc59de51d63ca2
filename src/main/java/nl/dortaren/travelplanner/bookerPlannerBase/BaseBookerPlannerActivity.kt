/*
 * Base screen for booking and planning screens: it inflates a layout chosen by the subclass, shows
 * a calamity banner driven by the configuration repository, and wires "from" and "to" pickers that
 * write the chosen station into the stored travel request. On the first onResume it refreshes
 * bookings on the IO dispatcher after an access-token check. If that fails, it shows or hides a
 * security error dialog on the main thread. Result launchers are registered as property
 * initializers, so they exist before onCreate attaches the click listeners that launch them.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.blueconic.BlueConicClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.ns.nessie.fundamentals.NesLayout
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelLocationsView
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity
import nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions.OnLocationSwitchClickListener
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.external.CalamityType
import nl.calvino.mobile.android.calamity.openCalamityDetailActivity
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.SecurityExceptionWrapper
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.mobile.android.util.IntentUtil
import org.koin.java.KoinJavaComponent.get

/**
 * contentViewResId is inflated in onCreate and must contain the views looked up there; screenName
 * is sent to the tracker on every resume.
 */
abstract class BaseBookerPlannerActivity(
    private val contentViewResId: Int,
    private val screenName: String,
) : AbstractActivity() {
    /**
     * Reassigned with a newly built dialog on every call to showHideSecurityExceptionDialog.
     */
    private lateinit var securityExceptionAlertDialog: AlertDialog
    /**
     * Plain field, not saved in the bundle, so a recreated activity downloads bookings again on
     * its first resume.
     */
    private var viewModelSetup = false
    private lateinit var calamityView: ComposeView
    /**
     * Nullable because findViewById returns null when the layout lacks plannerLocations; every use
     * goes through a safe call.
     */
    private var plannerLocationsView: TravelLocationsView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewResId)

        plannerLocationsView = findViewById(R.id.plannerLocations)
        calamityView = findViewById(R.id.calamityView)

        val preferences : Preferences = get(Preferences::class.java)
        val repository : ConfigurationRepository = get(ConfigurationRepository::class.java)
        calamityView.setNsiContent {
            // observeAsState recomposes the banner whenever the configuration emits; a null
            // configuration or calamity renders nothing.
            repository.configurationObservable.observeAsState().value?.calamity?.let { calamity ->
                when (calamity.type) {
                    // CALAMITY messages appear only while the feature is supported; tapping opens
                    // the calamity detail screen.
                    CalamityType.CALAMITY -> if (preferences.isFeatureSupported(Feature.CALAMITY_MESSAGE)) {
                        NsiCalamityMessageBar(
                            modifier = Modifier
                                .padding(NesLayout.spacing4),
                            message = calamity.message,
                            calamityType = calamity.type
                        ) {
                            calamity.openCalamityDetailActivity(this)
                        }
                    }
                    // INFO and ALERT are always shown; a tap opens the URL on the web only when
                    // one is present, otherwise it does nothing.
                    CalamityType.INFO, CalamityType.ALERT -> NsiCalamityMessageBar(
                        modifier = Modifier.padding(NesLayout.spacing4),
                        message = calamity.message,
                        calamityType = calamity.type
                    ) {
                        calamity.url?.let { url -> IntentUtil.openOnWeb(this, url) }
                    }
                    else -> {
                    }
                }
            }
        }

        // Each picker passes its own request code, which selects the launcher and, through it,
        // which end of the trip the result updates.
        findViewById<View>(R.id.fromLayout).setOnClickListener {
            openStationPickerActivityForResult(
                REQUEST_CODE_FROM_LOCATION
            )
        }
        findViewById<View>(R.id.toLayout).setOnClickListener {
            openStationPickerActivityForResult(
                REQUEST_CODE_TO_LOCATION
            )
        }
        findViewById<View>(R.id.switchLocations)
            .setOnClickListener(OnLocationSwitchClickListener(plannerLocationsView))
        addAccountToProfile()

        JourneySubscriptionStore.getInstance(this)
    }

    private fun createViewModel() {
        downloadBookings()
    }

    /**
     * The token check runs before the refresh inside one runCatching, so a failed check skips the
     * refresh. The dialog is shown only for SecurityExceptionWrapper; any other failure calls it
     * with false. The outer catch handles throws from resolving LoginManager or starting the
     * coroutine, which happen before the launched block runs.
     */
    private fun downloadBookings() {
        try {
            val manager: LoginManager = get(LoginManager::class.java)
            // This scope is not tied to the activity lifecycle, so the callback checks isFinishing
            // and isDestroyed before touching UI.
            CoroutineScope(DispatcherRegistry.IO).launch {
                runCatching {
                    val repository: BookingRepository = get(BookingRepositoryImpl::class.java)
                    manager.checkAccessToken()
                    repository.refreshBookings(false)
                }
                    .onFailure {
                        // The dialog must be built and shown on the main thread, so the failure
                        // handler switches from IO before calling it.
                        withContext(DispatcherRegistry.main) {
                            if (!isFinishing && !isDestroyed) {
                                showHideSecurityExceptionDialog(it is SecurityExceptionWrapper)
                            }
                        }
                        // Logged whether or not the dialog step ran.
                        InternationalApplication.logEntry("checkAccessToken failed in getBookings: ${it.message}")
                    }
            }
        } catch (throwable: Throwable) {
            InternationalApplication.logEntry("checkAccessToken failed in getBookings: ${throwable.message}")
        }
    }

    internal fun showHideSecurityExceptionDialog(show: Boolean) {
        securityExceptionAlertDialog = AlertDialog.Builder(this)
            .setPositiveButton(nl.calvino.components.R.string.mytrips_delete_ok, null)
            .setMessage(nl.calvino.components.R.string.security_exception_error_message)
            .create()

        if (show) {
            securityExceptionAlertDialog.show()
        } else {
            securityExceptionAlertDialog.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, screenName)

        plannerLocationsView?.update()

        if (PrivacyPreferences.isPrivacyDisclaimerAccepted()) {
            // Start BlueConic singleton.
            BlueConicClientFactory.getInstance(this)
        }
        // Runs on the first resume only, so returning from the station picker does not trigger
        // another download.
        if (!viewModelSetup) {
            createViewModel()
            viewModelSetup = true
        }
    }

    /**
     * Initialized during construction, which satisfies the Activity Result API rule that launchers
     * be registered before the activity is started.
     */
    private val fromLocationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLocationResult(
                result,
                REQUEST_CODE_FROM_LOCATION
            )
        }

    private val toLocationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLocationResult(
                result,
                REQUEST_CODE_TO_LOCATION
            )
        }

    /**
     * The request code also travels to the picker as the "requestCode" extra; any other code
     * launches nothing.
     */
    private fun openStationPickerActivityForResult(requestCode: Int) {
        val intent = Intent(this, StationPickerActivity::class.java)
        intent.putExtra("requestCode", requestCode)

        when (requestCode) {
            REQUEST_CODE_FROM_LOCATION -> {
                fromLocationResult.launch(intent)
            }
            REQUEST_CODE_TO_LOCATION -> {
                toLocationResult.launch(intent)
            }
        }
    }

    /**
     * Cancelled or other non-OK results leave the stored request untouched. Example: the "from"
     * picker returns station X, so fromLocation becomes X, toLocation keeps its value, and the
     * request is saved and redisplayed. An OK result without a "location" extra sets that end to
     * null.
     */
    private fun handleLocationResult(result: ActivityResult, requestCode: Int) {
        if (result.resultCode != RESULT_OK) {
            return
        }
        val location = result.data?.getSerializableExtra("location") as Station?
        val travelRequest: TravelRequest = TravelAdvicePreferences.getTravelRequest()
        when (requestCode) {
            REQUEST_CODE_FROM_LOCATION -> {
                travelRequest.fromLocation = location
            }
            REQUEST_CODE_TO_LOCATION -> {
                travelRequest.toLocation = location
            }
        }
        // Persisting before update() lets the view show the new request.
        TravelAdvicePreferences.setTravelRequest(travelRequest)
        plannerLocationsView?.update()
    }

    /**
     * 100 and 101 only tell the two launchers apart here and in the extra passed to the picker.
     */
    private companion object {
        const val REQUEST_CODE_FROM_LOCATION = 100
        const val REQUEST_CODE_TO_LOCATION = 101
    }
}

