package nl.dortaren.travelplanner.cache;

/**
 * This interface tells that any object can be loaded from the cache
 */
public interface Cacheble {
    /**
     * Lets a loaded object carry the cache element it came from, including its creation time.
     */
    CacheElement getCacheElement();
    void setCacheElement(CacheElement cacheElement);
}
