/*
 * Describes one event on a journey for one device, either planned or a disruption, together with
 * the itinerary it concerns. The constructor that is chosen sets the type and fills the matching
 * options object, leaving the other null. Equality covers every field, while the hash uses only
 * type, journey, device and itinerary, so equal events still hash alike.
 */
package nl.calvino.mobile.travelguide.event.model;

import java.util.Objects;

import nl.calvino.mobile.api.models.journey.Stop;
import nl.calvino.mobile.api.models.journey.TravelItinerary;

public class TravelEvent {
    private TravelEventType type;
    private String journeyId;
    private String deviceId;
    private TravelItinerary itinerary;
    private DisruptionEventOptions disruptionEventOptions;
    private PlannedEventOptions plannedEventOptions;

    /**
     * A bare null as the last argument is ambiguous between the two overloads and does not
     * compile, so a cast to the wanted options type is needed to pick one.
     */
    public TravelEvent(final String journeyId, final String deviceId, final TravelItinerary itinerary, final PlannedEventOptions plannedEventOptions) {
        this.type = TravelEventType.PLANNED;
        this.journeyId = journeyId;
        this.deviceId = deviceId;
        this.itinerary = itinerary;
        this.plannedEventOptions = plannedEventOptions;
    }

    public TravelEvent(final String journeyId, final String deviceId, final TravelItinerary itinerary, final DisruptionEventOptions disruptionEventOptions) {
        this.type = TravelEventType.DISRUPTION;
        this.journeyId = journeyId;
        this.deviceId = deviceId;
        this.itinerary = itinerary;
        this.disruptionEventOptions = disruptionEventOptions;
    }

    /**
     * Every field starts null here, and only deviceId and itinerary can be set afterwards.
     */
    public TravelEvent() {
    }

    public TravelEventType getType() {
        return type;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public TravelItinerary getItinerary() {
        return itinerary;
    }

    public void setItinerary(TravelItinerary itinerary) {
        this.itinerary = itinerary;
    }

    public PlannedEventOptions getPlannedEventOptions() {
        return plannedEventOptions;
    }

    public DisruptionEventOptions getDisruptionEventOptions() {
        return disruptionEventOptions;
    }

    /**
     * Delegates to the itinerary, so the itinerary must be set first.
     */
    public Stop getOrigin() {
        return getItinerary().getOrigin();
    }

    public Stop getDestination() {
        return getItinerary().getDestination();
    }

    /**
     * Calls equals on this event's journeyId, deviceId and itinerary, so these must be non-null on
     * the receiving side. The two options fields are compared null-safely.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TravelEvent that = (TravelEvent) o;
        if (getType() != that.getType()) {
            return false;
        }
        if (!getJourneyId().equals(that.getJourneyId())) {
            return false;
        }
        if (!getDeviceId().equals(that.getDeviceId())) {
            return false;
        }
        if (!Objects.equals(disruptionEventOptions, that.disruptionEventOptions)) {
            return false;
        }
        if (!Objects.equals(plannedEventOptions, that.plannedEventOptions)) {
            return false;
        }
        return getItinerary().equals(that.getItinerary());
    }

    /**
     * Leaves out both options objects, which stays consistent with equals because events that are
     * equal there always agree on the four hashed fields. For example, a planned and a disruption
     * event with the same journey, device and itinerary still get different hashes through their
     * type.
     */
    @Override
    public int hashCode() {
        int result = getType().hashCode();
        result = 31 * result + getJourneyId().hashCode();
        result = 31 * result + getDeviceId().hashCode();
        result = 31 * result + getItinerary().hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TravelEvent{" +
                "type=" + type +
                ", journeyId='" + journeyId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", itinerary=" + itinerary +
                ", plannedEventOptions=" + plannedEventOptions +
                ", disruptionEventOptions=" + disruptionEventOptions +
                '}';
    }

}
