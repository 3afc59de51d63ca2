/*
 * Hosts a status-polling fragment for a booking order, built from the "statusOrder" parcelable
 * extra, and implements the loader, error and routing callbacks. onCreate inflates the layout and
 * finds the loader and message views, then adds the fragment only on a fresh start. Every error is
 * shown in one shared message view overlay, which its button or body handlers hide again. Leaving
 * the screen, either back to the booker or into booking details, starts a new cleared task.
 */
package nl.calvino.mobile.android.booker.success

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import nl.nshispeed.R
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.customview.AnimLoaderView
import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingActivity
import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingTabEnum
import nl.calvino.components.booker.MessageView
import nl.calvino.mobile.android.booker.BookerActivity
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerLoaderInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType
import nl.calvino.mobile.android.booker.bookerInterfaces.ErrorMessage
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.booker.statuspoller.StatusPollerFragment
import nl.calvino.mobile.android.booker.statuspoller.repository.OrderStatusRequest
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.io.ObjectMapperFactory

class BookingSuccessActivity : AbstractActivity(), BookerLoaderInterface, BookingSuccessRouter {

    /**
     * Nullable, so every loader call goes through a safe call and does nothing if the view is
     * absent.
     */
    private var loaderView: AnimLoaderView? = null
    /**
     * Assigned in onCreate; every error and back-press path reads it.
     */
    private lateinit var messageView: MessageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the extra or the intent is missing, which openFragment turns into an
        // exception.
        val statusOrder = intent?.getParcelableExtra<OrderStatusRequest>("statusOrder")

        setContentView(R.layout.activity_booker_status_poller)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loaderView = findViewById(R.id.loader)
        messageView = findViewById(R.id.messageView)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second poller.
        if (savedInstanceState == null) {
            openFragment(statusOrder)
        }
    }

    private fun openFragment(orderStatusPost: OrderStatusRequest?) {
        // Launching without "statusOrder" therefore crashes on first creation with
        // IllegalArgumentException.
        orderStatusPost
                ?.let { prepareFragment(StatusPollerFragment.newInstance(it)) }
                ?: throw IllegalArgumentException("orderStatusPost must not be null for the StatusPollerFragment")
    }

    private fun prepareFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment)
            // The back stack entry is named by simple class name, for example
            // "StatusPollerFragment".
            addToBackStack(fragment.javaClass.simpleName)
        }.commit()
    }

    override fun startLoadingAnimation() {
        // A null loaderView yields null, not false, so this skips it; a running loader is also not
        // restarted.
        if (loaderView?.isRunning == false) {
            loaderView?.startLoader()
        }
    }

    override fun stopLoadingAnimation() {
        loaderView?.stopLoader()
    }

    /**
     * The primary button hides the view and then runs buttonFunction, while a body tap only hides
     * it.
     */
    override fun showError(title: String, message: String, buttonText: String?, buttonFunction: (() -> Unit)) {
        messageView.init(title, message, buttonText, {})
        messageView.setOnBodyClickListener { messageView.visibility = View.INVISIBLE }
        messageView.setPrimaryButtonClickHandler {
            messageView.visibility = View.INVISIBLE
            buttonFunction()
        }
        messageView.visibility = View.VISIBLE
    }

    /**
     * Resource ids become strings here, and a null firstButtonText stays null.
     */
    override fun showError(errorInfo: ErrorMessageInfo, buttonFunction: (() -> Unit)) {
        showError(
                getString(errorInfo.title),
                getString(errorInfo.message),
                errorInfo.firstButtonText?.let { getString(it) },
                buttonFunction
        )
    }

    override fun showError(errorMessage: ErrorMessage) {
        // Both branches go to the two-argument overload below; any other type shows nothing.
        when(errorMessage.buttonFunctionType) {
            ButtonFunctionType.BACK_TO_SEARCH -> showError(errorMessage) {
                closeActivity()
            }
            ButtonFunctionType.NONE -> showError(errorMessage) {
                hideMessage()
            }
            else -> {}
        }
    }

    private fun hideMessage() {
        messageView.visibility = View.INVISIBLE
    }

    /**
     * Restarts BookerActivity as the root of a new task, clearing the existing task, this activity
     * included.
     */
    private fun closeActivity() {
        val myIntent = Intent(this, BookerActivity::class.java)
        myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(myIntent)
    }

    /**
     * Unlike the string overload, this sets no body listener and does not hide the view on a
     * button tap, so buttonFunction must do that, as hideMessage does for NONE.
     */
    override fun showError(errorMessage: ErrorMessage, buttonFunction: () -> Unit) {
        messageView.init(
                errorMessage.title,
                errorMessage.message,
                errorMessage.firstButtonText,
            {}
        )
        messageView.setPrimaryButtonClickHandler { buttonFunction() }
        messageView.visibility = View.VISIBLE
    }

    // Back only acts on a visible message; otherwise it is ignored.
    override fun onBackPressed() {
        if (messageView.visibility == View.VISIBLE) {
            // Simulates a tap on the message view itself, so its click listener decides what
            // happens.
            messageView.callOnClick()
        }
    }

    companion object {
        /**
         * One mapper shared by all instances, used to serialize bookings for the detail screen.
         */
        private val MAPPER = ObjectMapperFactory.createBasicObjectMapper()
    }

    override fun openBookingDetail(booking: Booking) {
        val detailIntent = Intent(this, BookingActivity::class.java)
        // The booking travels as a JSON string, so BookingActivity has to deserialize it.
        detailIntent.putExtra("booking", MAPPER.writeValueAsString(booking))
        // The enum goes in as a Serializable extra under "TAB".
        detailIntent.putExtra("TAB", BookingTabEnum.TRIPDETAILS)
        detailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(detailIntent)
    }
}
