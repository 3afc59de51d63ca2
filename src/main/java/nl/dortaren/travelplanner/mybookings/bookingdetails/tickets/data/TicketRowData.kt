/*
 * Holds one passenger's ticket details. Only the barcode ticket type is mutable and may be null,
 * and it is Serializable.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data

import java.io.Serializable

import nl.calvino.mobile.api.models.booking.BarcodeTicketTypeEnum

data class TicketRowData(
    val passengerName: String,
    val seat: String,
    val carriage: String,
    val barcode: String,
    val seatMap: String,
    val comfortClass: String,
    var barcodeTicketTypeEnum: BarcodeTicketTypeEnum?) : Serializable
