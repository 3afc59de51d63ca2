/*
 * Collapsible panel that shows one of three actions, chosen by the price response status: a price
 * with a booking button, a subscribe prompt, or a prompt to call. update first expands the panel
 * and then dispatches on the status. Each branch inflates its layout into this view only while no
 * query helper exists, then fills that layout through the helper. close collapses the panel and
 * clears the expanded flag, so the next update expands it again.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import java.text.NumberFormat
import java.util.Locale
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceOffer
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceResponse
import nl.calvino.utils.AnimUtil
import nl.calvino.utils.SuperAndroidQuery

class PriceSliderView : FrameLayout {

    // region Members

    private val phoneUrl = "tel:0123456789"

    /**
     * Used for AnimUtil to indicate we expanded.
     */
    private var isExpanded: Boolean = false

    /**
     * Query helper over the inflated layout. It stays null until the first branch inflates, and
     * later calls of any branch reuse it.
     */
    private var saq: SuperAndroidQuery? = null

    // endregion

    // region Constructor

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // endregion

    fun update(connectionPrice: PriceResponse, connectionOffer: PriceOffer) {
        openIfNeeded()
        // Statuses other than the three listed leave the content untouched, although the panel has
        // already been expanded above.
        when (connectionPrice.data.status) {
            "bookable" -> bookTicket(connectionPrice, connectionOffer)
            "not-bookable-yet" -> subscribe(connectionPrice)
            "not-bookable-ticketpickup" -> call()
        }
    }


    private fun bookTicket(connectionPrice: PriceResponse, connectionOffer: PriceOffer) {
        if (saq == null) {
            val view = View.inflate(context, R.layout.view_tripdetails_priceslider_book, this)
            saq = SuperAndroidQuery(view)
        }

        val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        // Forces two decimals in the default locale, so an amount of 12.5 shows as "€ 12.50" under
        // an English locale or "€ 12,50" under a Dutch one.
        numberFormat.minimumFractionDigits = 2
        saq!!.id(R.id.price).text("€ " + numberFormat.format(connectionOffer.salesPrice.amount))
        // Comfort class "1", compared without case, picks the first-class label; any other value
        // falls back to second class.
        saq!!.id(R.id.classe).text(
                if (connectionOffer.comfortClass.equals("1", ignoreCase = true))
                    R.string.prices_firstClassEnkeleReis
                else
                    R.string.prices_secondClassEnkeleReis
        )
        saq!!.id(R.id.bookNowButton).clicked(OnActionButtonClickedListener(context, connectionPrice.data.link, "OpenBookingWebpage"))
    }

    private fun subscribe(connectionPrice: PriceResponse) {
        if (saq == null) {
            val view = View.inflate(context, R.layout.view_tripdetails_priceslider_message, this)
            saq = SuperAndroidQuery(view)
        }
        saq!!.id(nl.nshispeed.R.id.text).text(R.string.prices_subscribeMessage)
        saq!!.id(R.id.actionButton)
                .text(R.string.prices_subscribe)
                .clicked(OnActionButtonClickedListener(context, connectionPrice.data.link, "OpenRegistrationWebpage"))
    }

    private fun call() {
        if (saq == null) {
            val view = View.inflate(context, R.layout.view_tripdetails_priceslider_message, this)
            saq = SuperAndroidQuery(view)
        }
        saq!!.id(nl.nshispeed.R.id.text).text(R.string.prices_callHelpdesk)
        saq!!.id(R.id.actionButton)
                .text(R.string.prices_call)
                .clicked(OnActionButtonClickedListener(context, phoneUrl, "CallServiceCenter"))
    }

    private fun openIfNeeded() {
        if (!isExpanded) {
            postDelayed({ AnimUtil.expand(this@PriceSliderView, 2) }, 100)
            // The flag is set before the delayed expand runs, so updates that arrive within the
            // 100 ms delay schedule no second expansion.
            isExpanded = true
        }
    }

    fun close() {
        AnimUtil.collapse(this@PriceSliderView)
        isExpanded = false
    }

}
