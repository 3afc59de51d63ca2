/*
 * Wraps ItineraryServiceApi so that callers get plain results instead of Retrofit Call objects.
 * Each method builds the Call with its arguments passed through unchanged, then hands it to
 * ClientUtil.execute together with an operation name. Running the call and handling failures is
 * left to that helper.
 */
package nl.calvino.mobile.travelinformation.itinerary;

import java.util.Date;
import java.util.List;

import nl.calvino.mobile.api.models.journey.TravelItinerary;
import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;

public class ItineraryServiceClient {

    /**
     * Built once in the constructor and shared by every method of this client.
     */
    private final ItineraryServiceApi apiClient;

    public ItineraryServiceClient(Stage stage) {
        // The stage decides which environment the API instance is created for.
        apiClient = ItineraryServiceApi.create(stage);
    }

    public TravelItinerary getItinerary(String journeyId, List<String> coaches, String language) {
        // The string label passed to ClientUtil.execute names the operation and matches the method
        // name.
        return ClientUtil.execute(apiClient.getItinerary(journeyId, coaches, language), "getItinerary");
    }

    public List<TravelItinerary> searchItineraries(String originStationCode,
                                                   String destinationStationCode,
                                                   List<String> viaStationCodes,
                                                   Date dateTime,
                                                   Boolean searchForArrival,
                                                   String language) {
        return ClientUtil.execute(
                apiClient.searchItineraries(
                        originStationCode,
                        destinationStationCode,
                        viaStationCodes,
                        dateTime,
                        searchForArrival,
                        language),
                "searchItineraries");
    }

    public List<TravelItinerary> searchAlternatives(TravelItinerary journeyWithScheduledStops, String language) {
        return ClientUtil.execute(apiClient.searchAlternatives(journeyWithScheduledStops, language), "searchAlternatives");
    }
}
