/*
 * Bundles the string resources, sticky type and analytics name that together describe one
 * provenance warning.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.annotation.StringRes

class ProvenanceWarningDetails(
        @StringRes
        val message: Int,
        @StringRes
        val linkText: Int,
        val type: BookingDetailStickyType,
        val analyticsName: String,
)
