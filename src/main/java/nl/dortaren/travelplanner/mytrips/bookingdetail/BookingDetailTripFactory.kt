/*
 * Turns a list of trip legs into one BookingDetailLegInformation per leg. The list is built once
 * in the constructor and exposed through bookingDetailLegInformationList. For each leg,
 * BookingDetailTripOriginStopFactory makes the origin node and createDestinationStopInformation
 * makes the destination node. When another leg follows, that destination node is kept as
 * transferNode, and its hour strings, distance, duration and transfer date are copied onto the
 * next leg's origin node. currentDuration and prevArrival are fields that carry over between
 * iterations, so legs are processed strictly in list order.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.time.OffsetDateTime
import java.util.Date
import java.util.concurrent.TimeUnit

import nl.calvino.extensions.toDateWithTimeZone
import nl.calvino.extensions.toHourString
import nl.calvino.extensions.toDate
import nl.calvino.extensions.toISO8601
import nl.calvino.external.Leg
import nl.calvino.external.LegType
import nl.calvino.external.StopType

class BookingDetailTripFactory(
        val legs: List<Leg>
) {
    /**
     * Minutes from this leg's origin departure to its destination arrival, written onto the
     * destination node.
     */
    private var currentDuration: Long = 0

    private var prevArrival: Date? = null
    val bookingDetailLegInformationList: ArrayList<BookingDetailLegInformation> = ArrayList()

    init {
        createLegs()
    }


    private fun createLegs() {
        legs ?: return

        val factory = BookingDetailTripOriginStopFactory()

        var transferNode: BookingDetailStopInformation? = null
        // The ?: return inside this inline lambda exits createLegs itself. A leg without an ORIGIN
        // or DESTINATION stop therefore ends the loop, and legs added before it stay in the list.
        legs.forEachIndexed { index, leg ->
            val originStop = leg
                    .stops
                    .firstOrNull { it.type == StopType.ORIGIN }
                    ?: return

            val destinationStop =
                    leg
                            .stops
                            .firstOrNull { it.type == StopType.DESTINATION }
                            ?: return

            val currentOriginStopInformation = factory.createOriginStopInformation(leg)

            // transferNode is the previous leg's destination node. Because
            // updateDestinationStopInformation changes that same object, it already holds the
            // next-departure hour, distance and duration set later in the previous iteration.
            transferNode?.let {
                factory.updateOriginStopInformation(currentOriginStopInformation, it)
                transferNode = null
            }

            var currentDestinationStopInformation = createDestinationStopInformation(leg, currentOriginStopInformation)
            // Only a following leg sets transferNode, so the last leg's destination is never
            // copied onward.
            val nextOriginStop = if (index + 1 < legs.size) {
                transferNode = currentDestinationStopInformation
                legs[index + 1]
                        .stops
                        .firstOrNull { it.type == StopType.ORIGIN }
            } else {
                null
            }

            // Between legs, the destination node's departureDateString becomes the hour the next
            // leg departs. The duration of 0 set by updateDestinationStopInformation is replaced
            // just below.
            val transferDate = if (nextOriginStop != null) {
                val departureTime = nextOriginStop.departureTime
                val transferDate = departureTime?.toDate()
                currentDestinationStopInformation =
                        factory.updateDestinationStopInformation(
                                leg,
                                currentDestinationStopInformation,
                                transferDate
                        )

                originStop.departureTime?.let { departure ->
                    destinationStop.arrivalTime?.let { arrival ->
                        currentDuration = getWaitTime(departure, arrival)
                    }
                }

                currentDestinationStopInformation.duration = currentDuration

                transferDate
            } else {
                // On the last leg the destination node gets the leg's distance, or 0 when it is
                // absent.
                val distance = leg.distance ?: 0L

                currentDestinationStopInformation.distance = distance

                originStop.departureTime?.let { departure ->
                    destinationStop.arrivalTime?.let { arrival ->
                        currentDuration = getWaitTime(departure, arrival)
                    }
                }

                currentDestinationStopInformation.duration = currentDuration

                null
            }

            val addMessage = addMessage(leg)

                // Minutes from this leg's arrival to the next leg's departure; 0 for the last leg.
                val transferInMinutes = if (index + 1 < legs.size) {
                    createTransferTime(currentLeg = leg, nextLeg = legs[index + 1])
                } else {
                    0
            }

            // Replaces the value set in createDestinationStopInformation, so prevLegArrivalDate
            // receives this leg's own destination arrival, or null without an arrival time.
            prevArrival = destinationStop.arrivalTime?.toDate()

            // For the last leg, or when the next origin has no departure time,
            // nextLegDepartureDate falls back to this leg's own departure date. An undecodable leg
            // type becomes JOURNEY.
            val currentLeg =
                    BookingDetailLegInformation(
                            originStop = currentOriginStopInformation,
                            destinationStop = currentDestinationStopInformation,
                            nextLegDepartureDate = transferDate ?: currentOriginStopInformation.departureDate,
                            prevLegArrivalDate = prevArrival,
                            isTransferPossible = leg.transferPossible,
                            alternativeTransport = leg.alternativeTransport,
                            isCancelled = leg.cancelled,
                            type = LegType.decode(leg.type) ?: LegType.JOURNEY,
                            message = addMessage,
                            transferTime = transferInMinutes
                    )

            this.bookingDetailLegInformationList.add(currentLeg)
        }
    }

    /**
     * Returns null when the leg has no message. A missing period start or end becomes an empty
     * string.
     */
    private fun addMessage(leg: Leg): BookingDetailMessageInformation? {
        return leg.message?.let { message ->
            val period = message.period

            BookingDetailMessageInformation(
                    title = message.title,
                    body = message.body,
                    route = message.route,
                    periodStart = period?.start?.toISO8601() ?: "",
                    periodEnd = period?.end?.toISO8601() ?: "",
                    type = message.type
            )
        }
    }

    /**
     * Truncates to whole minutes: a departure at 10:00:00 and an arrival at 10:45:30 give 2730 s,
     * which is 45.
     */
    private fun getWaitTime(departureDate: OffsetDateTime, arrivalDate: OffsetDateTime): Long =
            TimeUnit.SECONDS.toMinutes(arrivalDate.toEpochSecond() - departureDate.toEpochSecond())

    /**
     * Returns 0 when there is no next leg or a stop or time is missing. A next departure earlier
     * than the arrival gives a negative result.
     */
    private fun createTransferTime(currentLeg: Leg, nextLeg: Leg?): Int {
        nextLeg ?: return 0

        val currentLegStop = currentLeg.stops.firstOrNull { it.type == StopType.DESTINATION }
        val nextLegStop = nextLeg.stops.firstOrNull { it.type == StopType.ORIGIN }

        // Despite the lambda names, this subtracts the current leg's destination arrival from the
        // next leg's origin departure: 10:45 to 10:52 gives 420 s, which is 7.
        val timeInSeconds = currentLegStop?.let { originStop ->
            nextLegStop?.let { destinationStop ->
                val departureTime = originStop.arrivalTime
                val arrivalTime = destinationStop.departureTime

                departureTime?.toEpochSecond()?.let { a ->
                    arrivalTime?.toEpochSecond()?.let { b ->
                        (b - a)
                    }
                }
            }
        } ?: 0L

        return TimeUnit.SECONDS.toMinutes(timeInSeconds).toInt()

    }


    /**
     * Builds the arrival node of a leg. It shares the train information, facilities, stop overview
     * and transfer date of the given origin node, so both ends show the same service details.
     */
    private fun createDestinationStopInformation(leg: Leg,
                                                 bookingDetailStopInformation: BookingDetailStopInformation)
            : BookingDetailStopInformation {
        val nextStop = leg
                .stops
                .firstOrNull { it.type == StopType.DESTINATION }

        // Without an arrival time the node falls back to the current time.
        val departureDate = nextStop?.arrivalTime?.toDate() ?: Date()

        prevArrival = departureDate

        val station = nextStop?.location?.name ?: ""
        val transferNode =
                BookingDetailStopInformation(
                        stationName = station,
                        isDeparture = false,
                        departureDateString = nextStop?.arrivalTime?.toISO8601() ?: "",
                        arrivalDateString = nextStop?.arrivalTime?.toISO8601() ?: "",
                        departureDelayTime = nextStop?.departureDelay ?: 0,
                        arrivalDelay = nextStop?.arrivalDelay ?: 0,
                        alternativeTransport = leg.alternativeTransport,
                        track = nextStop?.platform ?: "",
                        trackChanged = nextStop?.platformChanged ?: false,
                        canceled = leg.cancelled,
                        transferType = LegType.decode(leg.type),
                        bookingDetailTrainInformation = bookingDetailStopInformation.bookingDetailTrainInformation,
                        transferDate = bookingDetailStopInformation.transferDate
                )

        transferNode.stopOverviewItems = bookingDetailStopInformation.stopOverviewItems
        transferNode.bookingDetailTrainInformation =
                bookingDetailStopInformation.bookingDetailTrainInformation
        transferNode.bookingDetailTrainFacilityInformationList =
                bookingDetailStopInformation.bookingDetailTrainFacilityInformationList
        // Replaces the ISO 8601 strings set in the constructor call with hour strings.
        transferNode.arrivalDateString = departureDate.toHourString
        transferNode.departureDateString = departureDate.toHourString
        transferNode.departureDate = departureDate
        transferNode.arrivalDate = departureDate
        transferNode.transferPossible = leg.transferPossible
        // Prefers the stop's arrival timestamp with its time zone, and falls back to the arrival
        // date above.
        transferNode.arrivalTimeStamp =
                nextStop
                        ?.arrivalTimestamp
                        ?.toDateWithTimeZone ?: departureDate
        return transferNode

    }

}
