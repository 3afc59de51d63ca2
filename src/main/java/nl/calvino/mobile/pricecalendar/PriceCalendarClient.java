/*
 * Wraps PriceCalendarApi so that callers get a plain list back instead of a Retrofit Call. Each
 * query is run synchronously through ClientUtil.execute.
 */
package nl.calvino.mobile.pricecalendar;

import java.util.List;

import nl.calvino.mobile.api.models.pricecalendar.PriceCalendar;
import nl.calvino.mobile.client.ClientUtil;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

public class PriceCalendarClient {

	private final PriceCalendarApi api;

	public PriceCalendarClient(Stage stage) {
		api = PriceCalendarApi.create(stage);
	}

	public PriceCalendarClient(OkHttpClient okHttpClient, Stage stage) {
		api = PriceCalendarApi.create(okHttpClient, stage);
	}

	/**
	 * Builds the Call and hands it straight to ClientUtil.execute, so this method returns or
	 * throws as that helper does.
	 */
	public List<PriceCalendar> getPriceCalendar(String origin, String destination, String language) {
		return ClientUtil.execute(api.getPriceCalendar(origin, destination, language));
	}

}
