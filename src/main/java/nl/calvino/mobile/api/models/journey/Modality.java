/*
 * Describes the service that runs a leg: carrier, category, number and operator as strings, plus a
 * facilities list and a composition. Equality and hashing cover all seven fields, including the
 * nested list and the composition. Two instances therefore match only if those nested values are
 * equal too.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The train (or other transport) that runs a leg.
 */
public class Modality implements Serializable {
    @JsonProperty("carrier")
    private String carrier = null;

    @JsonProperty("category")
    private String category = null;

    @JsonProperty("number")
    private String number = null;

    @JsonProperty("operatorCode")
    private String operatorCode = null;

    @JsonProperty("operatorName")
    private String operatorName = null;

    /**
     * Unlike Ticket's passengers, this list starts as null, so getFacilities returns null when the
     * JSON has no facilities. Check for null before iterating.
     */
    @JsonProperty("facilities")
    private List<Facility> facilities = null;

    @JsonProperty("composition")
    private TrainComposition composition = null;

    public String getCarrier() {
        return carrier;
    }

    public String getCategory() {
        return category;
    }

    public String getNumber() {
        return number;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public List<Facility> getFacilities() {
        return facilities;
    }

    public TrainComposition getComposition() {
        return composition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Modality that = (Modality) o;
        // facilities compares through List.equals, element by element and in order, using
        // Facility.equals; composition relies on TrainComposition's own equals.
        return Objects.equals(carrier, that.carrier) && Objects.equals(category, that.category)
                && Objects.equals(number, that.number) && Objects.equals(operatorCode, that.operatorCode)
                && Objects.equals(operatorName, that.operatorName) && Objects.equals(facilities, that.facilities)
                && Objects.equals(composition, that.composition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(carrier, category, number, operatorCode, operatorName, facilities, composition);
    }
}
