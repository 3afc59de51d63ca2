/*
 * Screen states for the status poller: loading, loaded with title and message string resources, or
 * an error carrying message details.
 */
package nl.calvino.mobile.android.booker.statuspoller.domain

import androidx.annotation.StringRes
import nl.calvino.components.R
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo

sealed interface StatusPollerUiState {
    object Loading : StatusPollerUiState
    /**
     * Defaults to the processing-payment texts; it is not itself a state, only the payload inside
     * Loaded.
     */
    data class StatusPollerInfo(
        @StringRes val statusTitleResIds: Int = R.string.status_poller_processing_payment_title,
        @StringRes val statusMessageResId: Int = R.string.status_poller_processing_payment_message
    )

    data class Loaded(val statusPollerInfo: StatusPollerInfo) : StatusPollerUiState
    data class Error(val errorMessageInfo: ErrorMessageInfo) : StatusPollerUiState
}
