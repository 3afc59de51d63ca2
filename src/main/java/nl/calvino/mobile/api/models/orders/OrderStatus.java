package nl.calvino.mobile.api.models.orders;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * State of a paid order (PROVISIONAL, PENDING_PAYMENT, PAYMENT_FAILED, PAID, TICKETED, BOOKED,
 * BOOKING_FAILED); orderPollPath is polled until it is final.
 */
public class OrderStatus implements Serializable {

    @JsonProperty("state")
    private String state = null;

    @JsonProperty("dnr")
    private String dnr = null;

    @JsonProperty("email")
    private String email = null;

    @JsonProperty("orderPollPath")
    private String orderPollPath = null;
}
