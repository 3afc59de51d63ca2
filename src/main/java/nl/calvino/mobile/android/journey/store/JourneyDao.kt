/*
 * Room queries on the journey table: lookups by recon CTX or journey ID return at most one row or
 * null, and insert overwrites any row with the same primary key.
 */
package nl.calvino.mobile.android.journey.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface JourneyDao {

    @Query("SELECT * FROM journey WHERE reconCtx = :reconCtx LIMIT 1")
    fun findByReconCtx(reconCtx: String): JourneyEntity?

    @Query("SELECT * FROM journey WHERE journeyId = :journeyId LIMIT 1")
    fun findByJourneyId(journeyId: String): JourneyEntity?

    @Insert(onConflict = REPLACE)
    fun insert(journey: JourneyEntity)
}
