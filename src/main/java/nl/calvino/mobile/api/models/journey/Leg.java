package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One leg of an itinerary: its stops (one ORIGIN, one DESTINATION, STOPs between), its type and the
 * transport that runs it.
 */
public class Leg implements Serializable {
    @JsonProperty("stops")
    private List<Stop> stops = new ArrayList<>();

    @JsonProperty("type")
    private LegType type = null;

    @JsonProperty("modality")
    private Modality modality = null;

    @JsonProperty("distance")
    private Long distance = null;

    @JsonProperty("cancelled")
    private Boolean cancelled = null;

    @JsonProperty("alternativeTransport")
    private Boolean alternativeTransport = null;

    @JsonProperty("transferPossible")
    private Boolean transferPossible = null;

    public List<Stop> getStops() {
        return stops;
    }

    public LegType getType() {
        return type;
    }

    public Modality getModality() {
        return modality;
    }

    public Long getDistance() {
        return distance;
    }

    public Boolean isCancelled() {
        return cancelled;
    }

    public Boolean isAlternativeTransport() {
        return alternativeTransport;
    }

    public Boolean isTransferPossible() {
        return transferPossible;
    }

    /**
     * The stop of type ORIGIN, or null when the leg has none.
     */
    public Stop getOrigin() {
        return stopOfType(Stop.TypeEnum.ORIGIN);
    }

    /**
     * The stop of type DESTINATION, or null when the leg has none.
     */
    public Stop getDestination() {
        return stopOfType(Stop.TypeEnum.DESTINATION);
    }

    private Stop stopOfType(Stop.TypeEnum type) {
        for (Stop stop : stops) {
            if (stop.getType() == type) {
                return stop;
            }
        }
        return null;
    }
}
