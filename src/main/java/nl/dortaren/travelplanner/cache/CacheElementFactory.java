/*
 * Wraps already serialised data strings in CacheElement records stamped with the current time.
 * Each factory method pairs one key rule from CacheKeyFactory with one CacheTypeEnum value.
 */
package nl.dortaren.travelplanner.cache;

import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;

/**
 * Transform an element to a cacheable element (with key, creation date and type)
 */
public class CacheElementFactory {
    /**
     * The key comes from the request's locations, hour and options, so two requests that differ
     * only in minutes get the same key.
     */
    public static CacheElement fromTravelAdvice(final TravelRequest travelRequest, final String travelAdvice) {
        CacheElement cacheElement = new CacheElement();
        cacheElement.setCreationDate(System.currentTimeMillis());
        cacheElement.setKey(CacheKeyFactory.fromTravelRequest(travelRequest));
        cacheElement.setType(CacheTypeEnum.TRAVELADVICE);
        cacheElement.setData(travelAdvice);
        return cacheElement;
    }

    /**
     * The key is the id unchanged, so elements for equal ids collide.
     */
    public static CacheElement fromTrainDetails(String id, String journeyDetails) {
        CacheElement cacheElement = new CacheElement();
        cacheElement.setCreationDate(System.currentTimeMillis());
        cacheElement.setKey(CacheKeyFactory.fromTrainDetails(id));
        cacheElement.setType(CacheTypeEnum.TRAINDETAILS);
        cacheElement.setData(journeyDetails);
        return cacheElement;
    }

    /**
     * Every disruptions element gets the same fixed key.
     */
    public static CacheElement fromDisruptions(String disruptionHolder) {
        CacheElement cacheElement = new CacheElement();
        cacheElement.setCreationDate(System.currentTimeMillis());
        cacheElement.setKey(CacheKeyFactory.fromDisruptions());
        cacheElement.setType(CacheTypeEnum.DISRUPTIONS);
        cacheElement.setData(disruptionHolder);
        return cacheElement;
    }

    /**
     * Also uses a fixed key, one that differs from the national disruptions key, so the two kinds
     * do not share an entry.
     */
    public static CacheElement fromInternationalDisruptions(String disruptionHolder) {
        CacheElement cacheElement = new CacheElement();
        cacheElement.setCreationDate(System.currentTimeMillis());
        cacheElement.setKey(CacheKeyFactory.fromInternationalDisruptions());
        cacheElement.setType(CacheTypeEnum.INTERNATIONALDISRUPTUPTIONS);
        cacheElement.setData(disruptionHolder);
        return cacheElement;
    }
}
