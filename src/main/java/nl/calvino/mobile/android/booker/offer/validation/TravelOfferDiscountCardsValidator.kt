/*
 * Decides whether a traveler's discount cards are acceptable under the configured discount card
 * groups. A card's rules are found by matching its code across all groups. isCardAllowed then runs
 * its checks in a fixed order and returns the first failing status, so a status names only the
 * first problem found. The traveler's own card list serves as the already selected set for the
 * exclusion checks. The companion isValid caps the number of cards, checks each card with one
 * validator, and logs cards that have no rules instead of counting them as failures.
 */
package nl.calvino.mobile.android.booker.offer.validation

import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.mobile.configuration.model.DiscountCardRules
import nl.calvino.mobile.offer.model.TravelOfferDiscountCard
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.offer.validation.Luhn
import org.slf4j.LoggerFactory

class TravelOfferDiscountCardsValidator(
        private val traveler: TravelOfferTraveler,
        configCards: List<DiscountCardGroup>
) {

    /**
     * Assigned once, in the init block.
     */
    private val configCards: List<DiscountCardGroup>

    /**
     * Returns whether the given card is allowed for the current discount cards.
     */
    fun isCardAllowed(card: TravelOfferDiscountCard): ValidationStatus {
        // A card with no configured rules stops here, before any other check runs.
        val cardRule = getSingleCardRules(card) ?: return ValidationStatus.CARD_RULES_UNAVAILABLE

        // The order decides which status is reported when several checks fail. For example, a
        // wrong age type hides a bad prefix.
        return when {
            !isValidAgeType(cardRule) -> ValidationStatus.AGE_TYPE_NOT_ALLOWED
            !isValidByAlreadySelected(card) -> ValidationStatus.EXCLUDED_BY_SELECTED
            !isValidForAlreadySelected(cardRule) -> ValidationStatus.EXCLUDES_SELECTED
            !isValidPrefix(card, cardRule) -> ValidationStatus.PREFIX_INCORRECT
            !isValidMaxLength(card, cardRule) -> ValidationStatus.MAX_LENGTH_INCORRECT
            !isValidLuhnValue(card, cardRule) -> ValidationStatus.INVALID_LUHN_VALUE
            else -> ValidationStatus.OK
        }
    }

    private fun isValidAgeType(card: DiscountCardRules): Boolean {
        // Passes only if the traveler's age type appears in the rule's allowedAgeTypes.
        return card.allowedAgeTypes.contains(traveler.ageType)
    }

    /**
     * Checks if the existing discount cards aren't in conflict with the new discount card
     * @return true if all discount cards allow this card
     */
    private fun isValidByAlreadySelected(newCard: TravelOfferDiscountCard): Boolean {
        val discountCards = traveler.cards
        if (discountCards != null && !discountCards.isEmpty()) {
            // Gathers the rules of every card the traveler holds and fails if any of them lists
            // the new card's code among its exclusions.
            val discountCardRules = getCardRules(discountCards, configCards)
            for (dcRule in discountCardRules) {
                if (newCard.code in dcRule.exclusions) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Checks if the new card is allowed in combination with the existing discount cards
     * @return true if the existing discount cards allow this card
     */
    private fun isValidForAlreadySelected(cardRules: DiscountCardRules): Boolean {
        val discountCards = traveler.cards
        if (discountCards != null && !discountCards.isEmpty()) {
            // If the new card's rules exclude nothing, the selected cards are never scanned.
            if (cardRules.exclusions.isNotEmpty()) {
                for (card in discountCards) {
                    if (card.code in cardRules.exclusions) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun isValidPrefix(newCard: TravelOfferDiscountCard, cardRules: DiscountCardRules): Boolean {
        val prefix = cardRules.mandatoryPrefix
        // When a prefix is required, a card without a value fails. With prefix "12", the value
        // "12345" passes and "21345" fails.
        if(prefix.isNullOrEmpty()) {
            return true
        }

        val value = newCard.value ?: return false
        return value.startsWith(prefix)
    }

    private fun isValidMaxLength(newCard: TravelOfferDiscountCard, cardRules: DiscountCardRules): Boolean {
        val properties = cardRules.discountCardNumberFieldProperties
        // A maxLength of 0 means no limit. With a maxLength of 10, an 11-character value fails.
        if(properties == null || properties.maxLength == 0) {
            return true
        }

        val value = newCard.value ?: return false
        return value.length <= properties.maxLength
    }

    private fun isValidLuhnValue(newCard: TravelOfferDiscountCard, cardRules: DiscountCardRules): Boolean {
        val properties = cardRules.discountCardNumberFieldProperties
        // The Luhn check runs only when the rule asks for it. It also fails a card that has no
        // value.
        if(properties == null || !properties.isLuhnCheck) {
            return true
        }
        return newCard.value != null && Luhn.isLuhnValue(newCard.value)
    }

    private fun getSingleCardRules(new: TravelOfferDiscountCard): DiscountCardRules? {
        // If a code appears in several groups, the first match in group order wins.
        val rules = getCardRules(listOf(new), configCards)
        return when {
            rules.isEmpty() -> null
            else -> rules[0]
        }
    }

    /**
     * Rules are collected in group order and are not deduplicated, so a code listed in two groups
     * yields two rules.
     */
    private fun getCardRules(cards: List<TravelOfferDiscountCard>, configCards: List<DiscountCardGroup>): List<DiscountCardRules> {
        val cardCodes = cards.map { it.code }
        val rules = ArrayList<DiscountCardRules>()

        configCards.forEach { discountCardGroup ->
            discountCardGroup.discountCards.forEach { discountCard ->
                if (cardCodes.contains(discountCard.code)) {
                    rules.add(discountCard.rules)
                }
            }
        }

        return rules
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(TravelOfferDiscountCardsValidator::class.java)
        /**
         * Used by isValid, which rejects a traveler with 4 cards without checking any of them.
         */
        private const val DISCOUNT_CARDS_MAX_NR = 3
        private const val UNAVAILABLE_CARD_RULES = "Card rules unavailable for cards: %s"

        fun isValid(travelOfferTraveler: TravelOfferTraveler,
                    configCards: List<DiscountCardGroup>): Boolean {
            val cards = travelOfferTraveler.cards
            return when {
                // A null list is valid. An empty list goes to the else branch and is also valid,
                // because the loop runs zero times.
                cards == null -> true
                cards.size > DISCOUNT_CARDS_MAX_NR -> false
                else -> {
                    val validChecker = TravelOfferDiscountCardsValidator(
                            travelOfferTraveler,
                            configCards)

                    var isValid = true
                    val cardsWithNoRules = ArrayList<String?>()
                    // The loop does not stop at the first failure, so every card without rules is
                    // collected for the single error log.
                    cards.forEach { card ->
                        val cardStatus = validChecker.isCardAllowed(card)
                        when (cardStatus) {
                            ValidationStatus.OK -> Unit
                            // A card with no rules is logged but does not make the traveler
                            // invalid.
                            ValidationStatus.CARD_RULES_UNAVAILABLE -> cardsWithNoRules.add(card.code)
                            else -> isValid = false
                        }
                    }
                    if (cardsWithNoRules.isNotEmpty()) {
                        LOGGER.error(String.format(UNAVAILABLE_CARD_RULES, cardsWithNoRules))
                    }
                    isValid
                }
            }
        }
    }

    /**
     * Constructs a new validator for the discount cards of a traveler.
     * @param traveler
     * the traveler, should contain the other discount cards if any.
     * @param configCards
     * the configured discount card groups
     */
    init {
        this.configCards = configCards
    }

    /**
     * The constants after CARD_RULES_UNAVAILABLE follow the order in which isCardAllowed runs its
     * checks.
     */
    enum class ValidationStatus {
        OK,
        CARD_RULES_UNAVAILABLE,
        AGE_TYPE_NOT_ALLOWED,
        EXCLUDED_BY_SELECTED,
        EXCLUDES_SELECTED,
        PREFIX_INCORRECT,
        MAX_LENGTH_INCORRECT,
        INVALID_LUHN_VALUE
    }
}
