/*
 * Declares the Retrofit endpoints that fetch a TravelGuideInfo for a device and journey, either
 * through the templated path or through a caller-built URL. Both factories use Api.createJsonApi
 * with the travel guide service. The variant that takes an OkHttpClient passes false as the last
 * flag.
 */
package nl.calvino.mobile.travelguide.actionperspective.api;

import nl.calvino.mobile.api.models.actionperspective.TravelGuideInfo;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface TravelGuideInfoApi {

	String PATH = "/mobile/api/v1/travel-guide/devices/";

	static TravelGuideInfoApi create(Stage stage) {
		return Api.createJsonApi(TravelGuideInfoApi.class, stage, PATH, Service.TRAVEL_GUIDE, true);
	}

	static TravelGuideInfoApi create(OkHttpClient okHttpClient, Stage stage) {
		return Api.createJsonApi(TravelGuideInfoApi.class, okHttpClient, stage, PATH, Service.TRAVEL_GUIDE, false);
	}

	/**
	 * Both ids are substituted into the path relative to PATH.
	 */
	@GET("{deviceId}/journeys/{journeyId}")
	Call<TravelGuideInfo> getTravelGuideInfo(@Path("deviceId") String deviceId, @Path("journeyId") String journeyId);

	@GET
	Call<TravelGuideInfo> getTravelGuideInfoByUrl(@Url String endpoint);
}
