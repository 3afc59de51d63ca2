package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails.data

import java.io.Serializable

import nl.calvino.mobile.api.models.journey.Facility

/**
 * Facility information which can be used to display the available facilities
 */
data class TrainFacilityInformation(
    val description: String,
    var type: Facility.TypeEnum? = null
) : Serializable
