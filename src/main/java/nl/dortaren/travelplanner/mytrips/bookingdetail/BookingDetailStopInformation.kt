/*
 * Holds one stop of a booking detail: station, delays, track, cancellation, and both string and
 * Date forms of the arrival and departure times. Properties declared with var can be reassigned
 * after construction, so the ones with defaults may be set later.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.util.Date
import nl.calvino.external.LegType

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, the var ones
 * included, so reassigning any of them changes the hash of an instance already stored in a
 * hash-based set or map.
 */
data class BookingDetailStopInformation(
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
    var bookingDetailTrainFacilityInformationList: List<BookingDetailTrainFacilityInformation> = listOf(),
    var transferType : LegType? = null,
    var transferPossible : Boolean = true,
    var duration: Long = 0L,
    var distance: Long = 0L,
    var stopOverviewItems: List<BookingDetailStopInformationOverviewItem> = listOf(),
    var bookingDetailTrainInformation: BookingDetailTrainInformation,
    var transferDate : Date,
    var bookingDetailTransferInformation: BookingDetailTransferInformation? = null,
    var arrivalDate: Date? = null,
    var departureDate: Date? = null,
    var arrivalTimeStamp: Date? = null,
    var departureTimeStamp: Date? = null
)
