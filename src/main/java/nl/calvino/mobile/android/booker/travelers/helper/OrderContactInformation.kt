/*
 * Maps an order's contact information onto ContactDetails, passing name, surname and email across
 * as they are.
 */
package nl.calvino.mobile.android.booker.travelers.helper

import nl.calvino.external.ContactDetails
import nl.calvino.networking.order.utils.OrderContactInformation

fun OrderContactInformation.toContactDetails(): ContactDetails {
    return ContactDetails(
        name = name,
        surname = surname,
        email = email,
    )
}
