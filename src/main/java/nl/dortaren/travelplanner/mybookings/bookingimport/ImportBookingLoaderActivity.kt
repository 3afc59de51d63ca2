/*
 * Reads a booking reference and an email from the launching intent's URI query or, when there is
 * no URI, from its extras. It passes them with the device ID to ImportBookingLoaderViewModel, and
 * reflects the view model's three LiveData streams on screen. The loader animation follows the
 * loading flag, and the error text is shown only while a message is present. A successful import
 * opens BookingsActivity and closes this screen. Observers are registered in onCreate, before
 * onResume starts the import, so the first updates reach the views.
 */
package nl.dortaren.travelplanner.mybookings.bookingimport

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customview.AnimLoaderView
import nl.dortaren.travelplanner.mybookings.bookingdetails.ImportBookingLoaderViewModel
import nl.dortaren.travelplanner.mybookings.bookings.BookingHandler
import nl.dortaren.travelplanner.mybookings.bookings.BookingsActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.AppConstants
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.dortaren.travelplanner.util.KeyValueStore
import nl.dortaren.travelplanner.util.SharedPreferencesKeyValueStore
import nl.calvino.mobile.android.login.AbstractAccountViewModel

/**
 * Shows a loading animation while a booking gets imported to the device.
 */
class ImportBookingLoaderActivity : AbstractActivity() {

    private lateinit var viewModel: ImportBookingLoaderViewModel

    private lateinit var animLoader: AnimLoaderView
    private lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_importbookingloader)

        val bookingHandler = BookingHandler.create(this)
        val loginManager = AbstractAccountViewModel.getLoginManagerInstance(this)
        // The factory is needed because the view model takes a booking handler and a login manager
        // in its constructor, and ViewModelProvider keeps one instance per activity across
        // configuration changes.
        viewModel = ViewModelProvider(this, ImportBookingLoaderViewModelFactory(bookingHandler, loginManager)).get(ImportBookingLoaderViewModel::class.java)

        animLoader = findViewById(nl.nshispeed.R.id.loader)
        errorText = findViewById(R.id.errorText)

        setObservers()
    }

    private fun setObservers() {
        viewModel.loadingInProgress.observe(this) { isLoading ->
            if (isLoading) {
                animLoader.startLoader()
            } else {
                animLoader.stopLoader()
            }
        }
        viewModel.errorMessage.observe(this) { errorMessage ->
            if (errorMessage == null) {
                // INVISIBLE rather than GONE keeps the text's layout space reserved when there is
                // no message.
                errorText.visibility = View.INVISIBLE
            } else {
                errorText.visibility = View.VISIBLE
                errorText.text = errorMessage
            }
        }
        // Only a true value acts; false leaves this screen in place, so any error text stays
        // visible.
        viewModel.importSucceeded.observe(this) { succeeded ->
            if (succeeded) {
                val intent = BookingsActivity.getStartIntent(this)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, "ImportBookingLoader")
        // This runs on every resume, so coming back to this screen starts the import again.
        importBooking()
    }

    private fun importBooking() {
        var dnr = ""
        var email = ""

        val urlIntentData = intent.data
        // A URI takes priority over extras. A missing parameter in either source becomes an empty
        // string rather than null, so the view model always receives two strings.
        if (urlIntentData != null) {
            dnr = intent.data?.getQueryParameter("dnr") ?: ""
            email = intent.data?.getQueryParameter("email") ?: ""
        } else {
            val dnrParameter = AppConstants.DNR_PARAMETER
            dnr = intent.getStringExtra(dnrParameter) ?: ""
            val emailParameter = AppConstants.EMAIL_PARAMETER
            email = intent.getStringExtra(emailParameter) ?: ""
        }

        InternationalApplication.logEntry("importBooking $dnr")
        viewModel.importBooking(deviceId, dnr, email)
    }

    private val deviceId: String
        get() {
            val sharedPreferences = Preferences.getSharedPreferences()
            val keyValueStore: KeyValueStore = SharedPreferencesKeyValueStore(sharedPreferences)
            return DeviceIdUtil(keyValueStore).getDeviceId()
        }
}
