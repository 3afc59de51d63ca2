/*
 * Pairs the offer overview's current phase with a day part.
 */
package nl.calvino.mobile.android.booker.offer.overview.domain

import nl.calvino.components.booker.offer.overview.DayPart

data class OfferOverviewUIState(
    val phase: OfferOverviewPhase,
    val dayPart: DayPart,
)
