/*
 * Holds one journey's ordered legs with its journey id and a travel-guide flag, and answers
 * questions about that list. These cover its size, its first and last legs, the last or next leg
 * of type JOURNEY, the overall origin and destination, and the carriers in leg order. Jackson
 * reads and writes the fields directly, because the annotation below exposes all fields and turns
 * off getter and setter detection.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.ArrayList;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class TravelItinerary {

    /**
     * The constructor stores the caller's list as is; final fixes which list is held, not its
     * contents.
     */
    private final List<Leg> legs;
    private String journeyId;
    private boolean travelGuideInfoAvailable;

    /**
     * TravelItinerary is a combination of multiple legs
     *
     * @param legs A list of all the Legs that are part of this itinerary
     */
    public TravelItinerary(String journeyId, List<Leg> legs) {
        this.journeyId = journeyId;
        this.legs = legs;
    }

    /**
     * Leaves journeyId null and starts with an empty, mutable leg list.
     */
    public TravelItinerary() {
        this.legs = new ArrayList<>();
    }

    public List<Leg> getLegs() {
        return legs;
    }

    public String getJourneyId() {
        return journeyId;
    }

    /**
     * @return true when this itinerary has no legs.
     */
    public boolean isEmpty() {
        return legs.isEmpty();
    }

    public int getLegCount() {
        return legs.size();
    }

    public Leg getFirstLeg() {
        return legs.get(0);
    }

    /**
     * Like getFirstLeg, this throws IndexOutOfBoundsException when there are no legs, here because
     * size minus one is -1.
     */
    public Leg getLastLeg() {
        return this.legs.get(this.legs.size() - 1);
    }

    /**
     * @return the last leg that is of type JOURNEY.
     */
    public Leg getLastJourneyLeg() {
        // Scans from the end, so the first JOURNEY leg met is the last one; returns null when no
        // leg has that type.
        for (int i = this.legs.size() - 1; i >= 0; i--) {
            Leg leg = this.legs.get(i);
            if (leg.getType() == LegType.JOURNEY) {
                return leg;
            }
        }
        return null;
    }

    /**
     * @return the first leg of type JOURNEY at or after the given leg index
     */
    public Leg getNextJourneyLeg(int currentLegNumber) {
        int legCount = this.legs.size();
        // Starts at currentLegNumber itself: with JOURNEY legs at indexes 1 and 3, an argument of
        // 1 returns index 1 and 2 returns index 3. A start at or past the end returns null, while
        // a negative one throws.
        for (int i = currentLegNumber; i < legCount; i++) {
            Leg leg = this.legs.get(i);
            if (leg.getType() == LegType.JOURNEY) {
                return leg;
            }
        }
        return null;
    }

    /**
     * getOrigin and getDestination read the first and last legs, so both throw on an itinerary
     * with no legs.
     */
    public Stop getOrigin() {
        return this.legs.get(0).getOrigin();
    }

    public Stop getDestination() {
        return this.legs.get(this.legs.size() - 1).getDestination();
    }

    /**
     * @return a list of carriers in this itinerary.
     */
    public List<String> getCarriers() {
        List<String> carriers = new ArrayList<>();
        // Legs without a modality or carrier are skipped, and repeats are kept, so three legs of
        // one carrier give three entries.
        for (Leg leg : this.legs) {
            Modality modality = leg.getModality();
            if (modality != null) {
                String carrier = modality.getCarrier();
                if (carrier != null) {
                    carriers.add(carrier);
                }
            }
        }
        return carriers;
    }

    public boolean isTravelGuideInfoAvailable() {
        return travelGuideInfoAvailable;
    }

    public void setTravelGuideInfoAvailable(boolean travelGuideInfoAvailable) {
        this.travelGuideInfoAvailable = travelGuideInfoAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TravelItinerary that = (TravelItinerary) o;

        if (travelGuideInfoAvailable != that.travelGuideInfoAvailable) return false;
        if (!legs.equals(that.legs)) return false;
        return journeyId != null ? journeyId.equals(that.journeyId) : that.journeyId == null;

    }

    @Override
    public int hashCode() {
        int result = legs.hashCode();
        result = 31 * result + (journeyId != null ? journeyId.hashCode() : 0);
        result = 31 * result + (travelGuideInfoAvailable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TravelItinerary{" +
                "legs=" + legs +
                ", journeyId='" + journeyId + '\'' +
                ", travelGuideInfoAvailable=" + travelGuideInfoAvailable +
                '}';
    }
}
