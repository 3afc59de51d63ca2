/*
 * Holds one traveler's age type and discount cards; Lombok generates getters, builder,
 * constructors, equality and toString.
 */
package nl.calvino.mobile.offer.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TravelOfferTraveler {

    private String ageType;

    private List<TravelOfferDiscountCard> cards;

    /**
     * Creates the card list on first use, since the builder and no-argument constructor can leave
     * it null.
     */
    public void addDiscountCard(TravelOfferDiscountCard discountCard) {
        if (cards == null) {
            cards = new ArrayList<>();
        }
        cards.add(discountCard);
    }
}
