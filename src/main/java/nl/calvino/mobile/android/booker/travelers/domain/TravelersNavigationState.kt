/*
 * Lists where the travelers step can go next; only the discount-card case carries a traveler.
 */
package nl.calvino.mobile.android.booker.travelers.domain

sealed class TravelersNavigationState {
  data class OpenDiscountCards(val travelerItem: TravelerItem) : TravelersNavigationState()
  data class ContinueOnWeb(val url: Int) : TravelersNavigationState()
  object TravelersConfirmed : TravelersNavigationState()
}
