/*
 * Fetches travel advice from the online journey planner and falls back to a cached copy. The three
 * public overloads all feed one private method, which runs the online request and switches to the
 * cache lookup when the online stream completes without an item. Each advice received online is
 * serialised with gson2 and stored in the CacheRepository under the request, and an offline hit is
 * deserialised and tagged with its cache element. createQueryMap turns the request, an optional
 * interval and optional paging direction into the query parameters.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.requests;

import java.util.HashMap;
import java.util.Map;

import nl.dortaren.travelplanner.cache.CacheElement;
import nl.dortaren.travelplanner.cache.CacheElementFactory;
import nl.dortaren.travelplanner.cache.CacheKeyFactory;
import nl.dortaren.travelplanner.cache.CacheTypeEnum;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.database.CacheRepository;
import nl.dortaren.travelplanner.domain.CurrentLocation;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival;
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;

import rx.Observable;

public class TravelRequestService extends InternationalService {

    public static Observable<TravelAdvice> getTravelAdvice(TravelRequest travelRequest) {
        return getTravelAdvice(travelRequest, null, null, null);
    }

    public static Observable<TravelAdvice> getTravelAdvice(TravelRequest travelRequest, Integer interval) {
        return getTravelAdvice(travelRequest, interval, null, null);
    }

    /**
     * Pages from an earlier advice; a non-null earlier needs a non-null travelAdvice, since
     * createQueryMap reads its scroll context.
     */
    public static Observable<TravelAdvice> getTravelAdvice(TravelRequest travelRequest, TravelAdvice travelAdvice, Boolean earlier) {
        return getTravelAdvice(travelRequest, null, travelAdvice, earlier);
    }

    /**
     * The offline call is made while the chain is built, so the cache is read on every request
     * even when the online result is used. An error from the online stream is passed on as is,
     * because switchIfEmpty only replaces a stream that completes empty.
     */
    private static Observable<TravelAdvice> getTravelAdvice(final TravelRequest travelRequest,
                                                            Integer interval, TravelAdvice oldTravelAdvice, Boolean earlier) {
        return loadTravelAdviceOnline(travelRequest, interval, oldTravelAdvice, earlier).switchIfEmpty(loadTravelAdviceOffline(travelRequest));
    }

    private static Observable<TravelAdvice> loadTravelAdviceOnline(final TravelRequest travelRequest, Integer interval, TravelAdvice travelAdvice, Boolean earlier) {
        return createRx(gson2).getTravelAdvice(createQueryMap(travelRequest, interval, travelAdvice, earlier))
                .doOnNext(travelAdvice1 -> {
                    CacheElement element = CacheElementFactory.fromTravelAdvice(travelRequest, gson2.toJson(travelAdvice1));
                    CacheRepository.getInstance().setCacheElement(element);
                });
    }

    private static Observable<TravelAdvice> loadTravelAdviceOffline(final TravelRequest travelRequest) {
        CacheElement cacheElement = CacheRepository.getInstance().getCacheElement(CacheKeyFactory.fromTravelRequest(travelRequest), CacheTypeEnum.TRAVELADVICE);
        if (cacheElement != null) {
            TravelAdvice advice = gson2.fromJson(cacheElement.getData(), TravelAdvice.class);
            // Attaching the cache element lets callers tell a cached advice from a fresh one.
            advice.setCacheElement(cacheElement);
            return Observable.just(advice);
        }
        return Observable.empty();
    }

    /**
     * A location that is not a Station is cast to CurrentLocation, so origin and destination must
     * each be one of the two or a ClassCastException follows.
     */
    private static Map<String, String> createQueryMap(TravelRequest travelRequest, Integer interval, TravelAdvice travelAdvice, Boolean earlier) {
        Map<String, String> map = new HashMap<>();
        if (travelRequest.getFromLocation() instanceof Station) {
            map.put("originUicCode", ((Station) travelRequest.getFromLocation()).getUicCode());
        } else {
            map.put("originLat", String.valueOf(travelRequest.getFromLocation().getLatitude()));
            map.put("originLng", String.valueOf(travelRequest.getFromLocation().getLongitude()));
            ((CurrentLocation) travelRequest.getFromLocation()).evaluate();
            TravelAdvicePreferences.setTravelRequest(travelRequest);
        }

        if (travelRequest.getToLocation() instanceof Station) {
            map.put("destinationUicCode", ((Station) travelRequest.getToLocation()).getUicCode());
        } else {
            map.put("destinationLat", String.valueOf(travelRequest.getToLocation().getLatitude()));
            map.put("destinationLng", String.valueOf(travelRequest.getToLocation().getLongitude()));
            ((CurrentLocation) travelRequest.getToLocation()).evaluate();
            TravelAdvicePreferences.setTravelRequest(travelRequest);
        }
        if (travelRequest.getViaLocation() != null) {
            map.put("viaUicCode", travelRequest.getViaLocation().getUicCode());
        }
        map.put("dateTime", travelRequest.getTravelTime().format("YYYY-MM-DDThh:mm:ss"));
        map.put("searchForArrival", String.valueOf(travelRequest.getDepartureArrival() == DepartureArrival.ARRIVAL));
        if (!travelRequest.isHighSpeedTrains()) {
            map.put("excludeHighSpeedTrains", "true");
        }
        if (travelRequest.isBicycleCarriageRequired()) {
            map.put("bikeCarriageRequired", "true");
        }
        // Zero extra transfer time leaves addChangeTime out; for example 5 gives addChangeTime=5.
        if (travelRequest.getExtraTransferTime() != 0) {
            map.put("addChangeTime", "" + travelRequest.getExtraTransferTime());
        }

        map.put("polylines", "true");
        map.put("lang", Preferences.getLanguageCode());
        if (interval != null) {
            map.put("interval", String.valueOf(interval));
        }
        // A direction asks only for advices on one side of the given context: earlier gives 3
        // previous and 0 next, later gives 0 previous and 3 next. Without one the first search
        // gives 1 previous and 4 next.
        if (earlier != null) {
            map.put("context", earlier ? travelAdvice.getScrollRequestBackwardContext() : travelAdvice.getScrollRequestForwardContext()); // backwards or forwards context
            if (earlier) {       // earlier
                map.put("context", travelAdvice.getScrollRequestBackwardContext()); // context
                map.put("previousAdvices", "3");
                map.put("nextAdvices", "0");
            } else {            // later
                map.put("context", travelAdvice.getScrollRequestForwardContext()); // context
                map.put("previousAdvices", "0");
                map.put("nextAdvices", "3");
            }
        } else {
            map.put("previousAdvices", "1");
            map.put("nextAdvices", "4");
        }
        return map;
    }
}
