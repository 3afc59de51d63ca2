/*
 * Holds a route's origin and destination stations, each null until chosen.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import nl.dortaren.travelplanner.domain.Station

data class NsiFromToInfo(
    val origin: Station? = null,
    val destination: Station? = null,
)
