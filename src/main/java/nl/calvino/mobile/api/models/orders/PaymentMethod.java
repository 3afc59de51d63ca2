package nl.calvino.mobile.api.models.orders;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A payment method and the url of its payment page.
 */
public class PaymentMethod implements Serializable {

    @JsonProperty("title")
    private String title = null;

    @JsonProperty("url")
    private String url = null;

    @JsonProperty("icon")
    private String icon = null;
}
