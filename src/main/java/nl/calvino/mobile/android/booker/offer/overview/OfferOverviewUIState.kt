/*
 * Pairs the current overview phase with the selected day part.
 */
package nl.calvino.mobile.android.booker.offer.overview

import nl.calvino.components.booker.offer.overview.DayPart

data class OfferOverviewUIState(
    val phase: OfferOverviewPhase,
    val dayPart: DayPart
)
