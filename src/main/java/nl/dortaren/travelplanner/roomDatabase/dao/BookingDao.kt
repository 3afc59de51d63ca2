/*
 * Room DAO interface for bookings that declares no queries or operations.
 */
package nl.dortaren.travelplanner.roomDatabase.dao

import androidx.room.Dao

@Dao
interface BookingDao {

}
