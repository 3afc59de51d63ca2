/*
 * Pairs transfer text with an optional link to more information.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

data class BookingDetailTransferInformation(
    val transferInformationText: String,
    val transferInformationUrl: String?,
)
