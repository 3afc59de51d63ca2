package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data

import java.util.Date

import nl.calvino.mobile.api.models.journey.LegType

/**
 * Station information for stop.
 */
data class StopInformation(
        val stationName: String,
        val isDeparture: Boolean,
        val departureDelayTime: Int,
        val arrivalDelay: Int,
        var departureDateString: String,
        var arrivalDateString: String,
        val alternativeTransport: Boolean,
        val track: String,
        var trackChanged: Boolean = false,
        val canceled: Boolean,
        var trainFacilityInformationList: ArrayList<TrainFacilityInformation> = arrayListOf(),
        var transferType: LegType? = null,
        var transferPossible: Boolean = true,
        var duration: Long = 0,
        var distance: Long = 0,
        var stopOverviewItems: ArrayList<StopInformationOverviewItem> = arrayListOf(),
        var trainInformation: TrainInformation,
        var transferDate: Date,
        var transferInformation: TransferInformation? = null,
        var arrivalDate: Date? = null,
        var departureDate: Date? = null,
        var arrivalTimeStamp: Date? = null,
        var departureTimeStamp: Date? = null
)
