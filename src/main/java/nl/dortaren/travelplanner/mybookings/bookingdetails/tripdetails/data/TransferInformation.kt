/*
 * Pairs a transfer's explanatory text with a URL for further information.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data

data class TransferInformation(
    val transferInformationText: String,
    val transferInformationUrl: String
)
