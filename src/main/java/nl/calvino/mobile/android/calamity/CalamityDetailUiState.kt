/*
 * Models the one UI state, Loaded, which carries a message URL and an action-button title
 * resource.
 */
package nl.calvino.mobile.android.calamity

sealed class CalamityDetailUiState {
    data class Loaded(val calamityDetailInfo: CalamityDetailInfo) : CalamityDetailUiState()

    data class CalamityDetailInfo(
        val messageUrl: String,
        val actionButtonTitle: Int = -1
    )
}
