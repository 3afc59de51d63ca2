/*
 * Groups an optional non-online-bookable state, optional first and second class comfort
 * information and an app-booking flag for an offer body.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

import nl.calvino.networking.offers.utils.OfferDetailComfortClassInformation

data class OfferBodyInformation(
    val nonOnlineBookableState: NonOnlineBookableState?, // omvleg tekst en telefoonnummer
    val firstClass: OfferDetailComfortClassInformation?,
    val secondClass: OfferDetailComfortClassInformation?,
    val isAppBooking: Boolean
)
