/*
 * Fetches travel advice from the backend with an offline fallback, following the journey-details
 * flow of its base class. The three public overloads all reach one private method that tries the
 * network first. It falls back to a cached advice only when the online Observable completes empty.
 * createQueryMap turns a TravelRequest plus an optional interval, language and scroll direction
 * into query parameters. Each online result is written to CacheRepository, built from the
 * TravelRequest and the JSON only.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.requests;

import java.util.HashMap;
import java.util.Map;

import nl.dortaren.travelplanner.cache.CacheElement;
import nl.dortaren.travelplanner.cache.CacheElementFactory;
import nl.dortaren.travelplanner.cache.CacheKeyFactory;
import nl.dortaren.travelplanner.cache.CacheTypeEnum;
import nl.dortaren.travelplanner.database.CacheRepository;
import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival;
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;

import rx.Observable;

public class TravelRequestServiceLegacy extends InternationalServiceLegacy {

    public static final String SCROLL_CONTEXT = "context";
    public static final String NEXT_ADVICES = "nextAdvices";
    public static final String PREVIOUS_ADVICES = "previousAdvices";
    public static final String MIN_NUMBER_OF_TRIPS = "1";
    /**
     * Page sizes are sent as strings: the chosen scroll direction asks for five advices and the
     * other side for one.
     */
    public static final String MAX_NUMBER_OF_TRIPS = "5";

    public static Observable<TravelAdvice> getTravelAdvice(TravelRequest travelRequest, String language) {
        return getTravelAdvice(travelRequest, null, language);
    }

    public static Observable<TravelAdvice> getTravelAdvice(TravelRequest travelRequest, Integer interval, String language) {
        return getTravelAdvice(travelRequest, interval, null, null, language);
    }

    /**
     * earlier selects which scroll context of oldTripTravelAdvice is sent. Both must be non-null,
     * since a non-null earlier with a null old advice throws inside createQueryMap.
     */
    public static Observable<TravelAdvice> getTravelAdvice(TravelRequest travelRequest, TravelAdvice oldTripTravelAdvice, Boolean earlier, String language) {
        return getTravelAdvice(travelRequest, null, oldTripTravelAdvice, earlier, language);
    }

    private static Observable<TravelAdvice> getTravelAdvice(TravelRequest travelRequest, Integer interval, TravelAdvice oldTripTravelAdvice, Boolean earlier, String language) {
        // As in the base class, the offline lookup is evaluated while the chain is assembled, and
        // errors from the online call are not replaced by the cache.
        return loadTravelAdviceOnline(travelRequest, interval, oldTripTravelAdvice, earlier, language)
                .switchIfEmpty(loadTravelAdviceOffline(travelRequest));
    }

    private static Observable<TravelAdvice> loadTravelAdviceOnline(final TravelRequest travelRequest, Integer interval, TravelAdvice oldTripTravelAdvice, Boolean earlier, String language) {
        return createRx(gson2).getTravelAdvice(createQueryMap(travelRequest, interval, oldTripTravelAdvice, earlier, language))
                .doOnNext(travelAdvice -> {
                    // The element is built from the TravelRequest and the JSON only, so interval,
                    // language and scroll position take no part in where it is stored.
                    CacheElement cacheElement = CacheElementFactory.fromTravelAdvice(travelRequest, gson2.toJson(travelAdvice));
                    CacheRepository.getInstance().setCacheElement(cacheElement);
                });
    }

    private static Observable<TravelAdvice> loadTravelAdviceOffline(final TravelRequest travelRequest) {
        CacheElement cacheElement = CacheRepository.getInstance().getCacheElement(CacheKeyFactory.fromTravelRequest(travelRequest), CacheTypeEnum.TRAVELADVICE);
        if (cacheElement != null) {
            TravelAdvice travelAdvice = gson2.fromJson(cacheElement.getData(), TravelAdvice.class);
            travelAdvice.setCacheElement(cacheElement);
            return Observable.just(travelAdvice);
        }

        return Observable.empty();
    }

    private static Map<String, String> createQueryMap(TravelRequest travelRequest, Integer interval, TravelAdvice oldTripTravelAdvice, Boolean earlier, String language) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("originUicCode", travelRequest.getFromLocation().getUicCode());
        queryMap.put("destinationUicCode", travelRequest.getToLocation().getUicCode());
        if (travelRequest.getViaLocation() != null) {
            queryMap.put("viaUicCode", travelRequest.getViaLocation().getUicCode());
        }
        // This date4j pattern joins date and time with a literal T and gives seconds and no zone
        // offset.
        queryMap.put("dateTime", travelRequest.getTravelTime().format("YYYY-MM-DDThh:mm:ss"));
        // Always sent, as "true" or "false"; any request that is not ARRIVAL gives "false".
        queryMap.put("searchForArrival", String.valueOf(travelRequest.getDepartureArrival() == DepartureArrival.ARRIVAL));
        // Added only when high-speed trains are not allowed; otherwise the key is absent.
        if (!travelRequest.isHighSpeedTrains()) {
            queryMap.put("excludeHighSpeedTrains", String.valueOf(true));
        }
        if (travelRequest.isBicycleCarriageRequired()) {
            queryMap.put("bikeCarriageRequired", String.valueOf(true));
        }
        // Zero means no extra transfer time and leaves the key out; for example, 5 is sent as "5".
        if (travelRequest.getExtraTransferTime() != 0) {
            queryMap.put("addChangeTime", travelRequest.getExtraTransferTime() + "");
        }
        queryMap.put("polylines", String.valueOf(true));
        if (language != null) {
            queryMap.put("lang", language);
        }
        if (interval != null) {
            queryMap.put("interval", String.valueOf(interval));
        }

        // Trace: earlier true sends the backward context with previousAdvices 5 and nextAdvices 1.
        // False sends the forward context with 1 and 5. Null sends no context and the same 1 and 5
        // as a forward page.
        if (earlier != null) {
            if (earlier) {
                queryMap.put(SCROLL_CONTEXT, oldTripTravelAdvice.getScrollRequestBackwardContext());
                queryMap.put(PREVIOUS_ADVICES, MAX_NUMBER_OF_TRIPS);
                queryMap.put(NEXT_ADVICES, MIN_NUMBER_OF_TRIPS);
            } else {
                queryMap.put(SCROLL_CONTEXT, oldTripTravelAdvice.getScrollRequestForwardContext());
                queryMap.put(PREVIOUS_ADVICES, MIN_NUMBER_OF_TRIPS);
                queryMap.put(NEXT_ADVICES, MAX_NUMBER_OF_TRIPS);
            }
        } else {
            queryMap.put(PREVIOUS_ADVICES, MIN_NUMBER_OF_TRIPS);
            queryMap.put(NEXT_ADVICES, MAX_NUMBER_OF_TRIPS);
        }

        return queryMap;
    }
}
