/*
 * Builds and amends StopInformation objects for single journey legs, keeping no state between
 * calls. createOriginStopInformation makes a leg's origin with train details, facilities and an
 * overview of every stop. The trip factory then calls updateDestinationStopInformation to add
 * transfer text, the onward departure hour and distance to a destination, and
 * updateOriginStopInformation to copy that destination's hour strings, distance, duration and
 * transfer date into the next leg's origin. Missing values become empty strings, zeros, false or
 * the current time.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import java.util.Date

import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.StopInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.StopInformationOverviewItem
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.TrainFacilityInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.TrainInformation
import nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data.TransferInformation
import nl.calvino.extensions.toDateWithTimeZone
import nl.calvino.extensions.toHourString
import nl.calvino.mobile.api.models.journey.Facility
import nl.calvino.external.Leg
import nl.calvino.mobile.api.models.journey.Location
import nl.calvino.mobile.api.models.journey.Stop

class BookingDetailTripOriginStopFactory {

    /**
     * A null date gives an empty string, so hour labels are never null.
     */
    private fun getHourString(date: Date?): String {
        return date?.toHourString ?: ""
    }

    /**
     * Mutates stopInformation in place; station, delays and train data stay those of the new leg.
     */
    fun updateOriginStopInformation(stopInformation: StopInformation,
                                    transferNode: StopInformation) {
        stopInformation.arrivalDateString = transferNode.arrivalDateString
        stopInformation.departureDateString = transferNode.departureDateString
        stopInformation.distance = transferNode.distance
        stopInformation.duration = transferNode.duration

        stopInformation.transferDate = transferNode.transferDate
    }

    /**
     * Mutates and returns the same object. When leg.info is null, any existing transferInformation
     * is kept; an absent image becomes an empty string.
     */
    fun updateDestinationStopInformation(leg: Leg,
                                         endStopInformation: StopInformation,
                                         departureDate: Date?,
    ): StopInformation {

        val transferInformation = leg.info
        if (transferInformation != null) {
            endStopInformation.transferInformation = TransferInformation(transferInformation.text,
                    transferInformation.image ?: "")
        }

        // A null departureDate yields an empty departure string.
        endStopInformation.departureDateString = getHourString(departureDate)

        endStopInformation.distance = leg.distance ?: 0L
        // Duration is reset to 0 here; the caller assigns the real value afterwards.
        endStopInformation.duration = 0L

        return endStopInformation
    }

    /**
     * With no ORIGIN stop, name and platform are blank, delays are 0 and all dates are the current
     * time.
     */
    fun createOriginStopInformation(leg: Leg): StopInformation {
        val stop = leg.stops.firstOrNull { it.type == Stop.TypeEnum.ORIGIN }

        // One hour string serves as both departureTime and arrivalTime.
        val formattedDate               = getHourString(stop?.departureTime ?: Date())
        val (trainInfo, facilities)     = createTrainInformation(leg)

        val name                = stop?.location?.name ?: ""
        val delay               = stop?.departureDelay ?: 0
        val arrivalDelay        = stop?.arrivalDelay ?: 0
        val isAlternativeTransport = leg.isAlternativeTransport ?: false
        val platform            = stop?.platform ?: ""
        val isPlatformChanged   = stop?.isPlatformChanged ?: false
        val transferDate        = stop?.departureTime ?: Date()
        val firstPointOfContact  = stop?.departureTime ?: Date()
        // Prefers the time-zone-converted departure timestamp, then the plain departure time, then
        // the current time.
        val utcDepartureDate    = stop?.departureTimestamp?.toDateWithTimeZone
            ?: stop?.departureTime
            ?: Date()

        return StopInformation(
            stationName         = name,
            delay               = delay,
            arrivalDelay        = arrivalDelay,
            hasDateLine         = true,
            departureTime       = formattedDate,
            arrivalTime         = formattedDate,
            isCancelled         = isAlternativeTransport,
            platformNumber      = platform,
            isPlatformChanged   = isPlatformChanged,
            isLegCancelled      = leg.isCancelled ?: false,
            trainInformation    = trainInfo,
            transferDate        = transferDate,
            platformOverviewItems=  null,
            trainFacilityInformationList = facilities,
            departureDate       = firstPointOfContact,
            departureTimeStamp  = utcDepartureDate
        ).apply {
            this.transferType = leg.type
            stopOverviewItems = createQuickStopInformationList(leg)
            isTransferPossible = leg.isTransferPossible?: true
        }
    }

    /**
     * One item per stop in leg order, origin and destination included; null hour strings become
     * empty and a missing location type becomes STATION.
     */
    private fun createQuickStopInformationList(leg: Leg): ArrayList<StopInformationOverviewItem> {

        val quickLegInformationList = arrayListOf<StopInformationOverviewItem>()

        leg.stops.forEach { stop ->
            val station = stop.location.name
            val type    = stop.type
            val locationType = stop.location.type ?: Location.TypeEnum.STATION
            val isLegCancelled = stop.isCancelled ?: false
            val platform = stop.platform ?: ""
            val platformChanged = stop.isPlatformChanged ?: false
            val arrivalDelay = stop.arrivalDelay ?: 0
            val departureDelay = stop.departureDelay ?: 0

            val arrivalDate = stop.arrivalTime?.toHourString

            val departureDate = stop.departureTime?.toHourString

            quickLegInformationList.add(StopInformationOverviewItem(station,
                    type,
                    locationType,
                    isLegCancelled,
                    platform,
                    platformChanged,
                    departureDate ?: "",
                    arrivalDate ?: "",
                    arrivalDelay,
                    departureDelay))
        }

        return quickLegInformationList
    }

    /**
     * Without modality, returns a TrainInformation of five empty strings and an empty facility
     * list; a facility without a type is marked INFO.
     */
    private fun createTrainInformation(leg: Leg): Pair<TrainInformation, ArrayList<TrainFacilityInformation>> {

        val trainFacilityInformationList = ArrayList<TrainFacilityInformation>()
        var trainInformation = TrainInformation("", "", "", "", "")

        leg.modality?.let { modality ->
            modality.facilities?.forEach { trainFacility ->
                val facility = TrainFacilityInformation(trainFacility.description, trainFacility.type ?: Facility.TypeEnum.INFO)
                trainFacilityInformationList.add(facility)
            }

            val carrier = modality.carrier ?: ""
            val category = modality.category ?: ""
            val number = modality.number ?: ""
            val operatorCode = modality.operatorCode ?: ""
            val operatorName = modality.operatorName ?: ""
            // Arguments are positional: carrier, category, number, operator code, operator name.
            trainInformation = TrainInformation(carrier, category, number, operatorCode, operatorName)
        }

        return Pair(trainInformation, trainFacilityInformationList)
    }
}
