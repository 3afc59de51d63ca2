/*
 * Thin wrapper around CompensationApi: the constructor builds the proxy once for the given stage,
 * and each method creates a fresh Call and passes it, with its own method name as a label, to
 * ClientUtil.execute, returning whatever that yields.
 */
package nl.calvino.mobile.travelguide.compensation.api;

import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;
import nl.calvino.mobile.travelguide.compensation.model.DelayCompensationRequest;
import nl.calvino.mobile.travelguide.compensation.model.DelayCompensationResponse;

public class CompensationClient {
    private final CompensationApi api;

    public CompensationClient(Stage stage) {
        this.api = CompensationApi.create(stage);
    }

    /**
     * The endpoint is declared with a Void body, so no result is passed back here.
     */
    public void postDelayCompensation(DelayCompensationRequest compensationRequest) {
        ClientUtil.execute(api.postDelayCompensation(compensationRequest), "postDelayCompensation");
    }

    public DelayCompensationResponse getDelayCompensationDetails(String lang, Integer delay, String carrier) {
        return ClientUtil.execute(api.getDelayCompensationDetails(lang, delay, carrier), "getDelayCompensationDetails");
    }
}
