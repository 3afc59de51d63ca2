/*
 * Turns a stored BookingDetailEntity into a parsed form by reading the text body into a
 * BookingDetail with a Jackson ObjectMapper and converting the timestamp to an OffsetDateTime.
 */
package nl.dortaren.travelplanner.roomDatabase.entity

import com.fasterxml.jackson.databind.ObjectMapper
import java.time.OffsetDateTime
import nl.calvino.external.BookingDetail

data class BookingDetailFull(
    val bookingKey: String,
    val detail: BookingDetail,
    val lastUpdatedAt: OffsetDateTime?
) {
    companion object {
        @Synchronized
        fun create(
            bookingDetailEntity: BookingDetailEntity,
            objectMapper: ObjectMapper
        ): BookingDetailFull {
            return BookingDetailFull(
                bookingKey = bookingDetailEntity.bookingKey,
                detail = objectMapper.readValue(
                    bookingDetailEntity.body,
                    BookingDetail::class.java
                ),
                lastUpdatedAt = bookingDetailEntity.lastUpdatedAt?.toOffsetDateTime()
            )
        }
    }
}
