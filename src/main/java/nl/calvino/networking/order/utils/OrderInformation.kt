/*
 * Serializable order summary: dnr, title, order date and total price as strings, optional origin
 * and destination stops, travelers, contact and payment path.
 */
package nl.calvino.networking.order.utils

import java.io.Serializable
import java.util.Date
import nl.calvino.external.Order

/**
 * The expiry date, contact and baseOrder can be reassigned, and baseOrder defaults to null.
 */
data class OrderInformation(
    val dnr: String,
    val title: String,
    val orderDate: String,
    val totalPrice: String,
    val origin: OrderStopInformation?,
    val destination: OrderStopInformation?,
    val travelers: List<OrderTravelerInformation>,
    var orderExpiredDate: Date?,
    var contactInformation: OrderTravelerInformation,
    var baseOrder: Order? = null,
    val paymentPath: String
) : Serializable
