package nl.dortaren.travelplanner.util.cache;

import java.io.Serializable;
import java.util.Date;

/**
 * A class that can hold information about an object to be cached.
 */
public class CacheElement implements Serializable {

    /**
     * Fixed so that files written by the disk cache stay readable while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    
	private String cacheKey;
	/**
	 * In seconds. The two-argument constructor leaves it at 0, so the element expires as soon as
	 * any time has passed.
	 */
	private int timeToLive;
	private Date creationTime;
	/**
	 * Must be Serializable for the disk cache to store the element.
	 */
	private Object object;

	/**
	 * Constructor. Make sure you set timeToLive after constructing this element.
	 *
	 * @param cacheKey the key, will be used to find this element from cache again
	 * @param object the object to cache
	 */
	public CacheElement(String cacheKey, Object object) {
		this.creationTime = new Date();
		this.cacheKey = cacheKey;
		this.object = object;
	}

    /**
     * Constructor
     *
     * @param cacheKey the key, will be used to find this element from cache again
     * @param object the object to cache
     * @param timeToLive the time to cache the element
     */
    public CacheElement(String cacheKey, Object object, int timeToLive) {
        this(cacheKey, object);
        this.timeToLive = timeToLive;
    }

    /**
     * Return true when cache is expired
     *
     * @return expired true/false
     */
	public boolean isExpired() {
		// Integer.MAX_VALUE (Cache.ONEINDIG) means the element never expires.
		if (timeToLive == Integer.MAX_VALUE) {
			return false;
		}
		// 1000L forces long arithmetic. With int, 30 days (2592000 s) times 1000 would overflow.
		Date expiry = new Date(creationTime.getTime() + (timeToLive * 1000L));
		Date now = new Date();
		// The expiry instant itself still counts as valid. Only a strictly later moment is
		// expired.
		return now.after(expiry);
	}
	
	public String toString() {
		return "cacheKey: " + cacheKey + ", timeToLive: " + timeToLive;
	}

    /**
     * Return the cacheKey
     *
     * @return the cacheKey
     */
    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Return the object which is cached
     *
     * @return the object
     */
    public Object getValue() {
        return object;
    }

    public void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }
}
