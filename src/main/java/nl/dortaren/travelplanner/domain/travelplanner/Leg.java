/*
 * Holds one leg as read from the planner, and its getters wrap the nullable fields in Optional.
 * Planned departure and arrival times come from the origin and destination objects. Walk and
 * transfer legs are recognised from the type string, ignoring case.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.calvino.guava.Optional;

/**
 * One part of a trip: a ride with one product, or a walk or transfer between two stations.
 */
public class Leg implements Serializable {

    /**
     * Compared with type ignoring case, so "walk" and "Walk" match too.
     */
    public static final String WALK = "WALK";
    public static final String TRANSFER = "TRANSFER";

    private String idx;
    private String type;
    private OriginDestination origin;
    private OriginDestination destination;
    private Product product;
    private String journeyDetailRef;
    /**
     * These three read as false when never set.
     */
    private boolean cancelled;
    private boolean alternativeTransport;
    private boolean supplement;
    /**
     * Boxed so that an absent value differs from false; getChangePossible and isChangePossible
     * read it differently.
     */
    private Boolean changePossible;
    /**
     * Null means no delay is known; the getters wrap these in Optional.
     */
    private Integer departureDelayInMinutes;
    private Integer arrivalDelayInMinutes;
    private Integer distanceInMeters;
    private int durationInMinutes;
    private TransferInfo transferInfo;
    /**
     * Starts empty; isDisrupted is true only when this list holds at least one message.
     */
    private List<Message> messages = new ArrayList<>();
    private List<Note> notes = new ArrayList<>();

    public boolean isWalkingLeg() {
        // The constant is the receiver, so a null type gives false instead of throwing.
        return WALK.equalsIgnoreCase(type);
    }

    public boolean isTransferLeg() {
        return TRANSFER.equalsIgnoreCase(type);
    }

    /**
     * A leg with messages is disrupted; the first message's type tells disruption from
     * maintenance.
     */
    public boolean isDisrupted() {
        // A null list counts as not disrupted, the same as an empty one.
        return messages != null && !messages.isEmpty();
    }

    /**
     * Same result as isDisrupted.
     */
    public boolean hasMessageForDisruption() {
        return isDisrupted();
    }

    public boolean hasSupplement() {
        return supplement;
    }

    /**
     * Absent when the planner said nothing about the change; only an explicit false means the
     * change can't be made.
     */
    public Optional<Boolean> getChangePossible() {
        return Optional.fromNullable(changePossible);
    }

    public boolean isChangePossible() {
        // Null counts as possible: null gives true, true gives true, and only false gives false.
        return changePossible == null || changePossible;
    }

    public Optional<Integer> getDepartureDelayInMinutes() {
        return Optional.fromNullable(departureDelayInMinutes);
    }

    public Optional<Integer> getArrivalDelayInMinutes() {
        return Optional.fromNullable(arrivalDelayInMinutes);
    }

    public DateTime getPlannedDepartureDateTime() {
        return origin.getPlannedDateTime();
    }

    public DateTime getPlannedArrivalDateTime() {
        return destination.getPlannedDateTime();
    }

    public DateTime getDepartureTimeActualIfExistsOtherwisePlanned() {
        return origin.getActualTimeIfExistsOtherwisePlanned();
    }

    public DateTime getArrivalTimeActualIfExistsOtherwisePlanned() {
        return destination.getActualTimeIfExistsOtherwisePlanned();
    }

    public Optional<Integer> getDistanceInMeters() {
        return Optional.fromNullable(distanceInMeters);
    }

    public Optional<TransferInfo> getTransferInfo() {
        return Optional.fromNullable(transferInfo);
    }

    /**
     * The number of the train (or bus) that rides this leg; null for walks and transfers.
     */
    public String getTrainNumber() {
        // Null whenever there is no product, whatever the leg type.
        return product != null ? product.getNumber() : null;
    }

    public int getDurationInMinutes() {
        // A primitive, so it reads as 0 when never set.
        return durationInMinutes;
    }

    public String getIdx() {
        return idx;
    }

    public OriginDestination getOrigin() {
        return origin;
    }

    public OriginDestination getDestination() {
        return destination;
    }

    public Product getProduct() {
        return product;
    }

    public String getJourneyDetailRef() {
        return journeyDetailRef;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isAlternativeTransport() {
        return alternativeTransport;
    }

    public List<Message> getMessages() {
        // Returns the live list, not a copy, so changes to it change what isDisrupted reports.
        return messages;
    }

    public List<Note> getNotes() {
        return notes;
    }
}
