/*
 * Holds a contact's name, surname and email as mutable serializable fields.
 */
package nl.calvino.networking.order.utils

import java.io.Serializable

data class OrderContactInformation(
    var name: String,
    var surname: String,
    var email: String
) : Serializable{
    /**
     * Only name is checked, so surname and email are ignored.
     */
    fun isEmpty(): Boolean {
        if (name == "") {
            return true
        }
        return false
    }
}
