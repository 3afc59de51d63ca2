/*
 * Reply to a travel event that reports only whether travel guide information is available. The
 * no-argument constructor leaves this false.
 */
package nl.calvino.mobile.travelguide.event.model;

public class TravelEventResponse {
    private boolean travelGuideInfoAvailable;

    public TravelEventResponse(boolean travelGuideInfoAvailable) {
        this.travelGuideInfoAvailable = travelGuideInfoAvailable;
    }

    public TravelEventResponse() {
    }

    public boolean isTravelGuideInfoAvailable() {
        return travelGuideInfoAvailable;
    }
    @Override
    public String toString() {
        return "TravelEventResponse{" +
                "travelGuideInfoAvailable=" + travelGuideInfoAvailable +
                '}';
    }
}
