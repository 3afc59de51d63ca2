/*
 * Holds one stop of a trip as beneCode, name and hour, all non-null.
 */
package nl.calvino.networking.order.utils

import java.io.Serializable

data class OrderStopInformation(
    val beneCode: String,
    val name: String,
    val hour: String
) : Serializable
