package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.io.Serializable
import nl.calvino.external.Facility

/**
 * Class to hold the type and description of a facility on a train.
 */
data class BookingDetailTrainFacilityInformation(val description: String, var type: Facility.Type? = null): Serializable
