/*
 * Filters discount cards and their groups by an age-type code, and checks a typed card code
 * against a card's length and check-digit rules.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.extension

import nl.calvino.mobile.configuration.model.DiscountCard
import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel
import nl.calvino.mobile.offer.validation.Luhn

fun DiscountCardGroup.filterApplicableDiscountCardsForAgeGroup(
    code: String
): List<DiscountCard> =
    discountCards.orEmpty().filter {
        // A card with no rules or no allowed age types is left out, because `== true` turns a null
        // result into false.
        it.rules?.allowedAgeTypes?.contains(code) == true
    }

/**
 * Keeps a group only if at least one of its cards accepts the code, so groups whose card list is
 * null or empty drop out.
 */
fun List<DiscountCardGroup>.getFilteredDiscountCards(code: String) =
    filter { it.filterApplicableDiscountCardsForAgeGroup(code).any() }

fun DiscountCardUiModel.CardInfo.validateCardCode(inputValue: String): Boolean {
    // With no validation settings, every input is rejected.
    val validation = cardCodeValidation ?: return false
    if (validation.requiredCodeLength != null && inputValue.length != validation.requiredCodeLength) return false
    // The Luhn check runs over the prefix followed by the input, so the input alone need not pass.
    return Luhn.isLuhnValue(validation.prefix + inputValue)
}
