/*
 * Holds one entry of a price calendar read from JSON: a date with offset, a status, an indication
 * type and a price. Each is null when missing.
 */
package nl.calvino.mobile.api.models.pricecalendar;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;

import nl.calvino.mobile.api.models.shared.IndicationType;
import nl.calvino.mobile.api.models.shared.Price;

/**
 * One day (or the month as a whole) of the price calendar.
 */
public class PriceCalendarOption {

    /**
     * OffsetDateTime needs a Jackson module for java.time types registered on whatever mapper
     * reads this class.
     */
    @JsonProperty("date")
    private OffsetDateTime date = null;

    @JsonProperty("status")
    private PriceCalendarStatus status = null;

    @JsonProperty("indication")
    private IndicationType indication = null;

    @JsonProperty("price")
    private Price price = null;

    public OffsetDateTime getDate() {
        return date;
    }

    public PriceCalendarStatus getStatus() {
        return status;
    }

    public IndicationType getIndication() {
        return indication;
    }

    public Price getPrice() {
        return price;
    }
}
