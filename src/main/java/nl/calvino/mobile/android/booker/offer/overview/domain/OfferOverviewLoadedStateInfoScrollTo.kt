/*
 * Where the loaded offer list should scroll, or NONE.
 */
package nl.calvino.mobile.android.booker.offer.overview.domain

enum class OfferOverviewLoadedStateInfoScrollTo {
    NONE,
    TOP,
    BOTTOM
}
