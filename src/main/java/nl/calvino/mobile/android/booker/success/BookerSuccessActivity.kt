/*
 * Hosts the screens shown after payment. On a fresh launch it adds a status-polling fragment built
 * from the "statusOrder" extra; later it swaps in a success fragment when openBookerSuccessPage is
 * called. It implements the success interface (loader animation and error dialog) and the router
 * (navigation), so hosted fragments such as BookerSuccessFragment can drive it by casting their
 * activity. The error dialog is an in-layout MessageView, and its visibility also decides what the
 * back button does.
 */
package nl.calvino.mobile.android.booker.success

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.customview.AnimLoaderView
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTabEnum
import nl.calvino.components.booker.MessageView
import nl.calvino.mobile.android.booker.NativeBookerActivity
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerSuccessError
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerSuccessInterface
import nl.calvino.mobile.android.booker.statuspoller.StatusPollerFragment
import nl.calvino.mobile.android.booker.statuspoller.repository.OrderStatusRequest
import nl.calvino.mobile.android.booker.success.domain.BookerSuccess
import nl.calvino.utils.hide
import nl.calvino.utils.show

class BookerSuccessActivity : AbstractActivity(), BookerSuccessInterface, BookerSuccessRouter {
    /**
     * This is assigned in onCreate and read by the error dialog and back handling, so neither may
     * run before onCreate.
     */
    private lateinit var messageView: MessageView
    /**
     * The loader is nullable, so both animation calls become no-ops if the view is absent.
     */
    private var loaderView: AnimLoaderView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null here, and openFragment rejects that on a fresh start.
        val orderStatusRequest = intent?.getParcelableExtra<OrderStatusRequest>("statusOrder")

        setContentView(R.layout.activity_booker_success)
        setupToolbar(title = nl.calvino.components.R.string.status_poller_title)

        loaderView = findViewById(R.id.loader)
        messageView = findViewById(R.id.messageView)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second poller.
        if (savedInstanceState == null) {
            openFragment(orderStatusRequest)
        }
    }

    private fun openFragment(orderStatusRequest: OrderStatusRequest?) {
        if (orderStatusRequest != null) {
            prepareFragment(StatusPollerFragment.newInstance(orderStatusRequest))
        } else {
            // A fresh launch without the extra fails at once; a recreated activity never reaches
            // this check.
            throw IllegalArgumentException(
                "orderStatusPost must not be null for the StatusPollerFragment"
            )
        }
    }

    /**
     * The fragment is added on top rather than replacing, and the back-stack entry is named after
     * its class.
     */
    private fun prepareFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
    }

    override fun startLoadingAnimation() {
        loaderView?.run {
            // This guard stops a repeated start request from restarting an animation that is
            // already running.
            if (!isRunning) {
                startLoader()
            }
        }
    }

    override fun stopLoadingAnimation() {
        loaderView?.stopLoader()
    }

    override fun showErrorDialog(error: BookerSuccessError) {
        val title = getString(error.title)
        val message = getString(error.message)
        val positiveButton = error.primaryButtonText?.let { getString(it) }
        // Each handler hides the dialog before delegating, so the error's own callback runs with
        // the message already dismissed.
        val positiveClickHandler: () -> Unit = {
            messageView.hide()
            error.primaryClickHandler.invoke()
        }
        // Button texts are optional resources; a null text is passed through to MessageView
        // unchanged.
        val negativeButton = error.secondaryButtonText?.let { getString(it) }
        val negativeClickHandler: () -> Unit = {
            messageView.hide()
            error.secondaryClickHandler.invoke()
        }

        messageView.init(
            title,
            message,
            positiveButton,
            positiveClickHandler,
            negativeButton,
            negativeClickHandler
        )
        messageView.show()
    }

    /**
     * Super is not called, so back never finishes the activity or pops fragments; when the dialog
     * is visible, back simulates a click on it.
     */
    override fun onBackPressed() {
        if (messageView.isVisible) {
            messageView.callOnClick()
        }
    }

    /**
     * This replaces whatever occupies the container and tags the new fragment
     * "bookerSuccessFragment" so it can be looked up later.
     */
    override fun openBookerSuccessPage(bookerSuccess: BookerSuccess) {
        setupToolbar(title = nl.calvino.components.R.string.payment_operation_success)
        val newFragment = BookerSuccessFragment.newInstance(bookerSuccess)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, newFragment, "bookerSuccessFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun openBookingDetail(bookingKey: String) {
        val intent = BookingDetailActivity.getIntent(this, BookingDetailTabEnum.TIMETABLE, bookingKey)
        // Clearing the task and starting a new one leaves booking detail as the only screen,
        // removing this flow from the stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun openPaymentSelection() {
        val pastSearchRequest = TravelAdvicePreferences.getTravelRequest()
        // The booker is rebuilt from the last saved travel request; the !! throws if none is
        // stored.
        val bookerIntent = NativeBookerActivity.getStartIntent(this, pastSearchRequest!!)
        // The start intent may be null; in that case nothing starts, but this activity still
        // finishes.
        bookerIntent?.run { startActivity(this) }
        finish()
    }

    override fun openBookerSearchScreen() {
        val intent = InternationalApplication.getStartIntent(this, false)
        // This uses the same task reset as openBookingDetail, so the start screen opens with this
        // flow removed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
