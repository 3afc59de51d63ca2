/*
 * Builds Retrofit clients for the travel backend and wraps two of its calls with a local cache.
 * Journey details are fetched online first and written to CacheRepository as Gson JSON for each
 * result. They are read back from that cache only when the online Observable completes without
 * emitting. Trips are fetched online with no cache. Reads and writes both use gson2, so cached
 * JSON is parsed with the same converter that wrote it.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.requests;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hirondelle.date4j.DateTime;

import nl.dortaren.travelplanner.cache.CacheElement;
import nl.dortaren.travelplanner.cache.CacheElementFactory;
import nl.dortaren.travelplanner.cache.CacheKeyFactory;
import nl.dortaren.travelplanner.cache.CacheTypeEnum;
import nl.dortaren.travelplanner.database.CacheRepository;
import nl.dortaren.travelplanner.domain.journeydetails.JourneyDetails;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.util.gson.DateTimeSerializerDeserializer;
import nl.calvino.mobile.android.security.AkamaiNetworkProtection;
import nl.calvino.networking.apiconfiguration.ApiConfiguration;
import nl.calvino.networking.utils.HttpClientCreator;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class InternationalServiceLegacy {

    public static final String FARE_LOCATIONS = "FARE_LOCATIONS";
    /**
     * Serializes dates as "yyyy-MM-dd". It is the default converter for createRx().
     */
    protected static final Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeSerializerDeserializer("yyyy-MM-dd")).create();
    /**
     * Uses the serializer's no-argument form; every request and cache round trip made in this
     * class goes through this instance rather than gson.
     */
    protected static final Gson gson2 = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeSerializerDeserializer()).create();

    public static InternationalApi createRx() {
        return createRx(gson);
    }

    /**
     * Builds a new Retrofit instance on every call and reads the base URL from the current
     * ApiConfiguration each time, so a configuration switch affects later calls. The Rx adapter
     * subscribes HTTP calls on the io scheduler; a null gson falls back to Retrofit's default Gson
     * converter.
     */
    public static InternationalApi createRx(Gson gson) {
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(ApiConfiguration.Companion.currentConfiguration().getBaseUrl())
                        .client(HttpClientCreator.INSTANCE.getHttpClient(new AkamaiNetworkProtection()))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));

        if (gson == null) {
            builder.addConverterFactory(GsonConverterFactory.create());
        } else {
            builder.addConverterFactory(GsonConverterFactory.create(gson));
        }

        Retrofit retrofit = builder.build();
        return retrofit.create(InternationalApi.class);
    }

    public static Observable<JourneyDetails> getJourneyDetails(final String trainIdentifier, String language) {
        // The cache lookup in loadJourneyDetailsOffline runs now, while the chain is assembled,
        // before the network request. switchIfEmpty uses it only if the online call completes
        // empty, and a network error passes through without falling back.
        return loadJourneyDetailsOnline(trainIdentifier, language)
                .switchIfEmpty(loadJourneyDetailsOffline(trainIdentifier));
    }

    private static Observable<JourneyDetails> loadJourneyDetailsOnline(final String trainIdentifier, String language) {
        return createRx(gson2).getJourneyDetails(trainIdentifier, language)
                .doOnNext(details -> {
                    // Each emitted result is re-serialized and stored under a key built from the
                    // train identifier.
                    CacheElement cacheElement = CacheElementFactory.fromTrainDetails(trainIdentifier, gson2.toJson(details));
                    CacheRepository.getInstance().setCacheElement(cacheElement);
                });
    }

    private static Observable<JourneyDetails> loadJourneyDetailsOffline(final String trainIdentifier) {
        CacheElement cacheElement = CacheRepository.getInstance().getCacheElement(CacheKeyFactory.fromTrainDetails(trainIdentifier), CacheTypeEnum.TRAINDETAILS);
        if (cacheElement != null) {
            JourneyDetails details = gson2.fromJson(cacheElement.getData(), JourneyDetails.class);
            // Only this path attaches the cache element, so a result that carries one came from
            // the cache.
            details.setCacheElement(cacheElement);
            return Observable.just(details);
        }

        return Observable.empty();
    }

    public static Observable<Trip> getTrip(final String ctxRecon, final DateTime departureDate, String language) {
        // The date4j tokens give a four-digit year and a two-digit month and day; a null date
        // becomes a null query value, which Retrofit leaves out of the URL.
        final String date = departureDate != null ? departureDate.format("YYYY-MM-DD") : null;
        return createRx(gson2).getTrip(ctxRecon, date, language);
    }

}
