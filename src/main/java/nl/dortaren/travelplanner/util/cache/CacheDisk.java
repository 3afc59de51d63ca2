/*
 * Persists cache elements as Java-serialized files in the app's private storage, one file per key
 * with slashes removed. All three operations synchronize on the instance, and Cache hands out one
 * shared instance, so disk access is serialised. get deletes expired elements and returns null for
 * missing, expired or unreadable files.
 */
package nl.dortaren.travelplanner.util.cache;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import nl.dortaren.travelplanner.util.StreamUtil;
import nl.calvino.logger.LogUtil;

public class CacheDisk extends Cache {
	
	private static final String TAG = "CacheDisk";

	@Override
	public synchronized void put(Context context, CacheElement element) {
		LogUtil.d(TAG, "Bewaar element in cache: " + element.getCacheKey());
		FileOutputStream fos = null;
		try {
			// MODE_PRIVATE replaces any existing file for the same key.
			fos = context.openFileOutput(cachekey2filename(element.getCacheKey()), Context.MODE_PRIVATE);
		} catch (FileNotFoundException e) {
			// raar, daar kan ik toch wel een bestand mee aanmaken?
			LogUtil.e(TAG, "Raar deze error want ik moet juist een bestand gaan aanmaken", e);
			return;
		}
		ObjectOutputStream os = null;
		try {
			os = new ObjectOutputStream(fos);
			os.writeObject(element);
		} catch (IOException e) {
			LogUtil.e(TAG, "Probleem met het serialiseren van: " + element.getCacheKey(), e);
		} finally {
			// Closing the object stream also closes fos, so fos is closed directly only when
			// creating the wrapper failed.
			StreamUtil.close(os);
			if (os == null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	public synchronized CacheElement get(Context context, String cacheKey) {
		LogUtil.d(TAG, "Probeer element op te halen: " + cacheKey);
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(cachekey2filename(cacheKey));
		} catch (FileNotFoundException e) {
			// element bestaat (nog?) niet - geen ramp
			LogUtil.d(TAG, "Element bestaat niet: " + cacheKey);
			return null;
		}
		ObjectInputStream is = null;
		try {
			is = new ObjectInputStream(fis);
			CacheElement ce = (CacheElement) is.readObject();
			// Expired files are deleted on read; invalidate re-enters this instance's lock, which
			// Java monitors allow.
			if (ce.isExpired()) {
				invalidate(context, cacheKey);
				return null;
			}
			LogUtil.d(TAG, "Element komt uit de cache: " + cacheKey);
			return ce;
		} catch (Exception e) {
			LogUtil.e(TAG, "Probleem met deserialiseren element: " + cacheKey, e);
			return null;
		} finally {
			StreamUtil.close(is);
			if (is == null) {
				try {
					fis.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	public synchronized void invalidate(Context context, String cacheKey) {
		LogUtil.d(TAG, "Verwijder element: " + cacheKey);
		context.deleteFile(cachekey2filename(cacheKey));
	}
	
	/**
	 * The keys "a/b" and "ab" map to the same file and overwrite each other.
	 */
	private String cachekey2filename(final String cacheKey) {
		// file names may not contain a slash
		return cacheKey.replaceAll("/", "");
	}
}
