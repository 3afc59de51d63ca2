/*
 * Sets the JVM class name for the top-level helper below. That helper returns true only when a
 * barcode ticket type is set and is not ETICKET.
 */
@file:JvmName("TicketRowDataKt")

package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data

import nl.calvino.mobile.api.models.booking.BarcodeTicketTypeEnum

fun showTicketMessage(currentTicket: TicketRowData): Boolean {
    return currentTicket.barcodeTicketTypeEnum?.let { it != BarcodeTicketTypeEnum.ETICKET } ?: false
}
