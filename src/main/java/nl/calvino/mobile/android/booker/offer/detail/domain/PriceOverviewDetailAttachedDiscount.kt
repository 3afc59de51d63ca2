/*
 * Pairs a discount's display text with whether that discount is attached.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

data class PriceOverviewDetailAttachedDiscount(
    val discountText: String,
    val isAttached: Boolean,
)
