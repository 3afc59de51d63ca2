/*
 * Holds a journey message with nullable text fields, a type, and period bounds that default to
 * empty strings.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.calvino.external.JourneyMessageType

data class BookingDetailMessageInformation(
    var title: String?,
    var body: String?,
    var route: String?,
    var periodStart: String = "",
    var periodEnd: String = "",
    var type: JourneyMessageType,
)
