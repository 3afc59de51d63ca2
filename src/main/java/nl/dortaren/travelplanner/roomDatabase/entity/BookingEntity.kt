/*
 * Maps a row of booking_table keyed by dnr, with an index on journeyId that matches the one
 * MIGRATION_1_2 creates. Properties can be set only through the constructor, whose parameter names
 * match the columns so that Room can build instances with it.
 */
package nl.dortaren.travelplanner.roomDatabase.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "booking_table",indices = [Index(value = ["journeyId"])])
class BookingEntity {

    @PrimaryKey
    @ColumnInfo(name = "dnr")
    var dnr:String
        private set

    @ColumnInfo(name = "journeyId")
    var journeyId:String
        private set

    @ColumnInfo(name = "booking")
    var booking:String
        private set

    @ColumnInfo(name = "departureDate")
    var departureDate:Date
        private set

    @ColumnInfo(name = "fromEmail")
    var fromEmail:Boolean
        private set

    constructor(dnr: String, journeyId: String, booking: String, departureDate: Date, fromEmail: Boolean) {
        this.dnr = dnr
        this.journeyId = journeyId
        this.booking = booking
        this.departureDate = departureDate
        this.fromEmail = fromEmail
    }


    override fun toString(): String {
        // Lists every column except journeyId.
        return "Booking(dnr='$dnr', booking='$booking', departureDate=$departureDate, fromEmail=$fromEmail)"
    }
}
