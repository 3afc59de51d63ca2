package nl.dortaren.travelplanner.domain.travelplanner;

import java.io.Serializable;

/**
 * A train attribute (key, e.g. a facility code, and its text) valid from stop index routeIdxFrom
 * up to routeIdxTo of the journey.
 */
public class Note implements Serializable {

    private String key;
    private String value;
    private int routeIdxFrom;
    private int routeIdxTo;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getRouteIdxFrom() {
        return routeIdxFrom;
    }

    public int getRouteIdxTo() {
        return routeIdxTo;
    }
}
