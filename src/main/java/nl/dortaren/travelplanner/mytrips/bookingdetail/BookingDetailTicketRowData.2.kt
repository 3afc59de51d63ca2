package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.calvino.external.BarcodeTicketType

/**
 * A message shows only for a known barcode type other than ETICKET; a null type shows none.
 */
internal fun showTicketMessage(currentTicket: BookingDetailTicketRowData) = currentTicket.barcodeTicketTypeEnum != null && currentTicket.barcodeTicketTypeEnum != BarcodeTicketType.ETICKET
