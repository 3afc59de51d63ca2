/*
 * Describes one traveler or the booker, and every field except ageGroup can be reassigned after
 * creation.
 */
package nl.calvino.networking.order.utils

import java.io.Serializable

data class OrderTravelerInformation(
    val ageGroup: String,
    var priceInformation: String?,
    var orderContact: OrderContactInformation,
    var passengerTypeTitle: String,
    var discountCards: List<OrderTravelerInformationDiscountCard>
) : Serializable
