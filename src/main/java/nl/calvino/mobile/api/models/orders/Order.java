/*
 * Carries an order read from JSON: its id, travelers and contact details, plus two server paths,
 * updatePath and paymentPath. Every field stays null until deserialization fills it.
 */
package nl.calvino.mobile.api.models.orders;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A provisional order; sent back to updatePath with the travelers' details.
 */
public class Order implements Serializable {

    @JsonProperty("orderId")
    private String orderId = null;

    @JsonProperty("travelers")
    private List<Traveler> travelers = null;

    @JsonProperty("contactDetails")
    private ContactDetails contactDetails = null;

    @JsonProperty("updatePath")
    private String updatePath = null;

    @JsonProperty("paymentPath")
    private String paymentPath = null;
}
