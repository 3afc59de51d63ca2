/*
 * Holds optional texts and an icon resource for a from/to display, with every field defaulting to
 * null.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.annotation.DrawableRes

data class NsiFromToViewData(
    val originTitle: String? = null,
    val destinationTitle: String? = null,
    val departureTime: String? = null,
    val arrivalTime: String? = null,
    @DrawableRes val trailingIcon: Int? = null,
) {
    /**
     * Stored at construction; true only when both times have non-blank text, e.g. "10:05" with ""
     * gives false.
     */
    val showTime = !departureTime.isNullOrBlank() && !arrivalTime.isNullOrBlank()
}
