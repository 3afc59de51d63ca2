/*
 * Maps recon CTX values to journey IDs in both directions. Each pair is saved through the Room DAO
 * and cached in two in-memory maps. Writes go to the database first and then update both maps.
 * Reads check a map and fall back to the database on a miss. getInstance creates one shared store
 * on first use.
 */
package nl.calvino.mobile.android.journey.store

import android.content.Context

/**
 * Stores and retrieves the journey ID associated with the given recon CTX. This is a wrapper around the Room database
 * containing the identifiers.
 *
 * See JourneyDatabase for more information.
 */
class JourneyIdStore(context: Context) {
	private val journeyDao = JourneyDatabase.getInstance(context).journeyDao()
	private val journeyTable: MutableMap<String, String> = HashMap()
	private val reconCtxTable: MutableMap<String, String> = HashMap()

	fun addJourneyId(reconCtx: String, journeyId: String) {
		val entity = JourneyEntity(reconCtx, journeyId, System.currentTimeMillis())
		journeyDao.insert(entity)
		// Removes cached journey IDs that still point at this recon CTX, so an old journey ID no
		// longer resolves to it from the cache.
		reconCtxTable.values.removeAll { it == reconCtx }
		journeyTable[reconCtx] = journeyId
		reconCtxTable[journeyId] = reconCtx
	}

	fun findJourneyId(reconCtx: String): String? {
		// Only found rows are cached, so an unknown recon CTX queries the database on every call.
		return journeyTable[reconCtx] ?: {
			val entity = journeyDao.findByReconCtx(reconCtx)
			if (entity != null) {
				journeyTable[reconCtx] = entity.journeyId
			}
			entity?.journeyId
		}()
	}

	fun findReconCtx(journeyId: String): String? {
		return reconCtxTable[journeyId] ?: {
			val entity = journeyDao.findByJourneyId(journeyId)
			if (entity != null) {
				reconCtxTable[journeyId] = entity.reconCtx
			}
			entity?.reconCtx
		}()
	}

	companion object {
		private var instance: JourneyIdStore? = null

		/**
		 * Synchronized so that concurrent first calls build only one store.
		 */
		@Synchronized
		fun getInstance(context: Context): JourneyIdStore {
			if (instance == null) {
				instance = JourneyIdStore(context)
			}
			return instance!!
		}
	}
}
