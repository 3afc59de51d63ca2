/*
 * Turns a Booking and its optionally stored detail into the data the booking detail pages show:
 * tickets, a trip header, trip legs and reminder information. The stored JSON is parsed into
 * bookingDetail on construction and again on each update. Every builder method reads the current
 * booking and bookingDetail, so its results follow the last update call. When no detail has been
 * parsed, the builders fall back to zeros, empty values or a null itinerary.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails

import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Date
import nl.dortaren.travelplanner.mybookings.bookingdetails.notification.BookingDetailReminderFactory
import nl.dortaren.travelplanner.mybookings.bookingdetails.notification.BookingReminderInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.TicketFactory
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketViewData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.BookingDetailTripFactory
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.TripDetailHeaderData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.LegInformation
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.api.models.booking.BookingDetail
import nl.calvino.mobile.api.models.journey.JourneyProvenance
import nl.calvino.mobile.io.ObjectMapperFactory

class BookingDetailDataFactory(var booking: Booking, var bookingDetailEntity: BookingDetailEntity?) {
    private val bookingDetailReminderCreator = BookingDetailReminderFactory()
    private val ticketFactory = TicketFactory()
    val objectMapper: ObjectMapper = ObjectMapperFactory.createBasicObjectMapper()
    /**
     * Stays null when there is no entity or the JSON cannot be parsed. Parse errors are printed
     * and swallowed.
     */
    var bookingDetail: BookingDetail? = null

    init {
        if (bookingDetailEntity?.booking != null) {
            try {
                bookingDetail = objectMapper.readValue(bookingDetailEntity?.booking, BookingDetail::class.java)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
    /**
     * When the new entity is null or fails to parse, bookingDetail keeps its previous value and is
     * not cleared.
     */
    fun update(booking: Booking, bookingDetailEntity: BookingDetailEntity?){
        this.booking = booking
        this.bookingDetailEntity = bookingDetailEntity
        if (bookingDetailEntity != null) {
            try {
                bookingDetail = objectMapper.readValue(bookingDetailEntity.booking, BookingDetail::class.java)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
    fun createTicketData(): ArrayList<TicketViewData>{
        return ticketFactory.createTicketData(booking, bookingDetail)
    }

    /**
     * Without a parsed itinerary this returns a placeholder. It carries the key, the current time
     * as both dates, empty strings, MISSING provenance and no entries.
     */
    fun createBookingReminderInformation(databaseKey: String): BookingReminderInformation {
        return if(bookingDetail != null && bookingDetail!!.itinerary != null)
            bookingDetailReminderCreator.createBookingReminderInformation(databaseKey,bookingDetail,booking)
        else
            BookingReminderInformation(databaseKey, Date(),Date(),"", "", "", JourneyProvenance.MISSING, "","", "",ArrayList())
    }

    fun getTripDetailHeader(): TripDetailHeaderData {
        // A missing transfer count or duration becomes 0. The destination name must be non-null,
        // or this throws a NullPointerException.
        return TripDetailHeaderData(bookingDetail?.numberOfTransfers?.toInt() ?: 0, bookingDetail?.duration?.toInt() ?: 0,booking.departure, booking.arrival,booking.destination.name!!)
    }

    fun getTripLegs(): List<LegInformation> {
        return BookingDetailTripFactory(bookingDetail?.itinerary).legInformationList
    }
}
