/*
 * Holds the details of a planned event, with no setters: its kind, the leg index it refers to and
 * the time it fired. Equality and hashing cover all three.
 */
package nl.calvino.mobile.travelguide.event.model;

import java.util.Date;
import java.util.Objects;

public class PlannedEventOptions {
    private PlannedEventType plannedType;
    /**
     * No range check is made, and the no-argument constructor leaves this at 0, with type and time
     * null.
     */
    private int legIndex;
    private Date firedAt;

    public PlannedEventOptions(PlannedEventType plannedType, int legIndex, Date firedAt) {
        this.plannedType = plannedType;
        this.legIndex = legIndex;
        this.firedAt = firedAt;
    }

    public PlannedEventOptions() {
    }

    public int getLegIndex() {
        return legIndex;
    }

    public PlannedEventType getPlannedType() {
        return plannedType;
    }

    public Date getFiredAt() {
        return firedAt;
    }

    /**
     * The enum is compared by reference and firedAt by Date.equals. So two options with the same
     * type and leg that fired at the same millisecond are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PlannedEventOptions that = (PlannedEventOptions) o;
        return legIndex == that.legIndex &&
                plannedType == that.plannedType &&
                Objects.equals(firedAt, that.firedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(legIndex, plannedType, firedAt);
    }

    @Override
    public String toString() {
        return "PlannedEventOptions{" +
                "legIndex=" + legIndex +
                ", plannedType=" + plannedType +
                ", firedAt=" + firedAt +
                '}';
    }

}
