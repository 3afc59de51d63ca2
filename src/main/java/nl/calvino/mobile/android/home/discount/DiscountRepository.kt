/*
 * Declares the source of discount card groups for an origin and destination, with an optional
 * cache bypass.
 */
package nl.calvino.mobile.android.home.discount

import nl.calvino.mobile.configuration.model.DiscountCardGroup

interface DiscountRepository {
    suspend fun retrieveDiscountCards(
        origin: String,
        destination: String,
        forceUpdate: Boolean = false,
    ): List<DiscountCardGroup>
}
