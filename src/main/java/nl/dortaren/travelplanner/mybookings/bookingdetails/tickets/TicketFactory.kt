/*
 * Turns an API booking into the data the ticket views show: one TicketViewData per booking ticket,
 * in the same order, each holding one TicketRowData per passenger. Each row gets its barcode by
 * matching the passenger's barcode id against the booking's barcodes. Train composition data is
 * attached only when a booking detail with an itinerary is given; otherwise the entry's
 * composition is null.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketRowData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketViewData
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionFactory
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.api.models.booking.BookingDetail
import nl.calvino.mobile.api.models.booking.Passenger
import nl.calvino.mobile.api.models.booking.Ticket

class TicketFactory {

    fun createTicketData(
        booking: Booking,
        bookingDetail: BookingDetail?
    ) : ArrayList<TicketViewData> {
        val ticketViewDataList = ArrayList<TicketViewData>()

        for (ticket in (booking.tickets)) {
            // The origin and destination names are passed to TicketViewData as the destination
            // first, then the origin.
            val startTime = ticket.origin.name
            val endTime = ticket.destination.name
            val ticketDataList = ArrayList<TicketRowData>()

            for (passenger in ticket.passengers) {
                generateTicket(
                    booking,
                    passenger,
                    ticketDataList
                )
            }
            if (bookingDetail != null) {
                val trainComposition = createTrainCompositionData(ticket, bookingDetail)
                ticketViewDataList.add(TicketViewData(ticketDataList, endTime, startTime, trainComposition))
            } else {
                ticketViewDataList.add(TicketViewData(ticketDataList, endTime, startTime, null))
            }
        }

        return ticketViewDataList
    }

    private fun generateTicket(booking: Booking, passenger: Passenger, tickets: ArrayList<TicketRowData>) {
        // find returns the first barcode with a matching id. With no match, the check-in data is
        // empty and categories is null.
        val barcode = booking.barcodes.find { barcode -> barcode.id == passenger.barcodeId }

        val travellerName = passenger.name
        // Missing passenger values become empty strings. GraphicalTicketsView treats an empty seat
        // or seat map as absent when it picks a row height.
        val seat = passenger.seat ?: ""
        val wagonNumber = passenger.coach ?: ""
        val barcodeCheckIn: String = barcode?.data ?: ""
        val seatMapUrl: String = passenger.seatMap ?: ""
        // The passenger's comfort class is stored in the row as faceValue.
        val faceValue = passenger.comfortClass ?: ""

        val categories = barcode?.barcodeTicketType

        val ticketRowData = TicketRowData(travellerName, seat, wagonNumber, barcodeCheckIn, seatMapUrl, faceValue, categories)
        tickets.add(ticketRowData)
    }

    private fun createTrainCompositionData(
        ticket : Ticket,
        bookingDetail : BookingDetail
    ) : TrainCompositionData? {
        // Without an itinerary no composition is built, so the view gets null, the same as when
        // there is no booking detail.
        if (bookingDetail.itinerary == null) {
            return null
        }

        return TrainCompositionFactory.createTrainCompositionData(ticket, bookingDetail)

    }

}
