package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.util.Date

import nl.calvino.extensions.getToDateWithTimeZone
import nl.calvino.extensions.toHourString
import nl.calvino.extensions.toDate
import nl.calvino.external.Leg
import nl.calvino.external.LocationType
import nl.calvino.external.StopType

class BookingDetailTripOriginStopFactory {

    private fun getHourString(date: Date?): String = date?.toHourString ?: ""

    /**
     * Turns this origin into a change point. Its time strings become the previous leg's arrival
     * hour and this leg's departure hour, as set when the previous leg was built.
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
     * Changes and returns the same instance. duration is reset to 0 and the caller sets the real
     * value afterwards. departureDateString is the next departure hour, or empty when there is
     * none.
     */
    fun updateDestinationStopInformation(leg: Leg, endBookingDetailStopInformation: BookingDetailStopInformation, departureDate: Date?): BookingDetailStopInformation {
        endBookingDetailStopInformation.bookingDetailTransferInformation =
                leg.info?.let { info ->
                    BookingDetailTransferInformation(
                            text = info.text,
                            imageUrl = info.image
                    )
                }
        endBookingDetailStopInformation.departureDateString = getHourString(departureDate)
        endBookingDetailStopInformation.distance = leg.distance ?: 0
        endBookingDetailStopInformation.duration = 0


        return endBookingDetailStopInformation
    }

    /**
     * A missing origin stop or departure time falls back to the current time, so the dates are
     * never null. Both timestamp fields hold the hour string, not ISO 8601. arrivalTimeStamp
     * prefers the parsed departureTimestamp, then departureTime.
     */
    fun createOriginStopInformation(leg: Leg): BookingDetailStopInformation {
        val originStop = leg.stops.firstOrNull { it.type == StopType.ORIGIN }
        val originStopDate = originStop?.departureTime?.toDate() ?: Date()
        val departureDate = getHourString(originStopDate)
        val info = createTrainInformation(leg)
        val bookingDetailStopInformation =
                BookingDetailStopInformation(
                        stationName = originStop?.location?.name ?: "",
                        departureTimestamp = departureDate,
                        arrivalTimestamp = departureDate,
                        departureDelay = originStop?.departureDelay ?: 0,
                        arrivalDelay = originStop?.arrivalDelay ?: 0,
                        alternativeTransport = leg.alternativeTransport,
                        platform = originStop?.platform ?: "",
                        platformChanged = originStop?.platformChanged ?: false,
                        cancelled = leg.cancelled,
                        bookingDetailTrainFacilityInformationList = info.second,
                        isTransfer = true,
                        bookingDetailTrainInformation = info.first,
                        departureDate = originStop?.departureTime?.toDate() ?: Date(),
                        transferDate = originStop?.departureTime?.toDate() ?: Date(),
                        arrivalTimeStamp = originStop?.departureTimestamp?.getToDateWithTimeZone() ?: originStop?.departureTime?.toDate() ?: Date()
                )


        bookingDetailStopInformation.transferType = leg.type
        bookingDetailStopInformation.stopOverviewItems = createQuickStopInformationList(leg)
        bookingDetailStopInformation.transferPossible = leg.transferPossible


        return bookingDetailStopInformation
    }

    /**
     * Makes one item per stop in the leg's order, with origin and destination included. A stop
     * without a location type counts as STATION.
     */
    private fun createQuickStopInformationList(leg: Leg): ArrayList<BookingDetailStopInformationOverviewItem> =
            ArrayList(leg.stops.map {
                BookingDetailStopInformationOverviewItem(
                        locationName = it.location?.name ?: "",
                        stopType = it.type,
                        locationType = it.location?.type ?: LocationType.STATION,
                        cancelled = it.cancelled,
                        platform = it.platform ?: "",
                        changedPlatform = it.platformChanged,
                        arrivalTime = it.arrivalTime?.toDate()?.toHourString ?: "",
                        departureTime = it.departureTime?.toDate()?.toHourString ?: "",
                        departureDelay = it.departureDelay,
                        arrivalDelay = it.arrivalDelay
                )
            }
            )

    /**
     * Without a modality, this returns empty-string train fields and no facilities, so callers
     * never receive null.
     */
    private fun createTrainInformation(leg: Leg):
            Pair<BookingDetailTrainInformation, List<BookingDetailTrainFacilityInformation>> {
        val modality = leg.modality
        return if (modality != null) {
            val info = BookingDetailTrainInformation(
                    carrier = modality.carrier ?: "",
                    category = modality.category ?: "",
                    number = modality.number ?: "",
                    operator = modality.operatorCode ?: "",
                    operatorName = modality.operatorName ?: ""
            )
            val facilityList =
                    modality.facilities.map { facility ->
                        BookingDetailTrainFacilityInformation(
                                facility = facility.description ?: "",
                                facilityType = facility.type
                        )
                    }
            info to facilityList
        } else {
            BookingDetailTrainInformation(
                    carrier = "",
                    category = "",
                    number = "",
                    operator = "",
                    operatorName = ""
            ) to emptyList()
        }
    }

}
