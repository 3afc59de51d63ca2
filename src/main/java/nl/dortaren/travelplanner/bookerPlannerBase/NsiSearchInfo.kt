/*
 * Immutable search state that bundles travelers, route and date choices; every field has a
 * default, so NsiSearchInfo() gives an empty search.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import nl.calvino.external.Traveler

data class NsiSearchInfo(
    val travelers: List<Traveler> = emptyList(),
    val travelerCount: Int = 0,
    val discountCardCount: Int = 0,
    val nsiFromToInfo: NsiFromToInfo = NsiFromToInfo(),
    val nsiDatePickerInfo: NsiDateTimePickerInfo = NsiDateTimePickerInfo()
)
