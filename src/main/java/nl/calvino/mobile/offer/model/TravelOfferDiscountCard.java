/*
 * Holds one traveler discount card as a code plus an optional value, with Lombok generating
 * getters, builder, constructors, equality and toString.
 */
package nl.calvino.mobile.offer.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Discount card used for a traveler
 */
@Getter
@ToString
@EqualsAndHashCode
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TravelOfferDiscountCard {

    private String code;

    private String value;
}
