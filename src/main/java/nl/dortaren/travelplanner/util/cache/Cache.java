package nl.dortaren.travelplanner.util.cache;

import android.content.Context;

public abstract class Cache {
	
	public static final int MINUUT = 60;
	public static final int UUR = 3600;
	/**
	 * Durations are in seconds: DAG is 86400 and WEEK is 604800.
	 */
	public static final int DAG = 3600*24;
	public static final int WEEK = 7*24*3600;
	/**
	 * Equal to the value CacheElement.isExpired treats as never expiring.
	 */
	public static final int ONEINDIG = Integer.MAX_VALUE;
	private static Cache cacheMemoryInstance = new CacheMemory();
	private static Cache cacheDiskInstance = new CacheDisk();
	
	/**
	 * Returns one shared instance for the whole process, so its per-instance locks exclude
	 * all disk cache users.
	 */
	public static final Cache getDiskCache() {
		return cacheDiskInstance;
	}
	
	public static final Cache getMemoryCache() {
		// One shared instance for the whole process.
		return cacheMemoryInstance;
	}
	
	protected Cache() {
		// hiding implementation from client, use getDiskCache or getMemoryCache to get a Cache
	}
	
	public abstract CacheElement get(final Context context, final String cacheKey);
	
	public abstract void invalidate(final Context context, final String cacheKey);
	
	public abstract void put(final Context context, final CacheElement element);
}
