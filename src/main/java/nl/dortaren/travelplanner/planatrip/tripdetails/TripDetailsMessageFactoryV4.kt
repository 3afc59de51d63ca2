/*
 * Chooses one trip-level message for a list of legs by testing conditions in a fixed priority
 * order and returning the first that matches, or absent when none applies. Each private check
 * scans the list on its own, with no shared state. The order matters: a cancelled first leg on its
 * own outranks any other cancellation, which outranks alternative transport, then an impossible
 * transfer, then the first leg-level disruption or maintenance message.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.calvino.external.JourneyMessageType
import nl.calvino.guava.Optional

object TripDetailsMessageFactoryV4 {
    fun getMessage(bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>):
            Optional<TripDetailsMessageEnum> {
        // This check must run before hasCancelledLeg, because every list it accepts also has a
        // cancelled leg. For example, [cancelled, ok, ok] gives FIRST_LEG_NOT_POSSIBLE, while [ok,
        // cancelled] gives CANCELLED.
        if (firstLegIsCancelledAndOtherLegsAreNot(bookingDetailLegInformationList)) {
            return Optional.of(TripDetailsMessageEnum.FIRST_LEG_NOT_POSSIBLE)
        }
        if (hasCancelledLeg(bookingDetailLegInformationList)) {
            return Optional.of(TripDetailsMessageEnum.CANCELLED)
        }
        if (hasAlternativeTransport(bookingDetailLegInformationList)) {
            return Optional.of(TripDetailsMessageEnum.ALTERNATIVE_TRANSPORT)
        }
        if (changeNotPossible(bookingDetailLegInformationList)) {
            return Optional.of(TripDetailsMessageEnum.CHANGE_NOT_POSSIBLE)
        }
        return disruptionOrMaintenance(bookingDetailLegInformationList)
    }

    private fun disruptionOrMaintenance(
        bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>
    ): Optional<TripDetailsMessageEnum> {
        // A leg without a message passes the filter, because a null type is not INFO, but the null
        // check below skips it. The first remaining leg alone decides the result: MAINTENANCE maps
        // to MAINTENANCE and any other non-INFO type maps to DISRUPTION.
        for (leg in bookingDetailLegInformationList
            .filter { information -> information.message?.type != JourneyMessageType.INFO }) {
            if (leg.message != null) {
                return if (leg.message.type == JourneyMessageType.MAINTENANCE)
                    Optional.of(TripDetailsMessageEnum.MAINTENANCE)
                else
                    Optional.of(TripDetailsMessageEnum.DISRUPTION)
            }
        }
        return Optional.absent()
    }

    private fun changeNotPossible(bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>):
            Boolean {
        return bookingDetailLegInformationList.any { leg -> !leg.isTransferPossible }
    }

    private fun hasAlternativeTransport(bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>):
            Boolean {
        return bookingDetailLegInformationList.any { leg -> leg.alternativeTransport }
    }

    private fun hasCancelledLeg(bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>): Boolean {
        return bookingDetailLegInformationList.any { leg -> leg.isCancelled }
    }

    private fun firstLegIsCancelledAndOtherLegsAreNot(
        bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>
    ): Boolean {
        // A single leg gives false, so one cancelled leg reports CANCELLED instead. Callers must
        // pass at least one leg, because an empty list reaches first(), which throws
        // NoSuchElementException.
        return if ((bookingDetailLegInformationList.size == 1)) {
            false
        } else if (bookingDetailLegInformationList.first().isCancelled) {
            // This is true only when none of the legs at index 1 through the last is cancelled.
            return (1 until bookingDetailLegInformationList.size)
                .none { otherLegs -> bookingDetailLegInformationList[otherLegs].isCancelled }
        } else {
            false
        }
    }
}
