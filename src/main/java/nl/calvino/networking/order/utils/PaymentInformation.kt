/*
 * Describes a payment option, and list nests child options into a tree of any depth.
 */
package nl.calvino.networking.order.utils

import java.io.Serializable

data class PaymentInformation(
    val name: String = "",
    val url: String? = null,
    val dropdownTitle: String? = null,
    val icon: String? = null,
    val list: List<PaymentInformation>? = null
) : Serializable
