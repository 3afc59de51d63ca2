/*
 * The screen state and one-off navigation events HelpdeskViewModel emits; dnrIdText is null
 * without a dnr, and null targets open nothing.
 */
package nl.calvino.mobile.android.helpdesk

sealed class HelpdeskFragmentState {
    data class BookingInfo(val dnrIdText: String?, val phoneNumber: String) : HelpdeskFragmentState()
}

sealed class HelpdeskFragmentNavigationState {
    data class PhoneCall(val phoneNumber: String?) : HelpdeskFragmentNavigationState()
    data class Whatsapp(val whatsappUriString: String?) : HelpdeskFragmentNavigationState()
}
