package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data

import java.io.Serializable

/**
 * Information about the train
 */
data class TrainInformation(
        val carrier: String,
        val type: String,
        val number: String,
        val operatorCode: String,
        val operatorName: String
): Serializable {
    /**
     * Compared case-sensitively with carrier; for example, carrier "Nightjet", type "NJ" and
     * number "466" give "Nightjet 466", with the type left out.
     */
    companion object {
        private const val NIGHTJET : String = "Nightjet"
    }

    /**
     * Returns carrier, train type and number; the train type is left out when it
     * equals the carrier or when the carrier is NIGHTJET
     */

    fun getTrainInfoSummary(): String = if (carrier == type || carrier == NIGHTJET)
        "$carrier $number"
    else
        "$carrier $type $number"
}
