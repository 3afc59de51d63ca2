/*
 * Builds and adjusts the stop nodes used by BookingDetailTripFactory. createOriginStopInformation
 * makes a leg's departure node with its train details and per-stop overview.
 * updateDestinationStopInformation fills a leg's arrival node when another leg follows, and
 * updateOriginStopInformation copies transfer values from the previous leg's arrival node onto the
 * next origin. The class keeps no state, so one instance serves every leg. Both update methods
 * change the node passed in instead of building a new one.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.util.Date

import nl.calvino.extensions.toDateWithTimeZone
import nl.calvino.extensions.toHourString
import nl.calvino.extensions.toDate
import nl.calvino.external.Leg
import nl.calvino.external.LegType
import nl.calvino.external.LocationType
import nl.calvino.external.StopType

class BookingDetailTripOriginStopFactory {

    /**
     * A null date gives an empty string rather than null.
     */
    private fun getHourString(date: Date?): String = date?.toHourString ?: ""

    /**
     * Overwrites values that createOriginStopInformation set, so it must run after that call.
     * After it, the origin shows the previous arrival hour as its arrivalDateString, and it takes
     * the previous node's distance, duration and transferDate.
     */
    fun updateOriginStopInformation(
            bookingDetailStopInformation: BookingDetailStopInformation,
            transferNode: BookingDetailStopInformation) {
        bookingDetailStopInformation.arrivalDateString = transferNode.arrivalDateString
        bookingDetailStopInformation.departureDateString = transferNode.departureDateString
        bookingDetailStopInformation.distance = transferNode.distance
        bookingDetailStopInformation.duration = transferNode.duration
        bookingDetailStopInformation.transferDate = transferNode.transferDate
    }

    /**
     * Changes the given node and returns that same object, so any other reference to it also sees
     * these values. Without leg.info, the transfer information is set to null.
     */
    fun updateDestinationStopInformation(leg: Leg, endBookingDetailStopInformation: BookingDetailStopInformation, departureDate: Date?): BookingDetailStopInformation {
        endBookingDetailStopInformation.bookingDetailTransferInformation =
                leg.info?.let { info ->
                    BookingDetailTransferInformation(
                            transferInformationText = info.text ?: "",
                            transferInformationUrl = info.image
                    )
                }
        // A null departureDate leaves an empty hour string.
        endBookingDetailStopInformation.departureDateString = getHourString(departureDate)
        endBookingDetailStopInformation.distance = leg.distance ?: 0
        // Reset here; BookingDetailTripFactory writes the leg duration afterwards.
        endBookingDetailStopInformation.duration = 0


        return endBookingDetailStopInformation
    }

    /**
     * Reads only the leg's first ORIGIN stop. Without one, names and tracks are empty and every
     * date falls back to the current time.
     */
    fun createOriginStopInformation(leg: Leg): BookingDetailStopInformation {
        val originStop = leg.stops.firstOrNull { it.type == StopType.ORIGIN }
        val originStopDate = originStop?.departureTime?.toDate() ?: Date()
        val departureDate = getHourString(originStopDate)
        val info = createTrainInformation(leg)
        // Arrival and departure strings both start as the departure hour, and transferDate starts
        // at the departure as well. Timestamps prefer departureTimestamp with its time zone, then
        // departureTime, then now.
        val bookingDetailStopInformation =
                BookingDetailStopInformation(
                        stationName = originStop?.location?.name ?: "",
                        departureDateString = departureDate,
                        arrivalDateString = departureDate,
                        departureDelayTime = originStop?.departureDelay ?: 0,
                        arrivalDelay = originStop?.arrivalDelay ?: 0,
                        alternativeTransport = leg.alternativeTransport,
                        track = originStop?.platform ?: "",
                        trackChanged = originStop?.platformChanged ?: false,
                        canceled = leg.cancelled,
                        bookingDetailTrainFacilityInformationList = info.second,
                        isDeparture = true,
                        bookingDetailTrainInformation = info.first,
                        departureDate = originStop?.departureTime?.toDate() ?: Date(),
                        transferDate = originStop?.departureTime?.toDate() ?: Date(),
                        departureTimeStamp = originStop?.departureTimestamp?.toDateWithTimeZone ?: originStop?.departureTime?.toDate() ?: Date(),
                        arrivalTimeStamp = originStop?.departureTimestamp?.toDateWithTimeZone ?: originStop?.departureTime?.toDate() ?: Date()
                )


        // transferType stays null when the leg type cannot be decoded.
        bookingDetailStopInformation.transferType = LegType.decode(leg.type)
        bookingDetailStopInformation.stopOverviewItems = createQuickStopInformationList(leg)
        bookingDetailStopInformation.transferPossible = leg.transferPossible


        return bookingDetailStopInformation
    }

    /**
     * Makes one overview item for each stop, in the leg's order, including origin and destination.
     * A missing location type defaults to STATION, and missing times give empty hour strings.
     */
    private fun createQuickStopInformationList(leg: Leg): ArrayList<BookingDetailStopInformationOverviewItem> =
            ArrayList(leg.stops.map {
                BookingDetailStopInformationOverviewItem(
                        name = it.location?.name ?: "",
                        type = it.type,
                        stationType = it.location?.type ?: LocationType.STATION,
                        isCancelled = it.cancelled,
                        track = it.platform ?: "",
                        trackChanged = it.platformChanged,
                        arrivalHour = it.arrivalTime?.toDate()?.toHourString ?: "",
                        departureHour = it.departureTime?.toDate()?.toHourString ?: "",
                        departureDelay = it.departureDelay,
                        arrivalDelay = it.arrivalDelay
                )
            }
            )

    /**
     * Never returns null parts. Without a modality, every train field is an empty string and the
     * facility list is empty.
     */
    private fun createTrainInformation(leg: Leg):
            Pair<BookingDetailTrainInformation, List<BookingDetailTrainFacilityInformation>> {
        val modality = leg.modality
        return if (modality != null) {
            val info = BookingDetailTrainInformation(
                    carrier = modality.carrier ?: "",
                    type = modality.category ?: "",
                    number = modality.number ?: "",
                    operatorCode = modality.operatorCode ?: "",
                    operatorName = modality.operatorName ?: ""
            )
            val facilityList =
                    modality.facilities.map { facility ->
                        BookingDetailTrainFacilityInformation(
                                description = facility.description ?: "",
                                type = facility.type
                        )
                    }
            info to facilityList
        } else {
            BookingDetailTrainInformation(
                    carrier = "",
                    type = "",
                    number = "",
                    operatorCode = "",
                    operatorName = ""
            ) to emptyList()
        }
    }

}
