/*
 * Holds a title and a list of text items read from JSON; both stay null when absent.
 */
package nl.calvino.mobile.api.models.offers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UpSellMessage {

    @JsonProperty("title")
    private String title = null;

    @JsonProperty("items")
    private List<String> items = null;
}
