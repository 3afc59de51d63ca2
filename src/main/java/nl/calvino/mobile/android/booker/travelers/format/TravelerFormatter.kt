/*
 * Converts traveler lists to and from a comma-joined string. Each traveler is written as its age
 * type plus an optional group of discount cards. The Style given at construction sets the group's
 * delimiters, so parse reads only strings made with the same Style. format goes through
 * formatTraveler and formatCard, and parse reverses this through parseTraveler, parseCards and
 * parseCard, skipping empty pieces and rejecting malformed ones via require.
 */
package nl.calvino.mobile.android.booker.travelers.format

import nl.calvino.mobile.offer.model.TravelOfferDiscountCard
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.android.util.URLEncoder

class TravelerFormatter(style: Style = Style.OFFER_SERVICE) {

    enum class Style {
        OFFER_SERVICE,
        ONLINE_BOOKER,
    }

    /**
     * OFFER_SERVICE wraps the cards in brackets. init switches ONLINE_BOOKER to a leading ':',
     * which is the same as CARD_SEPARATOR, with no closing mark.
     */
    private var cardsGroupPrefix: String = "["
    private var cardsGroupPostfix: String = "]"

    init {
        if (style == Style.ONLINE_BOOKER) {
            cardsGroupPrefix = ":"
            cardsGroupPostfix = ""
        }
    }

    fun format(travelers: List<TravelOfferTraveler>): String =
        formatToList(travelers).joinToString(TRAVELER_SEPARATOR)

    fun formatToList(travelers: List<TravelOfferTraveler>): List<String> =
        travelers.map(::formatTraveler)

    /**
     * With age type A and cards X/1 and Y without a number, OFFER_SERVICE gives "A[X-1:Y]" and
     * ONLINE_BOOKER gives "A:X-1:Y"; with no cards, both give just "A".
     */
    private fun formatTraveler(traveler: TravelOfferTraveler): String =
        URLEncoder.encode(traveler.ageType) + traveler.cards.let {
            if (it.isEmpty()) ""
            else it.joinToString(
                separator = CARD_SEPARATOR,
                prefix = cardsGroupPrefix,
                postfix = cardsGroupPostfix,
            ) {
                    card -> formatCard(card)
            }
        }

    internal fun formatCard(card: TravelOfferDiscountCard): String =
        card.value?.let { card.code + CARD_NUMBER_SEPARATOR + URLEncoder.encode(it) } ?: card.code

    fun parse(travelers: String): List<TravelOfferTraveler> =
        travelers.split(TRAVELER_SEPARATOR).let(::parse)

    fun parse(travelers: List<String>): List<TravelOfferTraveler> =
        travelers.mapNotNull { parseTraveler(it) }

    private fun parseTraveler(value: String): TravelOfferTraveler? =
        if (value.isEmpty()) null
        else value
            .split(cardsGroupPrefix, limit = if (cardsGroupPrefix == CARD_SEPARATOR) 2 else 0)
            .let { parts ->
                require(parts.size in 1..2) { "Unexpected traveler value: $parts" }

                val ageType = parts[0]
                // Removing the postfix turns "X-1:Y]" back into the card list "X-1:Y".
                val discountCards = if (parts.size == 2) parseCards(parts[1].replace(cardsGroupPostfix, "")) else emptyList()

                TravelOfferTraveler(ageType, discountCards)
            }

    private fun parseCards(cardsValue: String): List<TravelOfferDiscountCard> =
        cardsValue.split(CARD_SEPARATOR).mapNotNull { parseCard(it) }

    private fun parseCard(value: String): TravelOfferDiscountCard? =
        if (value.isEmpty()) null
        else value
            .split(CARD_NUMBER_SEPARATOR)
            .let { parts ->
                require(parts.size in 1..2) { "Unexpected discount card value: $parts" }

                val code = parts[0]
                // A card without a '-' gets a null number, matching how formatCard writes it.
                val number = parts.getOrNull(1)

                TravelOfferDiscountCard(code, number)
            }

    companion object {

        private const val TRAVELER_SEPARATOR = ","
        private const val CARD_SEPARATOR = ":"
        private const val CARD_NUMBER_SEPARATOR = "-"
    }
}
