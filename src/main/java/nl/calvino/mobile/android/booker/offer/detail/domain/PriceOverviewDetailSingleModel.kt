/*
 * One price row with a title, a new price and discounts, which default to null.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

data class PriceOverviewDetailSingleModel(
    val title: String,
    val newPrice: String,
    val discounts: List<PriceOverviewDetailAttachedDiscount>? = null
)
