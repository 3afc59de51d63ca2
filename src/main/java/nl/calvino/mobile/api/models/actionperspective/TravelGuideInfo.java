/*
 * TravelGuideInfo pairs an optional ActionPerspectiveInfo with a map of analytics context strings.
 */
package nl.calvino.mobile.api.models.actionperspective;

/**
 * Information concerning the TravelGuide service
 */
public class TravelGuideInfo {

    private ActionPerspectiveInfo actionPerspectiveInfo;

    /**
     * Starts as an empty mutable HashMap. The getter hands out this same map, so callers add
     * entries to it directly. No constructor or toString touches it.
     */
    private java.util.Map<String, String> analyticsContext = new java.util.HashMap<>();

    public TravelGuideInfo(ActionPerspectiveInfo actionPerspectiveInfo) {
        this.actionPerspectiveInfo = actionPerspectiveInfo;
    }

    public TravelGuideInfo() {
    }

    /**
     * Get actionPerspectiveInfo
     *
     * @return actionPerspectiveInfo
     **/
    public ActionPerspectiveInfo getActionPerspectiveInfo() {
        return this.actionPerspectiveInfo;
    }

    public java.util.Map<String, String> getAnalyticsContext() {
        return this.analyticsContext;
    }

    @Override
    public String toString() {
        return "TravelGuideResponse{" +
                "actionPerspectiveInfo=" + actionPerspectiveInfo +
                '}';
    }
}
