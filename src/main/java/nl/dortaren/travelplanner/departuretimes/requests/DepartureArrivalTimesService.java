/*
 * Fetches arrival or departure lists for a station through the interface above. Each public call
 * builds a client, formats the optional date into text, issues the request and unwraps the
 * response wrapper into a plain list. The shared Gson instance carries the DateTime adapter the
 * converter needs to parse date4j values.
 */
package nl.dortaren.travelplanner.departuretimes.requests;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.TimeZone;

import nl.dortaren.travelplanner.domain.departuretimes.Arrival;
import nl.dortaren.travelplanner.domain.departuretimes.ArrivalList;
import nl.dortaren.travelplanner.domain.departuretimes.Departure;
import nl.dortaren.travelplanner.domain.departuretimes.DepartureList;
import nl.dortaren.travelplanner.util.gson.DateTimeSerializerDeserializer;
import nl.calvino.guava.Optional;
import nl.calvino.mobile.android.security.AkamaiNetworkProtection;
import nl.calvino.networking.apiconfiguration.ApiConfiguration;
import nl.calvino.networking.utils.HttpClientCreator;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class DepartureArrivalTimesService {

  /**
   * Pattern in date4j format tokens, applied to every date sent as the dateTime query parameter.
   */
  public static final String DATETIME_PATTERN = "YYYY-MM-DDThh:mm:ss";

  /**
   * Built once and shared by every client this class creates.
   */
  private static final Gson gson = new GsonBuilder()
      .registerTypeAdapter(DateTime.class, new DateTimeSerializerDeserializer())
      .create();

  /**
   * A new client is built on every call, so the base URL is read from the current API
   * configuration each time; calls are set to run on the IO scheduler.
   */
  private static DepartureArrivalTimesApi createRx() {
    return new Retrofit.Builder()
        .baseUrl(ApiConfiguration.Companion.currentConfiguration().getBaseUrl())
        .client(HttpClientCreator.INSTANCE.getHttpClient(new AkamaiNetworkProtection()))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(DepartureArrivalTimesApi.class);
  }

  /**
   * An absent date means now; the map keeps only the arrivals list, which is null if the reply has
   * no such field.
   */
  public static Observable<List<Arrival>> getArrivalTimes(final String uicCode, final Optional<DateTime> date) {
    return createRx()
        .getArrivalTimes(uicCode, getDate(date))
        .map(ArrivalList::getArrivals);
  }

  public static Observable<List<Departure>> getDepartureTimes(final String uicCode, final Optional<DateTime> date) {
    return createRx()
        .getDepartureTimes(uicCode, getDate(date))
        .map(DepartureList::getDepartures);
  }

  /**
   * Formats the given date, or the current time in the device's default time zone when absent,
   * with the same pattern in both branches.
   */
  private static String getDate(final Optional<DateTime> date) {
    if (date.isPresent()) {
      return date.get().format(DATETIME_PATTERN);
    } else {
      return DateTime.now(TimeZone.getDefault()).format(DATETIME_PATTERN);
    }
  }

}
