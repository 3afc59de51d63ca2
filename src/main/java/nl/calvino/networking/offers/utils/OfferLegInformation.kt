/*
 * Pairs a leg's type with a category and carrier that can be changed after creation.
 */
package nl.calvino.networking.offers.utils

import nl.calvino.external.LegType

data class OfferLegInformation(
    val type: LegType,
    var category: String?,
    var carrier: String?
)
