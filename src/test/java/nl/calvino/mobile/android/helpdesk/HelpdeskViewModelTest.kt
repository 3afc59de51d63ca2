/*
 * Tests HelpdeskViewModel alone, with a plain Application and a fixed CustomerService, reading
 * each observable's current value right after a call. The state must join the prefix and booking
 * number with a space, or carry null when no number is given. The navigation observable holds only
 * the last click, so each assertion must follow its own click.
 */
package nl.calvino.mobile.android.helpdesk

import android.app.Application
import nl.calvino.mobile.configuration.model.CustomerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The helpdesk shows the configuration's phone number and dials or opens WhatsApp from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpdeskViewModelTest {
    private val service = CustomerService("+31 30 000 0000", "Mon-Fri", "https://api.whatsapp.com/send?phone=31300000000")

    @Test
    fun bookingNumberShownOnlyWhenGiven() {
        // The value is read right after construction, so the constructor must already have set the
        // state.
        val withDnr = HelpdeskViewModel("ABC123", "Keep at hand:", service).helpdeskFragmentStateObservable.value
        assertEquals(HelpdeskFragmentState.BookingInfo("Keep at hand: ABC123", "+31 30 000 0000"), withDnr)
        val without = HelpdeskViewModel(null, "Keep at hand:", service).helpdeskFragmentStateObservable.value
        assertEquals(HelpdeskFragmentState.BookingInfo(null, "+31 30 000 0000"), without)
    }

    @Test
    fun phoneAndWhatsappClicksNavigateWithConfiguredValues() {
        val viewModel = HelpdeskViewModel(null, "", service)
        viewModel.onPhoneClick()
        assertEquals(HelpdeskFragmentNavigationState.PhoneCall("+31 30 000 0000"), viewModel.helpdeskFragmentNavigationStateObservable.value)
        viewModel.onWhatsappClick()
        // The WhatsApp target is passed through unchanged from the configured value.
        assertEquals(HelpdeskFragmentNavigationState.Whatsapp(service.whatsApp), viewModel.helpdeskFragmentNavigationStateObservable.value)
    }
}
