/*
 * Room row for the journey table, keyed by reconCtx.
 */
package nl.calvino.mobile.android.journey.store

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "journey")
data class JourneyEntity(
	@PrimaryKey val reconCtx: String,
	val journeyId: String,
	val createdAt: Long
)
