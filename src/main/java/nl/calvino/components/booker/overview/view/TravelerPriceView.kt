/*
 * Shows one traveler's line in an order overview: passenger type title, price and, when present,
 * discount cards with a colored applied or not-applied label per card. The layout is inflated in
 * init, so its child views exist before bind is called. bind fills the two text fields and hands
 * the card list to showDiscountCards, which fills both card columns line by line so that names and
 * labels line up by index.
 */
package nl.calvino.components.booker.overview.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.OrderTravelerInformation
import nl.calvino.networking.order.utils.OrderTravelerInformationDiscountCard
import nl.calvino.utils.hide

class TravelerPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_order_overview_ticket_traveler_item, this)
    }

    fun bind(orderTravelerInformation: OrderTravelerInformation) {

        findViewById<TextViewExtended>(R.id.txtPassengerTypeTitle).text(orderTravelerInformation.passengerTypeTitle)
        // A missing price falls back to an empty string, so the field shows blank text.
        findViewById<TextViewExtended>(R.id.txtTravelerPrice).text(orderTravelerInformation.priceInformation ?: "")

        showDiscountCards(orderTravelerInformation.discountCards)
    }

    /**
     * Colors the whole resource string, from index 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE
     * leaves text inserted at either edge uncolored.
     */
    private fun getStringWithColor(textResource: Int, colorResource: Int): SpannableString {
        return SpannableString(resources.getString(textResource)).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorResource)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun showDiscountCards(discountCards: List<OrderTravelerInformationDiscountCard>) {
        if (discountCards.isEmpty()) {
            findViewById<View>(R.id.txtLoyaltyCard).hide()
            findViewById<View>(R.id.txtLoyaltyCardDescription).hide()
            return
        }
        // One name per line, for example two cards give "A\nB".
        findViewById<TextViewExtended>(R.id.txtLoyaltyCard).text = discountCards.joinToString("\n") { it.name }
        findViewById<TextViewExtended>(R.id.txtLoyaltyCardDescription).text = SpannableStringBuilder().apply {
            // joinTo appends each colored label into the builder with newline separators, so each
            // span and its color are kept; line i describes card i.
            discountCards.joinTo(this, "\n") {
                val textResource =
                    if (it.applied) R.string.booker_discount_card_applied else R.string.booker_discount_card_not_applied
                val colorResource = if (it.applied) R.color.ns_green else R.color.ns_dark_grey

                getStringWithColor(textResource, colorResource)
            }
        }
    }
}
