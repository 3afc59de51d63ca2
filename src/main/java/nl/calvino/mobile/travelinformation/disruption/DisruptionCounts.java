package nl.calvino.mobile.travelinformation.disruption;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The number of current disruptions (incidents) and of planned maintenance works.
 */
public class DisruptionCounts {

    @JsonProperty("disruptions")
    private int incidentCount;

    @JsonProperty("maintenance")
    private int maintenanceCount;

    public int getIncidentCount() {
        return incidentCount;
    }

    public int getMaintenanceCount() {
        return maintenanceCount;
    }
}
