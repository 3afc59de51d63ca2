/*
 * Builds display data for every ticket of a booking. createTicketData walks the booking's tickets
 * in order. For each ticket, generateTicket turns every passenger into a row and matches that
 * passenger to one of the booking's barcodes. The rows, the ticket's origin and destination names
 * and the calamity of the optional booking detail form one BookingDetailTicketData.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.calvino.external.Booking
import nl.calvino.external.BookingDetail
import nl.calvino.external.Passenger

class BookingDetailTicketFactory {
    fun createTicketData(booking : Booking, bookingDetail: BookingDetail?) : ArrayList<BookingDetailTicketData> {
        val result = ArrayList<BookingDetailTicketData>()

        for (ticket in booking.tickets) {
            val origin = ticket.origin?.name
            val destination = ticket.destination?.name

            val ticketRowData = ArrayList<BookingDetailTicketRowData>()
            for (passenger in ticket.passengers) {
                generateTicket(booking, passenger, ticketRowData)
            }

            // The let branch returns the Boolean from add, so the elvis branch runs only when
            // bookingDetail is null. It adds the same data with calamity null, giving one entry
            // per ticket.
            bookingDetail?.let { result.add(BookingDetailTicketData(tickets = ticketRowData, destination = destination, origin = origin, calamity = bookingDetail.calamity)) } ?: result.add(BookingDetailTicketData(tickets = ticketRowData, destination = destination, origin = origin, calamity = null))
        }

        return result
    }

    private fun generateTicket(booking: Booking, passenger: Passenger, tickets: ArrayList<BookingDetailTicketRowData>) {
        // A passenger with no matching barcode id gets an empty barcode string and a null ticket
        // type.
        val barcode = booking.barcodes.firstOrNull{ it.id.equals(passenger.barcodeId) }
        // Missing passenger fields become empty strings, so only the ticket type in a row can be
        // null.
        tickets.add(BookingDetailTicketRowData(
                passengerName = passenger.name ?: "",
                seat = passenger.seat?:"",
                carriage = passenger.coach ?: "",
                barcode = barcode?.data ?: "",
                seatMap = passenger.seatMap ?:"",
                comfortClass = passenger.comfortClass ?: "",
                barcodeTicketTypeEnum = barcode?.barcodeTicketType))
    }

}
