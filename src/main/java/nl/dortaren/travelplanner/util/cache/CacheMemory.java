/*
 * Keeps cache elements in one static map shared by all instances, guarded by synchronizing on that
 * map. Each put and get first removes expired elements, then logs what remains. The overrides that
 * take a Context ignore it and delegate to the context-free methods.
 */
package nl.dortaren.travelplanner.util.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.calvino.logger.LogUtil;

/**
 * A cache that stores information in memory.
 */
public class CacheMemory extends Cache {

	private static final String TAG = "CacheMemory";

	private static final Map<String, CacheElement> cache = new HashMap<>();

	public void put(CacheElement element) {
		synchronized (cache) {
        clean();
		// A null element still triggers the cleanup but stores nothing.
		if (element != null) { 
			LogUtil.d(TAG, "Putting element in cache " + element.getCacheKey());
			cache.put(element.getCacheKey(), element);
		}
		}
	}

	public CacheElement get(String cacheKey) {
		synchronized (cache) {
        clean();
		LogUtil.d(TAG, "Getting element from cache " + cacheKey);
		// Returns null for unknown keys; expired entries were already removed by clean.
		return cache.get(cacheKey);
		}
	}

	/**
	 * Not synchronized itself, so it must only be called while holding the lock on the shared
	 * cache map.
	 */
	private void clean() {
		// make array with expired elements
		List<String> expired = new ArrayList<>();
		// Removal waits for a second loop because removing during keySet iteration would throw
		// ConcurrentModificationException.
		for (String cacheKey : cache.keySet()) {
			CacheElement ce = cache.get(cacheKey);
			if (ce.isExpired()) {
				expired.add(cacheKey);
			}
		}

		// delete expired elements
		for (String cacheKey : expired) {
			cache.remove(cacheKey);
		}

		showElements();
	}

	@Override
	public void put(Context context, CacheElement element) {
		put(element);
	}

	@Override
	public void invalidate(Context context, String cacheKey) {
		// Skips clean, so other expired entries stay until the next put or get.
		synchronized (cache) {
			cache.remove(cacheKey);
		}
	}

	@Override
	public CacheElement get(Context context, String cacheKey) {
		return get(cacheKey);
	}

	private void showElements() {
		LogUtil.d(TAG, "Cleaned cache contains:");

		Collection<CacheElement> c = cache.values();

		for (CacheElement ce : c) {
			LogUtil.d(TAG, "--> " + ce + "\n");
		}
	}
}
