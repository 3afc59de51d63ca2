package nl.calvino.mobile.api.models.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An amount in the currency's minor units (amount 1250 with fractionalUnit 2 is 12.50).
 */
public class Price implements Serializable {

    @JsonProperty("amount")
    private Integer amount = null;

    @JsonProperty("currency")
    private Currency currency = null;

    public Integer getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }
}
