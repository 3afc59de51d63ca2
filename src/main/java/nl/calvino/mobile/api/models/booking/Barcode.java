/*
 * Jackson fills this read-only model from the JSON fields id, data and barcodeTicketType, and
 * absent fields stay null. Equality and hash code use all three fields, so barcodes with equal
 * values match in sets and maps.
 */
package nl.calvino.mobile.api.models.booking;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * A ticket barcode: its id (which passengers refer to), the encoded data and the ticket type.
 */
public class Barcode implements Serializable {
    /**
     * There are no setters; Jackson writes the private fields through these annotations.
     */
    @JsonProperty("id")
    private String id = null;

    @JsonProperty("data")
    private String data = null;

    @JsonProperty("barcodeTicketType")
    private BarcodeTicketTypeEnum barcodeTicketType = null;

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public BarcodeTicketTypeEnum getBarcodeTicketType() {
        return barcodeTicketType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Barcode that = (Barcode) o;
        // The enum is compared by identity, which is enough for enum constants and handles null.
        return Objects.equals(id, that.id) && Objects.equals(data, that.data)
                && barcodeTicketType == that.barcodeTicketType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, data, barcodeTicketType);
    }
}
