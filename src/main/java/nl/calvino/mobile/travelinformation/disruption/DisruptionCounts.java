package nl.calvino.mobile.travelinformation.disruption;

/**
 * The number of current incidents, shown as the badge on the disruptions tab.
 */
public class DisruptionCounts {
    private int incidentCount;

    public DisruptionCounts(final int incidentCount) {
        this.incidentCount = incidentCount;
    }

    public DisruptionCounts() {
    }

    public int getIncidentCount() {
        return incidentCount;
    }
}
