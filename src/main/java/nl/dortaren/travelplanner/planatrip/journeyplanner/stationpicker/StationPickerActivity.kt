package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import java.io.Serializable
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customview.PermissionPopupWindow
import nl.dortaren.travelplanner.databinding.ActivityStationpickerBinding
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationsResult
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationsUiState
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationsViewModel
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.LocationServiceUtil
import nl.calvino.components.R as ComponentsR
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StationPickerActivity : AbstractActivity(),  AutocomleteModeListener, StationAdapter.StationEventListener   {

    private var binding: ActivityStationpickerBinding? = null
    private var onRequestCode = 0
    private var locationPermissionDenied = false
    private val preferences: Preferences by inject()

    companion object {
        const val LOCATION = "location"
        const val REQUEST_CODE = "requestCode"
        private const val FINE_LOCATION_REQUEST_CODE = 200
    }

    /**
     * We use koin to inject our stationsViewModel instance.
     */
    private val stationsViewModel: StationsViewModel by viewModel()

    /**
     * While creating activity we read the request code from the extras and set up the observers and
     * refresh listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = ActivityStationpickerBinding.inflate(layoutInflater).also { binding = it }
        setContentView(root.root)

        intent.extras?.let {
            // getInt returns 0 when the extra is missing, and 0 leads to no profile event.
            onRequestCode = it.getInt(REQUEST_CODE)
        }
        initObservers()
        setRefreshListeners()
    }

    private fun setRefreshListeners() {
        binding?.apply {
            autocompleteStations.setRefreshListener(this@StationPickerActivity)
            nearbyStations.setRefreshListener(this@StationPickerActivity)
            myLocations.setRefreshListener(this@StationPickerActivity)
            historyStations.setRefreshListener(this@StationPickerActivity)
        }
    }

    /**
     * Method to setup the StateObserving for all task done, with each task a different state should be
     * set which causes that the UI is updated.
     * We also setup the AutocompleteListener which are broadcasted towards this activity so the UI
     * knows when and to not to show the nearbyStation module.
     */
    private fun initObservers() {
        stationsViewModel.uiStateObservable.observe(this) {
            updateStationState(it)
        }

        binding?.autocompleteStations?.setInAutocompleteModeListener(this, stationsViewModel)
    }

    /**
     * The stationsUIState holds all the data which can be shown on this activity. After a new UIState
     * is set all needed updates of data or visibilities will be done.
     * @param uiState - Holds all data which can be shown within this activity.
     */
    private fun updateStationState(uiState: StationsUiState) {
        binding?.apply {
            when (val stationsResult = uiState.stationsResult) {
                is StationsResult.Loading -> {
                    autocompleteStations.setStationsResultVisibility(View.VISIBLE)
                }
                is StationsResult.Loaded -> {
                    autocompleteStations.setStations(stationsResult.stations)
                }
            }

            // My locations is only reloaded once a location is available.
            if (uiState.hasLocation) {
                myLocations.update()
            }

            nearbyStations.setStations(uiState.nearbyStations)
        }
    }


    /**
     * Every time we return to the activity we hide the nearby stations and check the current location
     * status; if location is enabled the location permission is checked.
     */
    override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, "StationPicker")

        val locationIsEnabled = LocationServiceUtil.isLocationEnabled()
        // The nearby module is hidden on every resume and only shown again once the permission is
        // confirmed as granted.
        binding?.nearbyStations?.visibility = View.GONE

        if (locationIsEnabled) {
            checkLocationPermission()
        }

        // Show the keyboard when there are fewer than five previously chosen stations.
        if (preferences.lastChosenStations.size < 5) {
            binding?.autocompleteStations?.requestFocusAutoComplete()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else {
            // Focus is moved to a dummy field so the autocomplete field cannot take focus and open
            // the keyboard anyway.
            findViewById<View>(R.id.dummyEditText).requestFocus()
            binding?.autocompleteStations?.requestFocusDummy()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /**
     * When called this method will see if location permission is available. If location permission is
     * granted it starts retrieving the location for that service. Android wise it's required to immediately
     * ask the permission when availability check fails but when it's denied before the activity should wait
     * until the user changes the permission in the application settings.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted()
        } else if (!locationPermissionDenied) {
            requestLocationPermission()
        }
    }

    /**
     * When a rationale should be shown and the user wasn't asked before, a popup tells the user more about
     * nearbyStations before the Android permission dialog is shown.
     */
    private fun requestLocationPermission() {
        // Android returns false here both before the first request and after "don't ask again", so
        // both cases go straight to the system request; in the second case it reports a denial
        // without showing a dialog.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermission()
        } else if (!preferences.isAskedForLocationPermission) {
            val permissionPopupWindow =
                PermissionPopupWindow(
                    this, { this.requestPermissionAfterPopup() },
                    R.drawable.permission_location_icon,
                    getString(ComponentsR.string.permission_dialog_title),
                    getString(ComponentsR.string.permission_locations_nearby)
                )

            binding?.root?.apply {
                // Showing is posted so the popup waits until the root view is attached and has a
                // window; the isFinishing check avoids showing it over an activity that is already
                // closing.
                post {
                    if (!isFinishing) {
                        permissionPopupWindow.showAtLocation(this, Gravity.CENTER_VERTICAL, 0, 0)
                    }
                }
            }
        }
    }


    private fun requestPermissionAfterPopup() {
        preferences.isAskedForLocationPermission = true
        requestPermission()
    }

    private fun requestPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == FINE_LOCATION_REQUEST_CODE) {
            when {
                // An empty grantResults array, as when the request is cancelled, matches neither
                // branch and leaves the state unchanged.
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                    locationPermissionGranted()

                // A denial only blocks later requests if the popup was shown first; a plain denial
                // will be asked again on the next resume.
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED && preferences.isAskedForLocationPermission ->
                    locationPermissionDenied = true
            }
        } else {
            // Results for other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * After location permission is granted the UI will be adapted and the real location data will be retrieved.
     */
    private fun locationPermissionGranted() {
        stationsViewModel.startLocationUpdates()
        binding?.nearbyStations?.visibility = View.VISIBLE
    }

    /**
     * While in autocomplete mode the nearby stations, my locations and history modules are hidden,
     * otherwise they are shown.
     */
    override fun autocompleteMode(inAutocompleteMode: Boolean) {
        binding?.apply {
            nearbyStations.visibility = if (inAutocompleteMode) View.GONE else View.VISIBLE
            myLocations.visibility = if (inAutocompleteMode) View.GONE else View.VISIBLE
            historyStations.visibility = if (inAutocompleteMode) View.GONE else View.VISIBLE
        }
    }

    /**
     * Publishes the selected station as departure or arrival station to the BlueConic profile,
     * depending on the request code this activity was started with.
     */
    private fun updateProfileValue(station: Station) {
        // Only request codes 100 (departure) and 101 (arrival) publish an event; any other code
        // publishes nothing.
        if (onRequestCode == 100 || onRequestCode == 101) {
            if (onRequestCode == 100) {
                blueConicProfile.publishEvent(this, "DepartureStation", station.name)
            } else {
                blueConicProfile.publishEvent(this, "ArrivalStation", station.name)
            }
        }
    }

    /**
     *  When one or more of the favorites/history changed the UI needs to reload all these items.
     */
    override fun onRefreshRequired() {
        binding?.apply {
            myLocations.update()
            historyStations.update()
        }
    }

    /**
     * When the StationAdapter is triggered about a click on any new or existing favorite/history item,
     * the station is put into an intent so it can be sent back to the calling activity.
     */
    override fun onStationSelected(station: Station) {
        // The profile is updated before finishing, while the activity is still a valid context.
        updateProfileValue(station)
        val returnIntent = Intent()
        // The cast picks the Serializable overload of putExtra; callers read the station back
        // under LOCATION.
        returnIntent.putExtra(LOCATION, station as Serializable)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
