/*
 * Holds one travel offer: ids, a duration, departure and arrival times, origin and destination
 * stops, a transfer count, stripped legs, a details string, a price and a status. Each property
 * has a chaining method that returns this and a getter, and all but origin and destination also
 * have plain setters. Jackson writes and reads the two dates with the pattern on their fields.
 * equals, hashCode and toString cover ten of the twelve fields, leaving out origin and
 * destination.
 */
package nl.calvino.mobile.api.models.offers;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import nl.calvino.mobile.api.models.journey.Stop;
import nl.calvino.mobile.api.models.journey.StrippedLeg;
import nl.calvino.networking.offers.utils.OfferStatus;

/**
 * Java serialization writes all fields, so it throws NotSerializableException if any non-null
 * stop, leg, price or status object has a class that is not Serializable.
 */
public class Offer implements Serializable {

    private String id = null;

    private String twinTrainId = null;

    private Integer duration = null;

    /**
     * The pattern carries no time zone and no milliseconds, so sub-second parts are lost when
     * written and absent when read.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    private Date departure = null;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    private Date arrival = null;

    /**
     * This class has no plain setter for origin or destination; within it, only the chaining
     * methods origin and destination assign them.
     */
    private Stop origin;

    private Stop destination;

    private Integer numberOfTransfers = null;

    /**
     * Starts as an empty list so addLegsItem can append without a null check; after legs(null) or
     * setLegs(null), addLegsItem throws NullPointerException.
     */
    private List<StrippedLeg> legs = new ArrayList<>();

    private String details = null;

    private OfferPrice price = null;

    private OfferStatus status = null;

    public Offer id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public Offer twinTrainId(String twinTrainId) {
        this.twinTrainId = twinTrainId;
        return this;
    }

    public String getTwinTrainId() {
        return twinTrainId;
    }

    public void setTwinTrainId(String twinTrainId) {
        this.twinTrainId = twinTrainId;
    }

    public Offer duration(Integer duration) {
        this.duration = duration;
        return this;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Offer departure(Date departure) {
        this.departure = departure;
        return this;
    }

    public Date getDeparture() {
        return departure;
    }

    public void setDeparture(Date departure) {
        this.departure = departure;
    }

    public Offer arrival(Date arrival) {
        this.arrival = arrival;
        return this;
    }

    public Date getArrival() {
        return arrival;
    }

    public void setArrival(Date arrival) {
        this.arrival = arrival;
    }

    public Offer origin(Stop origin) {
        this.origin = origin;
        return this;
    }

    public Stop getOrigin() {
        return origin;
    }

    public Offer destination(Stop destination) {
        this.destination = destination;
        return this;
    }

    public Stop getDestination() {
        return destination;
    }

    public Offer numberOfTransfers(Integer numberOfTransfers) {
        this.numberOfTransfers = numberOfTransfers;
        return this;
    }

    public Integer getNumberOfTransfers() {
        return numberOfTransfers;
    }

    public void setNumberOfTransfers(Integer numberOfTransfers) {
        this.numberOfTransfers = numberOfTransfers;
    }

    /**
     * Keeps the caller's list, so addLegsItem later appends to it, and it fails with
     * UnsupportedOperationException if that list is unmodifiable.
     */
    public Offer legs(List<StrippedLeg> legs) {
        this.legs = legs;
        return this;
    }

    public Offer addLegsItem(StrippedLeg legsItem) {
        this.legs.add(legsItem);
        return this;
    }

    public List<StrippedLeg> getLegs() {
        return legs;
    }

    public void setLegs(List<StrippedLeg> legs) {
        this.legs = legs;
    }

    public Offer details(String details) {
        this.details = details;
        return this;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Offer price(OfferPrice price) {
        this.price = price;
        return this;
    }

    public OfferPrice getPrice() {
        return price;
    }

    public void setPrice(OfferPrice price) {
        this.price = price;
    }

    public Offer status(OfferStatus status) {
        this.status = status;
        return this;
    }

    public OfferStatus getStatus() {
        return status;
    }

    public void setStatus(OfferStatus status) {
        this.status = status;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Offer offer = (Offer) o;
        // origin and destination are not compared, so two offers that differ only in their stops
        // are equal; legs compare in order, element by element.
        return Objects.equals(this.id, offer.id) &&
                Objects.equals(this.twinTrainId, offer.twinTrainId) &&
                Objects.equals(this.duration, offer.duration) &&
                Objects.equals(this.departure, offer.departure) &&
                Objects.equals(this.arrival, offer.arrival) &&
                Objects.equals(this.numberOfTransfers, offer.numberOfTransfers) &&
                Objects.equals(this.legs, offer.legs) &&
                Objects.equals(this.details, offer.details) &&
                Objects.equals(this.price, offer.price) &&
                Objects.equals(this.status, offer.status);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal offers share a hash; mutating
        // one of them while the offer is a hash key strands it under its old hash.
        return Objects.hash(id, twinTrainId, duration, departure, arrival, numberOfTransfers, legs, details, price, status);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Offer {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    twinTrainId: ").append(toIndentedString(twinTrainId)).append("\n");
        sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
        sb.append("    departure: ").append(toIndentedString(departure)).append("\n");
        sb.append("    arrival: ").append(toIndentedString(arrival)).append("\n");
        sb.append("    numberOfTransfers: ").append(toIndentedString(numberOfTransfers)).append("\n");
        sb.append("    legs: ").append(toIndentedString(legs)).append("\n");
        sb.append("    details: ").append(toIndentedString(details)).append("\n");
        sb.append("    price: ").append(toIndentedString(price)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
        // Indents every line after the first by four spaces, so a nested value that prints on
        // several lines, such as the leg list, stays under its label.
        return o.toString().replace("\n", "\n    ");
    }

}
