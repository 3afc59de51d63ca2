/*
 * Holds the pieces gathered during a booking as mutable fields. All fields are nullable except
 * offerDetailState, so a state can start empty and be filled in step by step; isComplete reports
 * when every nullable piece is set.
 */
package nl.calvino.mobile.android.booker.state

import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.mobile.android.booker.offer.detail.domain.OfferDetailState
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation

data class BookingState (
        var priceCalendarDayInformation: PriceCalendarDayInformation?,
        var offerInformation: OfferInformation?,
        var inBound: Boolean?,
        var dayPart: DayPart?,
        var offerDetailState: OfferDetailState,
        var orderUpdatePath: String?,
        var paymentMethods: MutableList<PaymentInformation>?,
        var orderInformation: OrderInformation?) {

    /**
     * Empty starting state: every nullable field is null and offerDetailState is a fresh
     * OfferDetailState built from two nulls, so isComplete returns false.
     */
    constructor () : this(null, null, null, null,
            OfferDetailState(null, null),
            null,
            null,
            null)

    /**
     * True only when all seven nullable fields are non-null; offerDetailState is not checked
     * because its declared type is non-null.
     */
    fun isComplete(): Boolean { return priceCalendarDayInformation != null &&
            offerInformation != null &&
            inBound != null &&
            dayPart != null &&
            orderUpdatePath != null &&
            paymentMethods != null &&
            orderInformation != null
    }

}
