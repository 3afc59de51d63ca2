/*
 * Routes a payment-result deep link. PaymentResultManager turns the intent's URI into an
 * order-status request, and that result picks one of three destinations, which is started in a
 * fresh task before this activity finishes itself.
 */
package nl.calvino.mobile.android.booker.paymentResult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.tracker.TrackerUtilWrapper
import nl.calvino.mobile.android.booker.statuspoller.repository.OrderStatusRequest
import nl.calvino.mobile.android.booker.success.BookerSuccessActivity
import de.talnolor.main.TalnolorApp
import org.koin.android.ext.android.getKoinScope

class PaymentResultActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        val manager = PaymentResultManager(
            TrackerUtilWrapper,
            getKoinScope().get<Preferences>()
        )
        // An unrecognised path, or a missing dnr, signature or uid, makes the manager throw
        // IllegalStateException. That case opens TalnolorApp with no extras.
        val forward: Intent = try {
            orderStatusPostIntent(manager.getOrderStatusPost(uri))
        } catch (e: IllegalStateException) {
            Intent(this, TalnolorApp::class.java)
        }
        // NEW_TASK together with CLEAR_TASK removes the existing task, so Back cannot return here
        // or to earlier screens.
        forward.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(forward)
        finish()
    }

    private fun orderStatusPostIntent(orderStatusRequest: OrderStatusRequest?): Intent {
        // Null means the payment returned a status other than OK, so the booker is reopened
        // through START_BOOKER.
        if (orderStatusRequest != null) {
            return Intent(this, BookerSuccessActivity::class.java).apply {
                putExtra("statusOrder", orderStatusRequest)
            }
        }
        return Intent(this, TalnolorApp::class.java).apply {
            putExtra("START_BOOKER", true)
        }
    }
}
