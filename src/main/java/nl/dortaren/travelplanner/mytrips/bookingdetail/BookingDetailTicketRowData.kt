/*
 * Holds one passenger's ticket row. From the barcode and ticket type it decides whether a
 * printable ticket exists or a ticket message should show.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.io.Serializable

import nl.calvino.external.BarcodeTicketType

data class BookingDetailTicketRowData(
        val passengerName: String,
        val seat: String,
        val carriage: String,
        val barcode: String,
        val seatMap: String,
        val comfortClass: String,
        var barcodeTicketTypeEnum: BarcodeTicketType?) : Serializable {

    /**
     * True only with a non-empty barcode and a HOMEPRINT or ETICKET type; for example, HOMEPRINT
     * with an empty barcode gives false.
     */
    fun hasPrintableTicket(): Boolean {
        var hasPrintableTicket = false
        if (barcode.isNotEmpty()) {
            when (barcodeTicketTypeEnum) {
                BarcodeTicketType.HOMEPRINT, BarcodeTicketType.ETICKET -> hasPrintableTicket = true
                else -> {
                }
            }
        }
        return hasPrintableTicket
    }
}

/**
 * True for any set type other than ETICKET, such as HOMEPRINT; false when the type is null.
 */
internal fun showTicketMessage(currentTicket: BookingDetailTicketRowData) = currentTicket.barcodeTicketTypeEnum != null && currentTicket.barcodeTicketTypeEnum != BarcodeTicketType.ETICKET
