/*
 * Imports a booking: it reads a booking number and email from an incoming link or intent extras
 * and passes them to a view model along with a device id. The view model's live data then drives
 * the screen. Loading state runs the animated loader, an error message shows or hides the error
 * text, and a successful import opens the booking list and closes this screen. The view model is
 * created in onCreate, and the import is started in onResume.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customview.AnimLoaderView
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.AppConstants
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.calvino.mobile.android.networking.login.LoginManager

import org.koin.android.ext.android.get

class ImportBookingLoaderActivity : AbstractActivity() {

  private lateinit var viewModel: ImportBookingLoaderViewModel
  private lateinit var animLoader: AnimLoaderView
  private lateinit var errorText: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_importbookingloader)

    val bookingRepository = BookingRepositoryImpl.getInstance(this)

    val loginManager by lazy {
      get<LoginManager>()
    }

    // The factory supplies the repository and login manager. ViewModelProvider keeps the same view
    // model across configuration changes, so observers attach to state that already exists.
    viewModel = ViewModelProvider(this, ImportBookingLoaderViewModelFactory(bookingRepository, loginManager))
        .get(ImportBookingLoaderViewModel::class.java)

    animLoader = findViewById(R.id.loader)
    errorText = findViewById(R.id.errorText)

    setObservers()
  }

  private fun setObservers() {

    viewModel.loadingInProgress.observe(this) { loading ->

      if (loading) {
        animLoader.startLoader()
      } else {
        animLoader.stopLoader()
      }
    }

    viewModel.errorMessage.observe(this) { message ->

      if (message == null) {
        errorText.visibility = View.INVISIBLE
      } else {
        errorText.visibility = View.VISIBLE
        errorText.text = message
      }
    }

    viewModel.importSucceeded.observe(this) { success ->

      if (success) {
        val startIntent = BookingListActivity.getStartIntent(this)
        startActivity(startIntent)
        // Finishing here removes the loader from the back stack, so going back from the booking
        // list does not reopen it.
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

  // The booking comes either from a deep link's query parameters or from intent extras
  private fun importBooking() {

    val dnr: String?
    val email: String?

    if (intent.data != null) {
      val data = intent.data
      dnr = data?.getQueryParameter("dnr")
      email = data?.getQueryParameter("email")
    } else {
      dnr = intent.getStringExtra(AppConstants.DNR_PARAMETER)
      email = intent.getStringExtra(AppConstants.EMAIL_PARAMETER)
    }

    InternationalApplication.logEntry("importBooking $dnr")

    viewModel.importBooking(nsiDeviceId, dnr, email)
  }

  private val nsiDeviceId: String
    get() {
      val preferences = get<Preferences>()
      val deviceIdUtil = DeviceIdUtil(preferences)
      return deviceIdUtil.getDeviceId()
    }

  companion object {

    /**
     * Only the data URI is set, so importBooking takes the query-parameter branch.
     */
    fun getStartIntent(context: Context, data: Uri): Intent {
      return Intent(context, ImportBookingLoaderActivity::class.java).apply {
        this.data = data
      }
    }
  }
}
