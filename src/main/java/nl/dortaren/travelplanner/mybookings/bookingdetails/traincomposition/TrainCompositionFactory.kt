/*
 * Builds TrainCompositionData for a booking by picking the itinerary leg whose ORIGIN stop name
 * matches a given station name. It then reads that leg's composition, fills in defaults for absent
 * values and packs the result. Both public entry points run through one private builder. A missing
 * leg, a missing composition or carriage location, or any exception yields null rather than an
 * error.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition

import nl.calvino.mobile.api.models.booking.BookingDetail
import nl.calvino.mobile.api.models.booking.Ticket
import nl.calvino.external.Leg
import nl.calvino.mobile.api.models.journey.Stop

class TrainCompositionFactory {

    companion object {

        /**
         * Entry point for callers that already have an origin station name and a leg list; a null
         * list gives null.
         */
        fun create(origin: String, legs: List<Leg>?): TrainCompositionData? {
            return createTrainCompositionData(origin, legs)
        }

        /**
         * Matches on the ticket's origin name against the booking itinerary.
         */
        fun createTrainCompositionData(
            ticket: Ticket,
            bookingDetail: BookingDetail): TrainCompositionData? {
            val originName = ticket.origin.name
            return createTrainCompositionData(originName, bookingDetail.itinerary)
        }

        private fun createTrainCompositionData(origin: String, legs: List<Leg>?): TrainCompositionData? {
            // Any exception thrown inside the block, such as a division by zero on empty letter
            // boards, makes the result null.
            return try {
                // find returns the first leg whose ORIGIN stop name equals origin; with none, or
                // null legs, the function returns null.
                val currentLeg = legs?.find { leg ->
                    leg.stops.find { it.type == Stop.TypeEnum.ORIGIN }?.location?.name == origin
                } ?: return null

                // The check must come before the composition fields are read, because those reads
                // go through modality and composition.
                if (!compositionDataIsValid(currentLeg)) {
                    return null
                }

                val composition = currentLeg.modality.composition
                val paddingStart = composition.paddingStart ?: 0
                val paddingEnd = composition.paddingEnd ?: 0
                val platformLetters = composition.letterBoards ?: arrayListOf()
                val currentCoach = composition.currentLetterBoard ?: ""
                val start = composition.carriageLocation?.start ?: 0
                val end = composition.carriageLocation?.end ?: 0

                // A missing padding on one side takes the value of the other side
                var addedPaddingStart = paddingStart
                // Example: start 0 and end 12 give 12 and 12; start 8 and end 0 give 8 and 8; both
                // 0 stay 0.
                if (addedPaddingStart == 0) { addedPaddingStart = paddingEnd }
                var addedPaddingEnd = paddingEnd
                if (addedPaddingEnd == 0) { addedPaddingEnd = addedPaddingStart }
                // Without a current coach and carriage location, the position is derived from the letter boards
                val carriageStart = if (currentCoach == "" && start == 0) { platformLetters.size * 100 / 2 /
                        platformLetters.size } else start
                // (n+0)/n*100 is 100 for any n > 0, so the derived span runs from 50 to 100.
                val carriageEnd = if (currentCoach == "" && end == 0) { (platformLetters.size + 0) /
                        platformLetters.size * 100 } else end

                // Searches for the ORIGIN stop again to read its platform; no stop or no platform
                // gives an empty string.
                val platformStop = currentLeg.stops.find { it.type == Stop.TypeEnum.ORIGIN }
                val platformOfCurrentStop = platformStop?.platform ?: ""

                createTrainComposition(currentLeg, carriageStart, carriageEnd, platformOfCurrentStop,
                    platformLetters, currentCoach, addedPaddingStart, addedPaddingEnd)
            } catch (e: Exception) {
                null
            }
        }

        private fun createTrainComposition(
            currentLeg: Leg,
            startPosition: Int,
            endPosition: Int,
            platform: String,
            letterBoards: List<String>,
            letterBoard: String,
            paddingStart: Int,
            paddingEnd: Int): TrainCompositionData {

            // The composition image is passed on as compositionUrl.
            return TrainCompositionData(currentLeg.modality.number, currentLeg.modality.carrier,
                currentLeg.modality.composition.image, startPosition, endPosition,
                platform, letterBoards, letterBoard, paddingStart, paddingEnd)
        }

        /**
         * Only modality, composition and carriage location are checked for null; the start and end
         * fields may still be absent and default to 0.
         */
        private fun compositionDataIsValid(currentLeg: Leg) : Boolean {

            return currentLeg.modality != null && currentLeg.modality.composition != null &&
                    currentLeg.modality.composition.carriageLocation != null
        }
    }
}
