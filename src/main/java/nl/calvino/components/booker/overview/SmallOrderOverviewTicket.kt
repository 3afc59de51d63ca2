/*
 * Collapsed order card with only a total price and a detail button; the caller supplies the price
 * text and the button's action.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.textview.TextViewExtended

class SmallOrderOverviewTicket : ConstraintLayout {

    constructor(context: Context) : super(context) { initLayout(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initLayout(context) }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_order_overview_ticket_small, this)
    }

    /**
     * Each call replaces the button's previous listener; the view opens nothing itself and only
     * invokes the callback.
     */
    fun setOnDetailClickListener(onDetailClickListener: () -> Unit) {
        findViewById<ButtonExtended>(R.id.btnShowDetail).setOnClickListener {
            onDetailClickListener()
        }
    }

    fun setPrice(totalPrice: String) {
        findViewById<TextViewExtended>(R.id.txtprice).text(totalPrice)
    }
}
