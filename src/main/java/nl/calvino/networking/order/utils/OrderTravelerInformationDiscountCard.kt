/*
 * Names one discount card and whether it was applied.
 */
package nl.calvino.networking.order.utils

import java.io.Serializable

data class OrderTravelerInformationDiscountCard(
    val name: String,
    val applied: Boolean
) : Serializable
