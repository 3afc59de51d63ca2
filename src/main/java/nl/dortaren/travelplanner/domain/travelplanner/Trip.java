/*
 * Trip holds one journey as an ordered list of Leg objects and derives trip-level values from it.
 * Departure time, delay and time zone offset come from the first leg's origin, and the arrival
 * values come from the last leg's destination. The flag methods such as hasCancelledLeg scan the
 * legs and stop at the first match. getPreviousLeg and getNextLeg find a leg by reference and step
 * one index back or forward. The legs list is stored and returned as given, so it must be set and
 * non-empty before any first-leg or last-leg accessor runs.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.List;

import nl.calvino.guava.Optional;

public class Trip implements Serializable {
    private static final long serialVersionUID = 6024625893028872706L;

    /**
     * Nullable; exposed as an Optional and preferred over the planned duration when present.
     */
    private Integer actualDurationInMinutes;

    private String ctxRecon;
    private long id;
    private int idx;

    /**
     * Order matters: index 0 is the departure leg and the last index is the arrival leg.
     */
    private List<Leg> legs;
    private boolean maintenance;
    private Integer plannedDurationInMinutes;
    private TripStatus status;
    private int transfers;

    public DateTime getPlannedDepartureDateTime() {
        return getFirstLeg().getOrigin().getPlannedDateTime();
    }

    public Optional<DateTime> getActualDepartureTime() {
        return getFirstLeg().getOrigin().getActualDateTime();
    }

    public DateTime getPlannedArrivalDateTime() {
        return getLastLeg().getDestination().getPlannedDateTime();
    }

    public Optional<DateTime> getActualArrivalDateTime() {
        return getLastLeg().getDestination().getActualDateTime();
    }

    public Optional<Integer> getDepartureDelayInMinutes() {
        return getFirstLeg().getDepartureDelayInMinutes();
    }

    public Optional<Integer> getArrivalDelayInMinutes() {
        return getLastLeg().getArrivalDelayInMinutes();
    }

    public Optional<Integer> getPlannedDepartureTimeZoneOffSet() {
        return Optional.fromNullable(getFirstLeg().getOrigin().getPlannedTimeZoneOffset());
    }

    public Optional<Integer> getPlannedArrivalTimeZoneOffSet() {
        return Optional.fromNullable(getLastLeg().getDestination().getPlannedTimeZoneOffset());
    }

    /**
     * @return actual if exists otherwise the planned arrival dateTime is returned instead.
     */
    public DateTime getActualArrivalDateTimeIfExistsPlannedOtherwise() {
        // Falls back to the planned arrival when the last leg has no actual time; each call to
        // getActualArrivalDateTime re-reads the last leg's destination.
        final DateTime actualArrivalDateTime = getActualArrivalDateTime().isPresent() ? getActualArrivalDateTime().get() : null;
        return actualArrivalDateTime == null ? getPlannedArrivalDateTime() : actualArrivalDateTime;
    }

    /**
     * @return actual if exists otherwise the planned departure dateTime is returned instead.
     */
    public DateTime getActualDepartureDateTimeIfExistsPlannedOtherwise() {
        final DateTime actualDepartureDateTime = getActualDepartureTime().isPresent() ? getActualDepartureTime().get() : null;
        return actualDepartureDateTime == null ? getPlannedDepartureDateTime() : actualDepartureDateTime;
    }

    public boolean hasCancelledLeg() {
        // Expects legs to be set; an empty list gives false.
        for (final Leg leg : legs) if (leg.isCancelled()) return true;
        return false;
    }

    public boolean hasTrainTransfers() {
        if (legs == null) return false;
        Leg prevLeg = null;
        boolean confirmTransfer = false;
        for (final Leg leg : legs) {
            if (prevLeg != null) {
                // A transfer counts only between two consecutive legs that are both not
                // alternative transport. For train, alternative, train, each pair includes the
                // alternative leg, so the method returns false.
                confirmTransfer = !prevLeg.isAlternativeTransport() && !leg.isAlternativeTransport();
                if(confirmTransfer) {
                    return true;
                }
            }
            prevLeg = leg;
        }
        // Reached only when no consecutive pair qualified, including single-leg trips, so the
        // value here is false.
        return confirmTransfer;
    }

    public boolean hasAlternativeTransport() {
        for (final Leg leg : legs) if (leg.isAlternativeTransport()) return true;
        return false;
    }

    public boolean hasDisruptedLeg() {
        for (final Leg leg : legs) if (leg.isDisrupted()) return true;
        return false;
    }

    public boolean previousChangeNotPossible(Leg leg) {
        // Walks backwards from the leg before the given one, so the given leg's own flag is not
        // checked, and an absent flag counts as possible. Lookup is by reference, so a leg that is
        // not in this list yields false.
        while (getPreviousLeg(leg).isPresent()) {
            leg = getPreviousLeg(leg).get();
            if (leg.getChangePossible().isPresent() && ! leg.getChangePossible().get()) {
                return true;
            }
        }

        return false;
    }

    public Optional<Integer> getActualDurationInMinutes() {
        return Optional.fromNullable(actualDurationInMinutes);
    }

    public int getDurationInMinutesActualIfExistsOtherwisePlanned() {
        // When there is no actual duration, the planned Integer is unboxed, so it must be set in
        // that case.
        return this.getActualDurationInMinutes().isPresent() ? this.getActualDurationInMinutes().get() : plannedDurationInMinutes;
    }

    public Optional<Leg> getLeg(final String idx) {
        for (final Leg leg : legs) {
            // Case-insensitive match on the leg's string index; the first matching leg wins.
            if (leg.getIdx().equalsIgnoreCase(idx)) {
                return Optional.of(leg);
            }
        }

        return Optional.absent();
    }

    public Leg getFirstLeg() {
        // An empty list throws IndexOutOfBoundsException here and in getLastLeg.
        return legs.get(0);
    }

    public Leg getLastLeg() {
        return legs.get(legs.size() - 1);
    }

    public Optional<Leg> getPreviousLeg(final Leg legToFind) {
        int index = 0;
        for (final Leg leg : legs) {
            // Compares references rather than using equals, so an equal copy of a leg is not
            // found.
            if (leg == legToFind) {
                final int previousIndex = index - 1;
                // For legs A, B, C, passing A gives previous index -1, so the loop continues and
                // absent is returned.
                if (previousIndex >= 0) {
                    return Optional.of(legs.get(previousIndex));
                }
            }
            index++;
        }

        return Optional.absent();
    }

    public Optional<Leg> getNextLeg(final Leg legToFind) {
        int index = 0;
        for (final Leg leg : legs) {
            if (leg == legToFind) {
                final int nextIndex = index + 1;
                // For legs A, B, C, passing C gives next index 3, which is not below size 3, so
                // absent is returned.
                if (nextIndex < legs.size()) {
                    return Optional.of(legs.get(nextIndex));
                }
            }
            index++;
        }

        return Optional.absent();
    }

    public boolean hasSupplement() {
        // Null legs count as having no supplement.
        if (legs != null) {
            for (final Leg leg : legs) {
                if (leg.hasSupplement()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "Trip{id=" + id + ", reconCtx=" + ctxRecon + "}";
    }

    public String getCtxRecon() {
        return ctxRecon;
    }

    public long getId() {
        return id;
    }

    public int getIdx() {
        return idx;
    }

    public List<Leg> getLegs() {
        return legs;
    }

    public Integer getPlannedDurationInMinutes() {
        return plannedDurationInMinutes;
    }

    public TripStatus getStatus() {
        return status;
    }

    public int getTransfers() {
        return transfers;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public void setCtxRecon(final String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setLegs(final List<Leg> legs) {
        this.legs = legs;
    }
}
