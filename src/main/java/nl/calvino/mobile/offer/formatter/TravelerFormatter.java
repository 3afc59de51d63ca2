/*
 * Converts traveler lists to and from a compact text form: formatting walks each traveler and then
 * its cards, joining age types, card codes and values with fixed separators, while parsing splits
 * the text back in the same order. The style fixes the card group prefix and postfix once at
 * construction, and both directions read them, so a formatter should parse text written in its own
 * style.
 */
package nl.calvino.mobile.offer.formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import nl.calvino.mobile.offer.model.TravelOfferDiscountCard;
import nl.calvino.mobile.offer.model.TravelOfferTraveler;
import nl.calvino.mobile.util.StringUtil;

/**
 * Formats a list of travelers to a string according the formatting as done in the Offer Service.
 *
 * Format:
 * "<age-id>[<discount-id>-<discount-value>:<discount-id1>-<discount-value1>],<age-id>[]"
 *
 * Examples:
 * - A traveler with age 1 with one discount card with id 100:
 *   "1[100]"
 * - A traveler with age 1 with two discount cards, 100:"Y" and 101;"N"
 *   "1[100-Y:101-N]"
 *
 * The ONLINE_BOOKER style uses ":" as card group prefix and no postfix.
 */
public class TravelerFormatter {
    
    public enum Style {
        OFFER_SERVICE,
        ONLINE_BOOKER;
    }
    
    private static final String TRAVELER_SEPARATOR = ",";
    private static final String CARD_SEPARATOR = ":";
    private static final String CARD_NUMBER_SEPARATOR = "-";

    /**
     * Changed only by init; the default constructor and any style other than ONLINE_BOOKER,
     * including null, keep "[" and "]".
     */
    private String cards_group_prefix = "[";
    private String cards_group_postfix = "]";

    public TravelerFormatter() {
    }

    public TravelerFormatter(Style style) {
        init(style);
    }

    private void init(Style style) {
        if (Style.ONLINE_BOOKER.equals(style)) {
            // Making the prefix equal to the card separator gives text like "1:100-Y:101-N";
            // parseTraveler checks this equality to choose its split limit.
            cards_group_prefix = CARD_SEPARATOR;
            cards_group_postfix = "";
        }
    }

    public List<String> formatToList(List<TravelOfferTraveler> travelers) {
        if (travelers == null || travelers.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> formatted = new ArrayList<>();
        for (TravelOfferTraveler traveler : travelers) {
            formatted.add(formatTraveler(traveler));
        }
        return formatted;
    }

    public String format(List<TravelOfferTraveler> travelers) {
        return StringUtil.join(formatToList(travelers), TRAVELER_SEPARATOR);
    }

    private String formatTraveler(TravelOfferTraveler traveler) {
        String ageType = traveler.getAgeType();
        // A null or empty card list yields the bare age type, so parsing it back gives a traveler
        // whose cards are null, not an empty list.
        if (traveler.getCards() == null || traveler.getCards().isEmpty()) {
            return ageType;
        }
        List<String> formatted = new ArrayList<>();
        for (TravelOfferDiscountCard card : traveler.getCards()) {
            formatted.add(formatCard(card));
        }
        return ageType + StringUtil.join(formatted, CARD_SEPARATOR, cards_group_prefix , cards_group_postfix);
    }

    private String formatCard(TravelOfferDiscountCard card) {
        String code = card.getCode();
        // A card without a value is written as its code alone, e.g. "100"; parseCard then leaves
        // the value null again.
        if (card.getValue() == null) {
            return code;
        }
        return code + CARD_NUMBER_SEPARATOR + card.getValue();
    }

    public List<TravelOfferTraveler> parse(List<String> travelerValues) {
        if (travelerValues == null || travelerValues.isEmpty()) {
            return Collections.emptyList();
        }
        List<TravelOfferTraveler> travelers = new ArrayList<>();
        for (String travelerValue : travelerValues) {
            travelers.add(parseTraveler(travelerValue));
        }
        return travelers;
    }

    public List<TravelOfferTraveler> parse(String travelersValue) {
        if (travelersValue == null || travelersValue.isEmpty()) {
            return Collections.emptyList();
        }
        // Splitting on "," assumes no age type, code or value contains a comma; "1[100-Y],2" gives
        // two travelers.
        return parse(Arrays.asList(travelersValue.split(TRAVELER_SEPARATOR)));
    }

    private TravelOfferTraveler parseTraveler(String travelerValue) {
        // Quoted because "[" is a regex metacharacter. split also drops a trailing empty part, so
        // "1[" gives just ["1"].
        // When the group prefix is also the card separator, only the first one splits off the cards.
        int limit = CARD_SEPARATOR.equals(cards_group_prefix) ? 2 : 0;
        List<String> age = Arrays.asList(travelerValue.split(Pattern.quote(cards_group_prefix), limit));
        // With "[" a value like "1[a[b" splits into three parts and is rejected; under
        // ONLINE_BOOKER the limit of 2 keeps all after the first ":" together, so "1:100-Y:101-N"
        // gives "1" and "100-Y:101-N".
        if (age.size() > 2) {
            throw new IllegalArgumentException("Unexpected traveler value: " + age);
        }
        TravelOfferTraveler.TravelOfferTravelerBuilder traveler = TravelOfferTraveler.builder()
            .ageType(age.get(0));
        // A single part, as from "1" or "1[", means no cards, and the builder leaves cards null.
        if (age.size() == 2) {
            traveler.cards(parseCards(age.get(1)));
        }
        return traveler.build();
    }

    private List<TravelOfferDiscountCard> parseCards(String value) {
        // cards_group_postfix can be empty
        value = value.replace(cards_group_postfix, "");
        List<TravelOfferDiscountCard> cards = new ArrayList<>();
        // Removing the postfix strips every occurrence, not only the last. Empty segments, such as
        // between "::", give null from parseCard and are skipped.
        for (String card : value.split(CARD_SEPARATOR)) {
            TravelOfferDiscountCard parsedCard = parseCard(card);
            if (parsedCard != null) {
                cards.add(parsedCard);
            }
        }
        return cards;
    }

    private TravelOfferDiscountCard parseCard(String value) {
        if(value == null || value.isEmpty()){
            return null;
        }
        List<String> parts = Arrays.asList(value.split(CARD_NUMBER_SEPARATOR));
        TravelOfferDiscountCard.TravelOfferDiscountCardBuilder card = TravelOfferDiscountCard.builder()
            .code(parts.get(0));
        // Only exactly two parts set a value: "100" gives the code alone, while "100-Y-Z" gives
        // code "100" and no value.
        if (parts.size() == 2) {
            card.value(parts.get(1));
        }
        return card.build();
    }
}
