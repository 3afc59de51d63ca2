/*
 * Holds a train's carrier, type, number and operator, and builds a one-line summary from them.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Data class to hold the train information.
 */
@Keep
data class BookingDetailTrainInformation(
    val carrier: String,
    val type: String,
    val number: String,
    val operatorCode: String,
    val operatorName: String
) : Serializable {
    fun getTrainInfoSummary() : String {
        // Type is dropped when it repeats the carrier or the carrier is Nightjet: carrier "ICE",
        // type "ICE", number "123" gives "ICE 123".
        if (carrier == type || carrier == NIGHTJET) {
            return "$carrier $number"
        }
        return "$carrier $type $number"
    }

    companion object {
        private const val NIGHTJET = "Nightjet"
    }
}
