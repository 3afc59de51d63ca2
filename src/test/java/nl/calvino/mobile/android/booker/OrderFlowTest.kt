package nl.calvino.mobile.android.booker

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.talnolor.main.TalnolorApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.calvino.mobile.android.booker.offer.detail.repository.ProvisionalOrderRepository
import nl.calvino.mobile.android.booker.paymentResult.PaymentResultActivity
import nl.calvino.mobile.android.booker.paymentSelection.PaymentMethodFragment
import nl.dortaren.travelplanner.domain.Station
import nl.calvino.mobile.android.booker.success.BookerSuccessActivity
import nl.calvino.mobile.android.home.HomeActivity
import nl.calvino.networking.order.utils.OrderInformation
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.tapAtCentre
import nl.dortaren.travelplanner.util.GenericResult
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL
import java.time.LocalDate

/**
 * Order overview -> payment methods -> the stand-in's payment page -> its deep link -> PaymentResultActivity
 * -> status polling -> BookerSuccessActivity, in NativeBookerActivity as the offer detail leads there.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFlowTest {
    @get:Rule val app = AppTestRule()

    init {
        // Firebase Sessions, bound to no service under Robolectric, throws on a background thread while these longer
        // tests run; with no default handler in the JVM (a device has one) Crashlytics' handler then exits the JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
    }

    /** The provisional order for an adult, Amsterdam - Rotterdam tomorrow 06:15, as the offer detail creates it. */
    private fun order(): OrderInformation {
        app.application
        val date = LocalDate.now().plusDays(1).toString().replace("-", "")
        val result = runBlocking {
            ProvisionalOrderRepository(GlobalContext.get().get()).postOrder("8400058~8400530~${date}0615~2~NON_FLEX", listOf("A"))
        }
        return (result as GenericResult.Success).data!!
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        if (!settleUntil(done = condition)) throw AssertionError("no $what")
    }

    /** The deep link that the stand-in's payment page leads back to (read off the main thread: the app's StrictMode). */
    private fun paymentPageLink(url: String) = Intent(Intent.ACTION_VIEW,
        Uri.parse(Regex("href=\"([^\"]+)\"").find(runBlocking(Dispatchers.IO) { URL(url).readText() })!!.groupValues[1]))

    @Test
    @Config(qualifiers = "w411dp-h891dp") // phone size
    fun paidOrderEndsOnTheSuccessPageAndIsInTheBookingList() {
        val order = order()
        val amsterdam = Station("8400058", "8400058", "Amsterdam Centraal", "NL", 52.3789, 4.9004)
        val rotterdam = Station("8400530", "8400530", "Rotterdam Centraal", "NL", 51.925, 4.4689)
        val host = Robolectric.buildActivity(NativeBookerActivity::class.java,
            NativeBookerActivity.getStartIntent(app.application, amsterdam, rotterdam)).setup().get()
        settle()
        host.openOrderOverview(order, order.baseOrder!!.updatePath!!, false)
        settle()
        fun type(id: Int, text: String) = host.findViewById<TextView>(id).setText(text)
        val list = host.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.orderOverViewRecyclerView)
        fun proceed() { list.scrollToPosition(list.adapter!!.itemCount - 1); settle(); host.findViewById<TextView>(R.id.btnProceed).performClick() }
        type(R.id.editTextFirstName, "Anna")
        type(R.id.editTextSurname, "Jansen")
        type(R.id.editTextEmail, "anna@")
        proceed()
        settle()
        assertEquals(host.getString(R.string.order_no_valid_information), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        type(R.id.editTextEmail, "anna@example.com")
        proceed()
        waitFor("payment methods") { host.supportFragmentManager.fragments.lastOrNull() is PaymentMethodFragment }
        // The booker adds its steps on top of each other: the pay button is the one in the payment fragment's view.
        val payment = host.supportFragmentManager.fragments.last().requireView()
        // The contact typed in the order overview, as the updated order returns it.
        waitFor("contact") { payment.findViewById<TextView>(R.id.txtContactName).text.toString() == "Anna Jansen" }
        assertEquals("anna@example.com", payment.findViewById<TextView>(R.id.txtContactMail).text.toString())
        payment.findViewById<Switch>(R.id.switchAccept).isChecked = true
        payment.findViewById<TextView>(R.id.btnProceed).performClick()
        var page: Intent? = null
        waitFor("payment page") { page = shadowOf(host).nextStartedActivity; page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        app.backend.markPaid(order.dnr)
        val link = paymentPageLink(page!!.dataString!!)
        assertEquals(PaymentResultActivity::class.java.name,
            app.application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val result = Robolectric.buildActivity(PaymentResultActivity::class.java, link).setup().get()
        val successScreen = Robolectric.buildActivity(BookerSuccessActivity::class.java, shadowOf(result).nextStartedActivity).setup()
        val success = successScreen.get()
        // Polling, then the result: the toolbar on top with its title, the message panel hidden as nothing failed.
        val toolbar = success.findViewById<Toolbar>(R.id.toolbar)
        settle()
        assertEquals(0 to success.getString(R.string.status_poller_title), toolbar.top to toolbar.title.toString())
        waitFor("success page") { success.supportFragmentManager.findFragmentByTag("bookerSuccessFragment") != null }
        assertEquals(0 to success.getString(R.string.payment_operation_success), toolbar.top to toolbar.title.toString())
        assertFalse(success.findViewById<View>(R.id.messageView).isShown)
        val dnr = link.data!!.getQueryParameter("dnr")!!
        assertTrue(visibleTexts(success).any { it.endsWith(": $dnr") })
        assertTrue(visibleTexts(success).any { it.endsWith(": anna@example.com") })
        // Each button shows a word and takes a touch at its centre: to the booking, then home.
        fun touch(id: Int): Intent {
            val button = success.findViewById<TextView>(id)
            assertTrue(button.text.isNotBlank())
            tapAtCentre(button)
            return shadowOf(success).nextStartedActivity
        }
        assertEquals(BookingDetailActivity::class.java.name, touch(R.id.go_to_booking).component!!.className)
        assertEquals(HomeActivity::class.java.name, touch(R.id.back_to_home).component!!.className)
        val bookings = runBlocking { GlobalContext.get().get<BookingRepository>().getBookings().first() }
        assertTrue(bookings.any { it.dnr == dnr })
        // Recreated (a turn of the phone), the success page is restored as it was, with no new poller on top.
        fun screens() = successScreen.get().supportFragmentManager.let { it.fragments.map { f -> f.javaClass } to it.backStackEntryCount }
        val before = screens()
        successScreen.recreate()
        settle()
        assertEquals(before, screens())
    }

    @Test
    fun unpaidOrderGoesBackToTheBooker() {
        val order = order()
        val url = app.backend.baseUrl() + "payment/" + order.dnr
        val result = Robolectric.buildActivity(PaymentResultActivity::class.java, paymentPageLink(url)).setup().get()
        val next = shadowOf(result).nextStartedActivity
        assertEquals(TalnolorApp::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(TalnolorApp.START_BOOKER, false))
    }

    /** The payment screen names each traveller by passenger type, a baby with own seat too. */
    @Test
    fun paymentScreenNamesABabyWithOwnSeat() {
        app.application
        val date = LocalDate.now().plusDays(1).toString().replace("-", "")
        val order = (runBlocking { ProvisionalOrderRepository(GlobalContext.get().get())
            .postOrder("8400058~8400530~${date}0615~2~NON_FLEX", listOf("A", "C_0_S")) } as GenericResult.Success).data!!
        val host = Robolectric.buildActivity(NativeBookerActivity::class.java, NativeBookerActivity.getStartIntent(app.application,
            Station("8400058", "8400058", "Amsterdam Centraal", "NL", 52.3789, 4.9004),
            Station("8400530", "8400530", "Rotterdam Centraal", "NL", 51.925, 4.4689))).setup().get()
        host.openPaymentMethod(order, emptyList())
        settle()
        assertTrue(visibleTexts(host).any { it.endsWith(": Baby with own seat (0-3)") })
    }
}
