/*
 * Events the calamity detail view model emits; only TravelUpdate carries data, a URL for the
 * browser.
 */
package nl.calvino.mobile.android.calamity

sealed class CalamityDetailNavigationState {
    object ServiceCenter : CalamityDetailNavigationState()
    object Planner : CalamityDetailNavigationState()
    data class TravelUpdate(val url: String): CalamityDetailNavigationState()
    object NavigateBack : CalamityDetailNavigationState()
}
