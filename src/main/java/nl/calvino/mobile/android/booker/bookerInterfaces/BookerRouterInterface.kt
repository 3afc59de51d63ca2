/*
 * Navigation contract for the booking flow: it opens the price calendar, offer overview, offer
 * detail, order overview and payment method steps, and adds hooks for the header, trip summary and
 * fragment setup.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

import androidx.fragment.app.Fragment
import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.PaymentInformation

interface BookerRouterInterface {

    fun openOfferOverview(priceCalendarDayInformation: PriceCalendarDayInformation)

    /**
     * Both the update path and the inBound flag are passed along with the order being opened.
     */
    fun openOrderOverview(orderInformation: OrderInformation, orderUpdatePath: String, inBound: Boolean)

    fun openPriceCalendar()

    fun openOfferDetail(offerInformation: OfferInformation, inBound: Boolean, dayPart: DayPart)

    fun openPaymentMethod(orderInformation: OrderInformation, paymentMethods: List<PaymentInformation>)

    /**
     * All three texts default to null, so callers can pass any subset by name.
     */
    fun setHeader(departureText: String? = null, arrivalText: String? = null, toolbarTitle: String? = null)

    fun showTripSummary(show: Boolean)

    fun prepareFragment(fragment: Fragment, tag: String? = null)

    /**
     * Receives whether the expanded order overview is displayed, as a single boolean.
     */
    fun onExpandedOrderOverviewDisplayStateChanged(isDisplayed: Boolean)

}
