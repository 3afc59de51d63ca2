/*
 * Holds one BookingInfo state, built at construction and never changed afterwards. Button clicks
 * become one-off navigation events that carry the configured phone number or WhatsApp link.
 */
package nl.calvino.mobile.android.helpdesk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.calvino.mobile.configuration.model.CustomerService
import nl.calvino.mobile.android.util.SingleLiveEvent

/**
 * Helpdesk contact data: the booking number to keep at hand (if any), the phone number, the
 * opening hours and the WhatsApp link, all from the customer service configuration.
 */
internal class HelpdeskViewModel(
    dnrId: String?,
    dnrText: String,
    private val customerServiceData: CustomerService,
) : ViewModel() {

    private val helpdeskFragmentState = MutableLiveData<HelpdeskFragmentState>(
        HelpdeskFragmentState.BookingInfo(
            dnrIdText = dnrId?.let { "$dnrText $it" },
            phoneNumber = customerServiceData.phoneNumber.orEmpty(),
        )
    )
    val helpdeskFragmentStateObservable: LiveData<HelpdeskFragmentState> = helpdeskFragmentState

    /**
     * Clicks go out through SingleLiveEvent, so each opens the dialer or link once and not again
     * after resubscribing.
     */
    private val helpdeskFragmentNavigationState = SingleLiveEvent<HelpdeskFragmentNavigationState>()
    val helpdeskFragmentNavigationStateObservable: LiveData<HelpdeskFragmentNavigationState> = helpdeskFragmentNavigationState

    fun getOpeningHours(): String? = customerServiceData.openingHours

    fun onPhoneClick() {
        // The configured number is passed on as is, possibly null, in which case the screen starts
        // no call.
        helpdeskFragmentNavigationState.value = HelpdeskFragmentNavigationState.PhoneCall(customerServiceData.phoneNumber)
    }

    fun onWhatsappClick() {
        helpdeskFragmentNavigationState.value = HelpdeskFragmentNavigationState.Whatsapp(customerServiceData.whatsApp)
    }
}
