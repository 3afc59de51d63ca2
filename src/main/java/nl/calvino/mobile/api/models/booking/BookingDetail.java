/*
 * BookingDetail is a Jackson-mapped model of a booked journey's details: its duration, its number
 * of transfers, its legs as an itinerary, and a destination. Like Booking, each field has a
 * getter, a setter and a fluent variant that returns this. All four fields start null until they
 * are set. equals, hashCode and toString all cover the same four fields, so two details with equal
 * values in each are equal and hash alike.
 */
package nl.calvino.mobile.api.models.booking;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import nl.calvino.external.Leg;

/**
 * The details of a booking.
 */
public class BookingDetail {
    /**
     * A BigDecimal, so its scale takes part in equals. For example, 1.0 and 1.00 are not equal.
     */
    @JsonProperty("duration")
    private BigDecimal duration = null;

    /**
     * Also a BigDecimal, so the same scale rule applies when details are compared.
     */
    @JsonProperty("numberOfTransfers")
    private BigDecimal numberOfTransfers = null;

    /**
     * Holds the list reference given to it, and stays null until set. The order of the legs is
     * whatever the caller or the JSON supplied.
     */
    @JsonProperty("itinerary")
    private List<Leg> itinerary = null;

    @JsonProperty("destination")
    private Destination destination = null;

    public BookingDetail duration(BigDecimal duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The duration of the journey.
     *
     * @return duration
     **/
    public BigDecimal getDuration() {
        return duration;
    }

    public void setDuration(BigDecimal duration) {
        this.duration = duration;
    }

    public BookingDetail numberOfTransfers(BigDecimal numberOfTransfers) {
        this.numberOfTransfers = numberOfTransfers;
        return this;
    }

    /**
     * The number of transfers
     *
     * @return numberOfTransfers
     **/
    public BigDecimal getNumberOfTransfers() {
        return numberOfTransfers;
    }

    public void setNumberOfTransfers(BigDecimal numberOfTransfers) {
        this.numberOfTransfers = numberOfTransfers;
    }

    public BookingDetail itinerary(List<Leg> itinerary) {
        this.itinerary = itinerary;
        return this;
    }

    /**
     * The legs of the journey.
     *
     * @return itinerary
     **/
    public List<Leg> getItinerary() {
        return itinerary;
    }

    public void setItinerary(List<Leg> itinerary) {
        this.itinerary = itinerary;
    }

    public BookingDetail destination(Destination destination) {
        this.destination = destination;
        return this;
    }

    /**
     * Get destination
     *
     * @return destination
     **/
    public Destination getDestination() {
        return destination;
    }

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BookingDetail bookingDetail = (BookingDetail) o;
        // Compares the itinerary lists element by element through List.equals, so legs in a
        // different order make the details unequal.
        return Objects.equals(this.duration, bookingDetail.duration) &&
                Objects.equals(this.numberOfTransfers, bookingDetail.numberOfTransfers) &&
                Objects.equals(this.itinerary, bookingDetail.itinerary) &&
                Objects.equals(this.destination, bookingDetail.destination);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals. Keep the two in step when adding a field.
        return Objects.hash(duration, numberOfTransfers, itinerary, destination);
    }


    /**
     * Nested values go through toIndentedString, so a multi-line itinerary or destination is
     * indented under its label.
     */
    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BookingDetail {\n");

        sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
        sb.append("    numberOfTransfers: ").append(toIndentedString(numberOfTransfers)).append("\n");
        sb.append("    itinerary: ").append(toIndentedString(itinerary)).append("\n");
        sb.append("    destination: ").append(toIndentedString(destination)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline. For example, "x\ny" becomes "x\n    y".
        return o.toString().replace("\n", "\n    ");
    }
}
