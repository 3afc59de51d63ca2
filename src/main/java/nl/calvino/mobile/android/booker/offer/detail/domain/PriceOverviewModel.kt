/*
 * A summary price line whose title and price may be null, with a traveller count.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

data class PriceOverviewModel(
    val title: String?,
    val price: String?,
    val numberOfTravellers: Int
)
