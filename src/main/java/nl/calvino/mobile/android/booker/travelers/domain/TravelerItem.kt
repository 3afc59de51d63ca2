/*
 * Describes one traveler as a mutable, Serializable record; unless a value is passed in, the baby
 * seat state starts as no baby.
 */
package nl.calvino.mobile.android.booker.travelers.domain

import java.io.Serializable

import nl.calvino.mobile.offer.model.TravelOfferDiscountCard

data class TravelerItem(
  var index: Int,
  var code: String,
  var ageName: String,
  var discountCards: MutableList<TravelOfferDiscountCard>,
  var babyOptionalSeatSelectionState: TravelerItemBabyOptionalSeatSelection = TravelerItemBabyOptionalSeatSelection.NoBaby,
) : Serializable
