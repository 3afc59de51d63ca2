/*
 * Declares the Retrofit endpoints of the configuration service under the /mobile/api/v1/ path,
 * plus factories that build a JSON implementation through Api.createJsonApi. Each method puts the
 * caller's language into the Accept-Language header and returns an unexecuted Retrofit Call, which
 * the caller must still run to get the typed body.
 */
package nl.calvino.mobile.configuration.api;

import java.util.List;

import nl.calvino.external.DeviceInformation;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;
import nl.calvino.external.Configuration;
import nl.calvino.mobile.configuration.model.DiscountCardGroup;
import nl.calvino.external.PassengerType;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ConfigurationApi {

	String PATH = "/mobile/api/v1/";

	/**
	 * Lets Api supply the HTTP client and passes true as the last flag, whereas the factory taking
	 * a client passes false.
	 */
	static ConfigurationApi create(Stage stage) {
		return Api.createJsonApi(ConfigurationApi.class, stage, PATH, Service.CONFIGURATION, true);
	}

	/**
	 * Uses the given OkHttpClient, so its interceptors and timeouts apply to every call.
	 */
	static ConfigurationApi create(OkHttpClient okHttpClient, Stage stage) {
		return Api.createJsonApi(ConfigurationApi.class, okHttpClient, stage, PATH, Service.CONFIGURATION, false);
	}

	@GET("configuration")
	Call<Configuration> getConfiguration(@Header("Accept-Language") String language);

	/**
	 * Same path as the GET above, but sends the device information as the JSON request body.
	 */
	@POST("configuration")
	Call<Configuration> getConfiguration(
			@Header("Accept-Language") String language,
			@Body DeviceInformation deviceInformation);

	@GET("configuration/discountcards")
	Call<List<DiscountCardGroup>> getDiscountCards(@Header("Accept-Language") String language);

	@GET("configuration/passenger-types")
	Call<List<PassengerType>> getPassengerTypes(@Header("Accept-Language") String language);

}
