/*
 * Stores cache payloads keyed by a string and a type in the cache table, compressing data on write
 * and decompressing it on read, and purges entries older than thirty days. A single instance is
 * built at class load with the application context. Its synchronized methods serialise access, and
 * each one opens the database, does its work and closes it again. Writes go through
 * setCacheElement, which upserts the element and then deletes expired rows, using two separate
 * opens.
 */
package nl.dortaren.travelplanner.database;

import android.content.ContentValues;
import android.database.Cursor;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.cache.CacheElement;
import nl.dortaren.travelplanner.cache.CacheTypeEnum;
import nl.dortaren.travelplanner.util.ZipUtil;
import nl.calvino.logger.LogUtil;

public class CacheRepository extends AbstractSqliteAdapter {
    private static final String TAG = CacheRepository.class.getSimpleName();
    private static final CacheRepository cacheRepository = new CacheRepository();

    // 30 days
    private static final long CACHE_EXPIRATION_TIME_IN_MILLISECONDS = 30L * 24 * 60 * 60 * 1000;

    private CacheRepository() {
        super(InternationalApplication.getAppContext());
    }

    public static CacheRepository getInstance() {
        return cacheRepository;
    }

    /**
     * Returns null when no row matches both key and type; otherwise it reads the first matching
     * row and decompresses its blob. The finally block closes the cursor and the database on every
     * path, including the early null return. A stored type that is not a CacheTypeEnum constant
     * name makes valueOf throw.
     */
    public synchronized CacheElement getCacheElement(final String key, final CacheTypeEnum type) {
        open();
        Cursor cursor = null;
        CacheElement cacheElement = null;
        try {
            cursor = db.query(true, DATABASE_TABLE_CACHE, new String[]{ID, KEY, CREATION_DATE, TYPE, DATA}, KEY + " = ? and " + TYPE + " = ?", new String[]{key, type.toString()}, null, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToFirst();

            cacheElement = new CacheElement();
            cacheElement.setId(cursor.getLong(0));
            cacheElement.setKey(cursor.getString(1));
            cacheElement.setCreationDate(cursor.getLong(2));
            cacheElement.setType(CacheTypeEnum.valueOf(cursor.getString(3)));
            cacheElement.setData(ZipUtil.decompress(cursor.getBlob(4)));
            LogUtil.d(TAG, "getCacheElement: " + cacheElement);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return cacheElement;
    }

    /**
     * The upsert and the purge each open and close the database on their own, so another thread
     * can run between them.
     */
    public void setCacheElement(CacheElement element) {
        insertOrUpdateCacheElement(element);
        deleteOldCacheEntries();
    }

    /**
     * Tries an update first and inserts only when no row matched, so key and type together act as
     * the identifying pair. An update returns a row count rather than an id, so on that path the
     * row id is fetched with a second query. On insert, the value is the new row id, or -1 if the
     * insert fails. The id is copied onto the element only after the transaction is marked
     * successful.
     */
    public synchronized long insertOrUpdateCacheElement(CacheElement cacheElement) {
        long id;
        open();
        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY, cacheElement.getKey());
            cv.put(CREATION_DATE, cacheElement.getCreationDate());
            cv.put(TYPE, cacheElement.getType().toString());
            cv.put(DATA, ZipUtil.compress(cacheElement.getData()));

            id = db.update(DATABASE_TABLE_CACHE, cv, KEY + " = ? and " + TYPE + " = ?", new String[]{cacheElement.getKey(), cacheElement.getType().toString()});
            if (id == 0) {
                id = db.insert(DATABASE_TABLE_CACHE, null, cv);
                LogUtil.d(TAG, "row inserted: " + cacheElement);
            } else {
                Cursor cursor = db.query(DATABASE_TABLE_CACHE, new String[]{ID}, KEY + " = ? and " + TYPE + " = ?", new String[]{cacheElement.getKey(), cacheElement.getType().toString()}, null, null, null);
                try {
                    cursor.moveToFirst();
                    id = cursor.getLong(0);
                } finally {
                    cursor.close();
                }
                LogUtil.d(TAG, "row updated: " +cacheElement);
            }
            db.setTransactionSuccessful();
            cacheElement.setId(id);
        } finally {
            db.endTransaction();
            close();
        }
        return id;
    }

    public synchronized void deleteOldCacheEntries() {
        open();
        db.beginTransaction();
        try {
            // Deletes rows whose creationDate falls before now minus thirty days. For example, at
            // now = 3,000,000,000,000 the cutoff is 2,997,408,000,000. The cutoff is concatenated
            // into the SQL as a number rather than bound as an argument.
            int numerOfDeletedRows = db.delete(DATABASE_TABLE_CACHE, CREATION_DATE + "<" + (System.currentTimeMillis() - CACHE_EXPIRATION_TIME_IN_MILLISECONDS), null);
            LogUtil.d(TAG, "numerOfDeletedRows " + numerOfDeletedRows);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }
}
