/*
 * Wraps TravelEventApi: the proxy is built once per stage in the constructor, and travelEvent
 * passes each new Call with its name to ClientUtil.execute and returns the result.
 */
package nl.calvino.mobile.travelguide.event.api;

import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;
import nl.calvino.mobile.travelguide.event.model.TravelEvent;
import nl.calvino.mobile.travelguide.event.model.TravelEventResponse;

public class TravelEventClient {
    private final TravelEventApi api;

    public TravelEventClient(Stage stage) {
        api = TravelEventApi.create(stage);
    }

    public TravelEventResponse travelEvent(TravelEvent travelEvent) {
        return ClientUtil.execute(api.travelEvent(travelEvent), "travelEvent");
    }
}
