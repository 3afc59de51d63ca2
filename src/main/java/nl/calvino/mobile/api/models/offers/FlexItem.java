package nl.calvino.mobile.api.models.offers;

import com.fasterxml.jackson.annotation.JsonProperty;

import nl.calvino.mobile.api.models.shared.Price;

/**
 * One flexibility level of a comfort class; offerReference is what an order is created from.
 */
public class FlexItem {

    @JsonProperty("id")
    private String id = null;

    @JsonProperty("title")
    private String title = null;

    @JsonProperty("totalPrice")
    private Price totalPrice = null;

    @JsonProperty("offerReference")
    private String offerReference = null;
}
