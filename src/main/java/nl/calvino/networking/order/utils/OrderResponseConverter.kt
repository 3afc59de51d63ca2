/*
 * Builds an OrderInformation from an Order. Route, date, title and price come from the first
 * itinerary overview, and fall back to order-level values or empty strings. convertOrderResponse
 * drives the work and calls the private builders for travelers, contacts, stops and prices. The
 * class keeps no state between calls, so one instance can convert any number of orders.
 */
package nl.calvino.networking.order.utils

import nl.calvino.extensions.toDate
import nl.calvino.extensions.toHourString
import nl.calvino.extensions.toOrderDateString
import nl.calvino.external.ContactDetails
import nl.calvino.external.ItineraryOverview
import nl.calvino.external.Order
import nl.calvino.external.Price
import nl.calvino.external.Traveler

internal class OrderResponseConverter {

    fun convertOrderResponse(order: Order): OrderInformation {
        // This is null when the order has no itineraries, and then origin and destination stay
        // null and the date stays empty.
        val overview = order.firstItineraryOverview()
        val departureDate = overview?.departureTime?.toOrderDateString() ?: ""
        val origin = overview?.let { createOrigin(it) }
        val destination = overview?.let { createDestination(it) }
        val travelers = createTravelers(order.travelers)
        val expiresIn = order.expiresIn
        // The booker gets an empty ageGroup and no price but borrows the first traveler's
        // passenger type and discount cards. first() throws NoSuchElementException on an empty
        // travelers list, so at least one traveler is required.
        val bookerInformation = OrderTravelerInformation(
            ageGroup = "",
            priceInformation = null,
            orderContact = createContactInformation(order.booker),
            passengerTypeTitle = order.travelers.first().passengerTypeTitle ?: "",
            discountCards = order.travelers.first().discountCards.map {
                OrderTravelerInformationDiscountCard(
                    name = it.name,
                    applied = it.applied
                )
            }
        )

        // Title and total price prefer the itinerary's values, then the order's, then an empty
        // string.
        return OrderInformation(
            dnr = order.orderId,
            title = overview?.title ?: order.title ?: "",
            orderDate = departureDate,
            totalPrice = overview?.price?.displayValue ?: order.price?.displayValue ?: "",
            origin = origin,
            destination = destination,
            travelers = travelers,
            orderExpiredDate = expiresIn?.toDate(),
            contactInformation = bookerInformation,
            baseOrder = order,
            paymentPath = order.paymentPath ?: ""
        )
    }

    /**
     * This builds one entry per traveler in input order, and an empty list gives an empty result.
     */
    private fun createTravelers(travelers: List<Traveler>): ArrayList<OrderTravelerInformation> {
        val orderTravelers = ArrayList<OrderTravelerInformation>()

        for (traveler in travelers) {
            val ageGroup = traveler.ageGroup
            val priceInformation = determinePrice(traveler.totalPrice)
            val contact = createContactInformation(traveler.contactDetails)
            val passengerTypeTitle = traveler.passengerTypeTitle ?: ""
            val discountCards = traveler.discountCards.map {
                OrderTravelerInformationDiscountCard(
                    name = it.name,
                    applied = it.applied
                )
            }

            orderTravelers.add(
                element = OrderTravelerInformation(
                    ageGroup = ageGroup,
                    priceInformation = priceInformation,
                    orderContact = contact,
                    passengerTypeTitle = passengerTypeTitle,
                    discountCards = discountCards
                )
            )
        }

        return orderTravelers
    }

    private fun determinePrice(totalPrice: Price?): String? {
        // An amount of zero still shows its displayValue, but a missing price or an amount of -1
        // yields null.
        return if (totalPrice != null && totalPrice.amount >= 0) {
            totalPrice.displayValue
        } else {
            null
        }
    }

    /**
     * Missing details or fields become empty strings, so name, surname and email are never null.
     */
    private fun createContactInformation(naw: ContactDetails?): OrderContactInformation {
        return OrderContactInformation(
            name = naw?.name ?: "",
            surname = (naw?.surname ?: ""),
            email = (naw?.email ?: "")
        )
    }

    private fun createOrigin(itineraryOverview: ItineraryOverview): OrderStopInformation {
        // The hour is empty without departureTime, and a missing origin gives an empty beneCode
        // and name.
        val hour = itineraryOverview.departureTime?.toDate()?.toHourString ?: ""
        val origin = itineraryOverview.origin

        val beneCode = origin?.beneCode ?: ""
        val name = origin?.name ?: ""
        return OrderStopInformation(beneCode, name, hour)
    }

    private fun createDestination(itineraryOverview: ItineraryOverview): OrderStopInformation {
        // This mirrors createOrigin but uses arrivalTime and the destination stop.
        val hour = itineraryOverview.arrivalTime?.toDate()?.toHourString ?: ""
        val destination = itineraryOverview.destination

        val beneCode = destination?.beneCode ?: ""
        val name = destination?.name ?: ""
        return OrderStopInformation(beneCode, name, hour)
    }
}
