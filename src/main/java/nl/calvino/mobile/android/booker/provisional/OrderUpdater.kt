/*
 * Builds the order to send for an update from the order's base order. Each non-baby traveler gets
 * contact details from the traveler information at the same position, and the order-level contact
 * details come from the given contact information. Without a base order it returns null.
 */
package nl.calvino.mobile.android.booker.provisional

import nl.calvino.external.Order
import nl.calvino.external.Traveler
import nl.calvino.mobile.android.booker.travelers.helper.toContactDetails
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.OrderTravelerInformation
import nl.calvino.networking.order.utils.isBaby

object OrderUpdater {
    fun addTravelersToOrder(
            contactInformation: OrderTravelerInformation,
            orderInformation: OrderInformation
    ): Order? {
        val baseOrder = orderInformation.baseOrder
        // Indexed by position alongside baseOrder.travelers; fewer entries than base travelers
        // throws IndexOutOfBoundsException.
        val travelerInformation = orderInformation.travelers.toMutableList()

        if (baseOrder != null) {
            val travelers = mutableListOf<Traveler>()

            baseOrder.travelers.forEachIndexed { index, traveler ->
                val information = travelerInformation[index]
                // Babies keep their base traveler unchanged, with no contact details copied in.
                if (information.isBaby()) {
                    travelers.add(traveler)
                } else {
                    val updatedTraveler =
                        traveler.copy(contactDetails = information.orderContact.toContactDetails())
                    travelers.add(updatedTraveler)
                }
            }

            return baseOrder.copy(
                travelers = travelers,
                contactDetails = contactInformation.orderContact.toContactDetails()
            )
        }
        return null
    }
}
