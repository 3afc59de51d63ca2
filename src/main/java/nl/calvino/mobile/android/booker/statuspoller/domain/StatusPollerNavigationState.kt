/*
 * Where the status poller can send the user: back to payment selection, or to the success screen
 * carrying its data.
 */
package nl.calvino.mobile.android.booker.statuspoller.domain

import nl.calvino.mobile.android.booker.success.domain.BookerSuccess

sealed interface StatusPollerNavigationState {
    object NavigateToPaymentSelection : StatusPollerNavigationState
    data class NavigateToBookerSuccess(val bookerSuccess: BookerSuccess) :
        StatusPollerNavigationState
}
