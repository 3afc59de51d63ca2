package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data

import nl.calvino.mobile.api.models.message.MessageType

/**
 * Mutable holder for a message's title, body, route, type and its period start and end text, which
 * default to empty strings.
 */
data class MessageInformation(
        var title: String,
        var body: String,
        var route: String,
        var periodStart: String = "",
        var periodEnd: String = "",
        var type: MessageType
)
