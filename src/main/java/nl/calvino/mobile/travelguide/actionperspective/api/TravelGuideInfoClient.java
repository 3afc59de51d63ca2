/*
 * Fetches TravelGuideInfo synchronously through TravelGuideInfoApi and ClientUtil.execute. It can
 * also build the same endpoint path as a string, with an optional force flag, so it can be passed
 * to getTravelGuideInfoByUrl.
 */
package nl.calvino.mobile.travelguide.actionperspective.api;

import nl.calvino.mobile.api.models.actionperspective.TravelGuideInfo;
import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;

public class TravelGuideInfoClient {

	private static final String ACTION_PERSPECTIVE_ENDPOINT_FORMAT = "%s%s/journeys/%s";

	private final TravelGuideInfoApi api;

	/**
	 * PATH already ends in a slash, so no separator is added. For device d1, journey j9 and
	 * forceRefresh true, the result is
	 * /mobile/api/v1/travel-guide/devices/d1/journeys/j9?force=true. The leading slash makes
	 * Retrofit resolve it from the host root.
	 */
	public static String getActionPerspectivePath(String travelGuideDeviceId, String journeyId, boolean forceRefresh) {
		String endpoint = String.format(ACTION_PERSPECTIVE_ENDPOINT_FORMAT, TravelGuideInfoApi.PATH, travelGuideDeviceId, journeyId);

		if (forceRefresh) {
			endpoint += "?force=true";
		}

		return endpoint;
	}

	public TravelGuideInfoClient(Stage stage) {
		this.api = TravelGuideInfoApi.create(stage);
	}

	/**
	 * Accepts a ready-built api, such as one made with a custom OkHttpClient.
	 */
	public TravelGuideInfoClient(TravelGuideInfoApi api) {
		this.api = api;
	}

	public TravelGuideInfo getTravelGuideInfo(String travelGuideDeviceId, String journeyId) {
		return ClientUtil.execute(api.getTravelGuideInfo(travelGuideDeviceId, journeyId));
	}

	public TravelGuideInfo getTravelGuideInfoByUrl(String passBookEndpoint) {
		return ClientUtil.execute(api.getTravelGuideInfoByUrl(passBookEndpoint));
	}
}
