/*
 * Declares the Retrofit endpoint that fetches a list of price calendar entries for an origin and
 * destination. Both factories build it through Api.createJsonApi under the v3 mobile path for the
 * price calendar service. One factory also takes a caller-supplied OkHttpClient and passes false
 * as the last flag; the other passes true.
 */
package nl.calvino.mobile.pricecalendar;

import java.util.List;

import nl.calvino.mobile.api.models.pricecalendar.PriceCalendar;
import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface PriceCalendarApi {

	String PATH = "/mobile/api/v3/";

	static PriceCalendarApi create(Stage stage) {
		return Api.createJsonApi(PriceCalendarApi.class, stage, PATH, Service.PRICE_CALENDAR, true);
	}

	static PriceCalendarApi create(OkHttpClient okHttpClient, Stage stage) {
		return Api.createJsonApi(PriceCalendarApi.class, okHttpClient, stage, PATH, Service.PRICE_CALENDAR, false);
	}

	/**
	 * Origin and destination go out as query parameters, and the language value is sent as the
	 * Accept-Language header.
	 */
	@GET("pricecalendar")
	Call<List<PriceCalendar>> getPriceCalendar(@Query("origin") String origin, @Query("destination") String destination, @Header("Accept-Language") String language);

}
