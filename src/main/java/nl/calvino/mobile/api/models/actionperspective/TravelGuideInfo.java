package nl.calvino.mobile.api.models.actionperspective;

/**
 * Information concerning the TravelGuide service
 */
public class TravelGuideInfo {

    private ActionPerspectiveInfo actionPerspectiveInfo;

    public TravelGuideInfo(ActionPerspectiveInfo actionPerspectiveInfo) {
        this.actionPerspectiveInfo = actionPerspectiveInfo;
    }

    /**
     * Leaves actionPerspectiveInfo null, so the getter can return null.
     */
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

    @Override
    public String toString() {
        // The output is labelled TravelGuideResponse rather than TravelGuideInfo.
        return "TravelGuideResponse{" +
                "actionPerspectiveInfo=" + actionPerspectiveInfo +
                '}';
    }
}
