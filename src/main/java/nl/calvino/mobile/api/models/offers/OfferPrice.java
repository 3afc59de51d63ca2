/*
 * Reads two optional Price values, one per comfort class, and a boxed additionalFee flag. Each of
 * them stays null when it is missing from the JSON.
 */
package nl.calvino.mobile.api.models.offers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import nl.calvino.mobile.api.models.shared.Price;

/**
 * Lowest price per comfort class of an offer.
 */
public class OfferPrice implements Serializable {

    @JsonProperty("secondClass")
    private Price secondClass = null;

    @JsonProperty("firstClass")
    private Price firstClass = null;

    @JsonProperty("additionalFee")
    private Boolean additionalFee = null;
}
