package nl.calvino.mobile.api.models.offers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of offers with the cursors to the neighbouring pages.
 */
public class Offers {

    @JsonProperty("offers")
    private List<Offer> offers = null;

    @JsonProperty("next")
    private String next = null;

    @JsonProperty("prev")
    private String prev = null;
}
