/*
 * Price summary block: it inflates its layout once at construction, then copies an order's total
 * price and a traveler-count label into its two text views.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.booker.helper.setTravelersLabel
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.OrderInformation

class OrderOverviewTotalPrice : ConstraintLayout {
    constructor(context: Context) : super(context) { initLayout(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initLayout(context) }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_order_overview_total_price, this)
    }

    /**
     * The price string is shown as given; the label gets only the count, so three travelers pass 3
     * to setTravelersLabel.
     */
    fun setOrderInformation(orderInformation: OrderInformation) {
        findViewById<TextViewExtended>(R.id.totalPrice).text(orderInformation.totalPrice)
        findViewById<TextViewExtended>(R.id.travelersLabel).setTravelersLabel(orderInformation.travelers.size)
    }
}
