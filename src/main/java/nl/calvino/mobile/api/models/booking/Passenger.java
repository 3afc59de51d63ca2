/*
 * Holds one passenger's ticket details as read from JSON. Each field maps to the property of the
 * same name and stays null when that property is absent, and there are getters only, so values
 * come solely from deserialization.
 */
package nl.calvino.mobile.api.models.booking;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * A traveler on a ticket; barcodeId points at one of the booking's barcodes.
 */
public class Passenger implements Serializable {
    @JsonProperty("name")
    private String name = null;

    /**
     * Only the id string is stored; this class does no lookup of the barcode it names.
     */
    @JsonProperty("barcodeId")
    private String barcodeId = null;

    @JsonProperty("seat")
    private String seat = null;

    @JsonProperty("coach")
    private String coach = null;

    @JsonProperty("seatMap")
    private String seatMap = null;

    @JsonProperty("comfortClass")
    private String comfortClass = null;

    public String getName() {
        return name;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public String getSeat() {
        return seat;
    }

    public String getCoach() {
        return coach;
    }

    public String getSeatMap() {
        return seatMap;
    }

    public String getComfortClass() {
        return comfortClass;
    }

    /**
     * Value equality over all six fields, using Objects.equals so two nulls match. hashCode hashes
     * the same six fields, so equal passengers always get equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Passenger that = (Passenger) o;
        return Objects.equals(name, that.name) && Objects.equals(barcodeId, that.barcodeId)
                && Objects.equals(seat, that.seat) && Objects.equals(coach, that.coach)
                && Objects.equals(seatMap, that.seatMap) && Objects.equals(comfortClass, that.comfortClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, barcodeId, seat, coach, seatMap, comfortClass);
    }
}
