package nl.calvino.mobile.api.models.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * ISO 4217 code and the number of decimals of the minor unit (2 for EUR).
 */
public class Currency implements Serializable {

    @JsonProperty("code")
    private String code = null;

    @JsonProperty("fractionalUnit")
    private Integer fractionalUnit = null;

    public String getCode() {
        return code;
    }

    public Integer getFractionalUnit() {
        return fractionalUnit;
    }
}
