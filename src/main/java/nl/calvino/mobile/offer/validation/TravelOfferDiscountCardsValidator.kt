/*
 * Decides whether a traveler's discount cards may be used together, using rule sets looked up by
 * card code in the configured card groups. The static isValid entry caps the card count, builds
 * one validator for the traveler, and runs isCardAllowed on each of the traveler's own cards, so
 * each card is also checked against the full set it belongs to. isCardAllowed runs its checks in a
 * fixed order and reports the first one that fails. Cards with no configured rules are only
 * logged, not rejected.
 */
package nl.calvino.mobile.offer.validation

import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.mobile.configuration.model.DiscountCardRules
import nl.calvino.mobile.offer.model.TravelOfferDiscountCard
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.offer.validation.Luhn
import org.slf4j.LoggerFactory

class TravelOfferDiscountCardsValidator(
    private val traveler: TravelOfferTraveler,
    private val configCards: List<DiscountCardGroup>
) {
    /**
     * Order matters: a card that fails several checks gets only the first status, e.g. a wrong age
     * type plus a wrong prefix yields AGE_TYPE_NOT_ALLOWED, and the value checks run only after
     * both exclusion directions pass.
     */
    fun isCardAllowed(card: TravelOfferDiscountCard): ValidationStatus {
        val singleCardRules = getSingleCardRules(card)
        return when {
            singleCardRules == null -> ValidationStatus.CARD_RULES_UNAVAILABLE
            !isValidAgeType(singleCardRules) -> ValidationStatus.AGE_TYPE_NOT_ALLOWED
            !isValidByAlreadySelected(card) -> ValidationStatus.EXCLUDED_BY_SELECTED
            !isValidForAlreadySelected(singleCardRules) -> ValidationStatus.EXCLUDES_SELECTED
            !isValidPrefix(card, singleCardRules) -> ValidationStatus.PREFIX_INCORRECT
            !isValidMaxLength(card, singleCardRules) -> ValidationStatus.MAX_LENGTH_INCORRECT
            !isValidLuhnValue(card, singleCardRules) -> ValidationStatus.INVALID_LUHN_VALUE
            else -> ValidationStatus.OK
        }
    }

    private fun isValidAgeType(card: DiscountCardRules): Boolean {
        return card.allowedAgeTypes.contains(traveler.ageType)
    }

    /**
     * Fails when any already selected card lists the new card's code among its exclusions; with no
     * selected cards nothing can exclude it.
     */
    private fun isValidByAlreadySelected(newCard: TravelOfferDiscountCard): Boolean {
        val alreadySelectedCards = traveler.cards
        return if (alreadySelectedCards == null || alreadySelectedCards.isEmpty()) {
            true
        } else {
            val cardsRules = getCardRules(alreadySelectedCards, configCards)
            cardsRules.none { it.exclusions.contains(newCard.code) }
        }
    }

    /**
     * The reverse direction of the exclusion check: fails when the new card's own exclusions name
     * the code of any selected card.
     */
    private fun isValidForAlreadySelected(cardRules: DiscountCardRules): Boolean {
        val alreadySelectedCards = traveler.cards
        return if (alreadySelectedCards == null || alreadySelectedCards.isEmpty() || cardRules.exclusions.isEmpty()) {
            true
        } else {
            alreadySelectedCards.none { cardRules.exclusions.contains(it.code) }
        }
    }

    private fun isValidPrefix(newCard: TravelOfferDiscountCard, cardRules: DiscountCardRules): Boolean {
        val mandatoryPrefix = cardRules.mandatoryPrefix
        // An absent or empty prefix accepts any value, even null; otherwise a null value fails,
        // and e.g. prefix "30" accepts "3012" but rejects "4012".
        return mandatoryPrefix == null || mandatoryPrefix.isEmpty() || newCard.value != null && newCard.value!!.startsWith(
            mandatoryPrefix
        )
    }

    private fun isValidMaxLength(newCard: TravelOfferDiscountCard, cardRules: DiscountCardRules): Boolean {
        val discountCardNumberFieldProperties = cardRules.discountCardNumberFieldProperties
        // A maxLength of 0 means no limit; with maxLength 10 a value of 11 characters fails, and a
        // null value fails whenever a limit is set.
        return discountCardNumberFieldProperties == null || discountCardNumberFieldProperties.maxLength == 0 || newCard.value != null && newCard.value!!.length <= discountCardNumberFieldProperties.maxLength
    }

    private fun isValidLuhnValue(newCard: TravelOfferDiscountCard, cardRules: DiscountCardRules): Boolean {
        val discountCardNumberFieldProperties = cardRules.discountCardNumberFieldProperties
        // The Luhn check runs only when field properties exist and ask for it; a null value then
        // fails.
        return (discountCardNumberFieldProperties == null
                || !discountCardNumberFieldProperties.isLuhnCheck
                || (newCard.value != null
                && Luhn.isLuhnValue(newCard.value!!)))
    }

    private fun getSingleCardRules(card: TravelOfferDiscountCard): DiscountCardRules? {
        val cardRules = getCardRules(listOf(card), configCards)
        // If the code appears in several groups, the rules from the first matching group in
        // configuration order are used.
        return if (cardRules.isEmpty()) null else cardRules[0]
    }

    enum class ValidationStatus {
        OK, CARD_RULES_UNAVAILABLE, AGE_TYPE_NOT_ALLOWED, EXCLUDED_BY_SELECTED, EXCLUDES_SELECTED, PREFIX_INCORRECT, MAX_LENGTH_INCORRECT, INVALID_LUHN_VALUE
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(TravelOfferDiscountCardsValidator::class.java)
        private const val UNAVAILABLE_CARD_RULES = "Card rules unavailable for cards: %s"
        private const val DISCOUNT_CARDS_MAX_NR = 3
        fun isValid(travelOfferTraveler: TravelOfferTraveler, configCards: List<DiscountCardGroup>): Boolean {
            // A traveler with no card list passes; an empty list also passes because the loop
            // never runs.
            val cardsToValidate = travelOfferTraveler.cards ?: return true
            // More than three cards fails at once without checking any card; exactly three are
            // still validated one by one.
            if (cardsToValidate.size > DISCOUNT_CARDS_MAX_NR) {
                return false
            }
            val validator = TravelOfferDiscountCardsValidator(travelOfferTraveler, configCards)
            val unavailableCodes = ArrayList<String>()
            var validationStatus = true

            // The loop does not stop at the first failure, so every card without rules is
            // collected for one error log.
            for (card in cardsToValidate) {
                val status = validator.isCardAllowed(card)
                // Missing rules leave the result unchanged, so a card unknown to the configuration
                // does not by itself fail validation.
                if (ValidationStatus.CARD_RULES_UNAVAILABLE == status) {
                    unavailableCodes.add(card.code)
                } else if (ValidationStatus.OK != status) {
                    validationStatus = false
                }
            }
            if (unavailableCodes.isNotEmpty()) {
                LOGGER.error(java.lang.String.format(UNAVAILABLE_CARD_RULES, unavailableCodes))
            }

            return validationStatus
        }

        private fun getCardRules(
            cards: List<TravelOfferDiscountCard>,
            configCards: List<DiscountCardGroup>
        ): List<DiscountCardRules> {
            // The result follows configuration order, not input order, and a code present in
            // several groups yields one rule set per occurrence.
            val cardCodes = cards.map { it.code }
            val rules = ArrayList<DiscountCardRules>()
            for (group in configCards) {
                for (card in group.discountCards) {
                    if (cardCodes.contains(card.code)) {
                        rules.add(card.rules)
                    }
                }
            }

            return rules
        }
    }

}
