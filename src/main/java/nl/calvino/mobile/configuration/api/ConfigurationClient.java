/*
 * Wraps ConfigurationApi in blocking methods: each builds the Retrofit call for the given language
 * and hands it to ClientUtil.execute, which returns the result typed as the call's body.
 */
package nl.calvino.mobile.configuration.api;

import java.util.List;

import nl.calvino.external.DeviceInformation;
import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;
import nl.calvino.external.Configuration;
import nl.calvino.mobile.configuration.model.DiscountCardGroup;
import nl.calvino.external.PassengerType;

public class ConfigurationClient {

	private ConfigurationApi api;

	/**
	 * The API is built once per client for the chosen stage and reused for every request, through
	 * the factory that lets Api create the HTTP client.
	 */
	public ConfigurationClient(Stage stage) {
		api = ConfigurationApi.create(stage);
	}

	public Configuration getConfiguration(String language) {
		return ClientUtil.execute(api.getConfiguration(language));
	}

	/**
	 * Goes through the POST endpoint so the device information travels in the request body.
	 */
	public Configuration getConfiguration(String language, DeviceInformation deviceInformation) {
		return ClientUtil.execute(api.getConfiguration(language, deviceInformation));
	}

	public List<PassengerType> getPassengerTypes(String language) {
		return ClientUtil.execute(api.getPassengerTypes(language));
	}

	public List<DiscountCardGroup> getDiscountCards(String language) {
		return ClientUtil.execute(api.getDiscountCards(language));
	}

}
