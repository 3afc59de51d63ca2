/*
 * Three price states: a price given as text, included, or no price at all.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

sealed class PriceValue {
    class Price(val price: String) : PriceValue()
    object Included : PriceValue()
    object NoPrice : PriceValue()
}
