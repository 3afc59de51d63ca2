/*
 * Turns a nullable list of journey legs into an ordered list of LegInformation rows, built once
 * during construction. Each leg gets an origin StopInformation from
 * BookingDetailTripOriginStopFactory and a destination StopInformation built here, which reuses
 * the origin's train, facility and stop overview data. A leg's destination object is held as
 * transferNode and merged into the next leg's origin, so a transfer station shows both the arrival
 * and the onward departure. Each row also gets the leg's travel minutes, the transfer minutes to
 * the next leg and an optional service message.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import java.util.Date
import java.util.concurrent.TimeUnit

import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.LegInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.MessageInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.StopInformation
import nl.calvino.extensions.toDateWithTimeZone
import nl.calvino.extensions.toHourString
import nl.calvino.extensions.toISO8601
import nl.calvino.external.Leg
import nl.calvino.mobile.api.models.journey.LegType
import nl.calvino.mobile.api.models.journey.Stop

/**
 * A null legs list leaves legInformationList empty; the list is complete as soon as construction
 * returns.
 */
class BookingDetailTripFactory(val legs: List<Leg>?) {

    /**
     * Scratch value for the leg being processed: minutes from its origin departure to its
     * destination arrival.
     */
    private var currentDuration: Long = 0L
    /**
     * Last destination arrival seen; written inside createDestinationStopInformation and again
     * before each row is added, then passed on as nextDepartureDate.
     */
    private var prevArrival: Date? = null

    val legInformationList = arrayListOf<LegInformation>()

    init {
        createLegs()
    }

    private fun createLegs() {

        val legList = legs ?: return

        val originStopFactory = BookingDetailTripOriginStopFactory()
        // Destination StopInformation of the previous leg, waiting to be merged into the next
        // leg's origin; null for the first leg and after it has been used.
        var transferNode: StopInformation? = null

        legList.forEachIndexed { index, leg ->

            val startStop   = leg.stops.firstOrNull { it.type == Stop.TypeEnum.ORIGIN }
            // Only the first ORIGIN and the first DESTINATION stop of a leg are used.
            val endStop     = leg.stops.firstOrNull { it.type == Stop.TypeEnum.DESTINATION }

            if (startStop != null && endStop != null) {

                val originLeg = originStopFactory.createOriginStopInformation(leg)
                // Cleared before merging so one destination feeds only the following leg's origin,
                // e.g. leg 2's origin takes leg 1's hour strings, distance, duration and transfer
                // date.
                transferNode?.let {
                    transferNode = null
                    originStopFactory.updateOriginStopInformation(originLeg, it)
                }

                val nullsafeEndLeg = createDestinationStopInformation(leg, originLeg)
                // transferNode is set only when a next leg exists, so the last leg's destination
                // is never carried over.
                val nextOriginStop = legList.getOrNull(index + 1)?.let {
                    transferNode = nullsafeEndLeg
                    it.stops.firstOrNull { stop -> stop.type == Stop.TypeEnum.ORIGIN }
                }
                // With a next origin stop, the row's departure date is that stop's departure;
                // otherwise it is null here and replaced by the origin's departure date in the
                // row.
                val departureDate = if (nextOriginStop != null) {

                    val departureDate = nextOriginStop.departureTime
                    // This call resets duration to 0, so the real duration must be assigned after
                    // it.
                    originStopFactory.updateDestinationStopInformation(leg, nullsafeEndLeg, departureDate)

                    // getWaitTime subtracts its first argument from its second: a departure at
                    // 10:00 and an arrival at 10:45 give 45 minutes.
                    currentDuration = getWaitTime(startStop.departureTime, endStop.arrivalTime)

                    nullsafeEndLeg.apply {
                        duration = currentDuration
                    }

                    // Originstop departure
                    departureDate
                } else {

                    // Without a next origin stop, updateDestinationStopInformation is not called,
                    // so distance and duration are set here directly.
                    nullsafeEndLeg.distance = leg.distance ?: 0L

                    currentDuration = getWaitTime(startStop.departureTime, endStop.arrivalTime)
                    nullsafeEndLeg.duration = currentDuration

                    null
                }

                val messageInfo = addMessage(leg)

                // Only legs with a successor get transfer minutes; the last leg gets 0.
                val transferTime = if (index + 1 < legList.size) createTransferTime(leg, legList[index + 1]) else 0

                // Replaces the value set inside createDestinationStopInformation with this stop's
                // arrival.
                prevArrival = endStop.arrivalTime

                // Missing flags default to transfer possible, not alternative, not cancelled and
                // type JOURNEY.
                legInformationList.add(
                    LegInformation(
                        originStopInformation = originLeg,
                        destinationStopInformation = nullsafeEndLeg,
                        departureDate = departureDate ?: originLeg.departureDate,
                        nextDepartureDate = prevArrival,
                        isTransferPossible = leg.isTransferPossible ?: true,
                        isAlternativeTransport = leg.isAlternativeTransport ?: false,
                        isCancelled = leg.isCancelled ?: false,
                        transferType = leg.type ?: LegType.JOURNEY,
                        transferInformation = messageInfo,
                        transferTimeInMinutes = transferTime
                    )
                )
            } else {
                // forEachIndexed is inline, so this return leaves createLegs itself: a leg missing
                // an origin or destination stop ends the loop, keeping rows of earlier legs and
                // skipping all later ones.
                return
            }
        }
    }

    /**
     * Returns null when the leg has no message; missing text fields become empty strings and the
     * period bounds become ISO 8601 strings or empty.
     */
    private fun addMessage(leg: Leg): MessageInformation? {
        leg.message?.let {

            val period = it.period
            val title = it.title ?: ""
            val body = it.body ?: ""
            val route = it.route ?: ""
            val startDate = period?.start?.toISO8601 ?: ""
            val endDate = period?.end?.toISO8601 ?: ""
            val messageType = it.type

            return MessageInformation(title, body, route, startDate, endDate, messageType)
        }
        return null
    }

    /**
     * Whole minutes from the first date to the second, truncated toward zero by TimeUnit; negative
     * if the second is earlier.
     */
    private fun getWaitTime(arrivalDate: Date, departureDate: Date): Long {
        return TimeUnit.MILLISECONDS.toMinutes(departureDate.time - arrivalDate.time)
    }

    /**
     * Minutes from this leg's destination arrival to the next leg's origin departure, e.g. arrive
     * 10:45 and depart 10:52 gives 7; 0 when the next leg is null or either stop is missing. The
     * Long is narrowed with toInt.
     */
    private fun createTransferTime(currentLeg: Leg, nextLeg: Leg?): Int {

        if (nextLeg == null) {
            return 0
        }

        val currentLegDestinationStop: Stop? = currentLeg.stops.firstOrNull { it.type == Stop.TypeEnum.DESTINATION }
        val nextLegOriginStop: Stop? = nextLeg.stops.firstOrNull { it.type == Stop.TypeEnum.ORIGIN }

        val time = if (currentLegDestinationStop != null && nextLegOriginStop != null) {
            TimeUnit.MILLISECONDS.toMinutes(nextLegOriginStop.departureTime.time - currentLegDestinationStop.arrivalTime.time)
        } else {
            0L
        }

        return time.toInt()
    }

    /**
     * The origin StopInformation supplies train data, transfer date, stop overview items and
     * facilities, so it must be built first. With no destination stop, name and platform are
     * blank, delays are 0 and dates are the current time.
     */
    private fun createDestinationStopInformation(leg: Leg, stopInformation: StopInformation): StopInformation {

        val stop     = leg.stops.firstOrNull { it.type == Stop.TypeEnum.DESTINATION }
        // Writes the shared prevArrival as a side effect, falling back to the current time.
        prevArrival  = stop?.arrivalTime ?: Date()

        val transferType             = leg.type
        val trainInformation         = stopInformation.trainInformation
        val platformTransferDate     = stopInformation.transferDate

        val name        = stop?.location?.name ?: ""
        val delay       = stop?.departureDelay ?: 0
        val arrivalDelay= stop?.arrivalDelay ?: 0
        val isCancelled = leg.isAlternativeTransport ?: false
        val platform    = stop?.platform ?: ""
        val isChanged   = stop?.isPlatformChanged ?: false
        val arrivalTime = stop?.arrivalTime?.toISO8601       ?: ""
        val departureTime = stop?.arrivalTime?.toISO8601     ?: ""

        // hasDateLine is false for destinations, while origins set it to true.
        return StopInformation(
            stationName = name,
            hasDateLine = false,
            delay = delay,
            arrivalDelay = arrivalDelay,
            arrivalTime = arrivalTime,
            departureTime = departureTime,
            isCancelled = isCancelled,
            platformNumber = platform,
            isPlatformChanged = isChanged,
            isLegCancelled = leg.isCancelled ?: false,
            transferType =  transferType,
            trainInformation = trainInformation,
            transferDate = platformTransferDate
        ).apply {
            stopOverviewItems = stopInformation.stopOverviewItems
            this.trainInformation = stopInformation.trainInformation
            trainFacilityInformationList = stopInformation.trainFacilityInformationList

            // Both hour strings and both dates start as the arrival;
            // updateDestinationStopInformation later replaces the departure string when a next leg
            // exists.
            val date = stop?.arrivalTime ?: Date()
            val time = date.toHourString
            arrivalDateString = time
            departureDateString = time
            departureDate = date
            arrivalDate = date
            isTransferPossible = leg.isTransferPossible ?: true

            // Prefers the time-zone-converted arrivalTimestamp, otherwise the plain arrival date.
            arrivalTimeStamp = stop?.arrivalTimestamp?.toDateWithTimeZone ?: date
        }
    }
}
