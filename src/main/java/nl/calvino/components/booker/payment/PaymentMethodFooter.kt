/*
 * Footer holding the proceed button; it inflates its layout into itself. Both constructors run
 * initLayout, so the button exists before setPrice or setOnButtonClick is called.
 */
package nl.calvino.components.booker.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.buttons.MultipleFontButtonExtended

class PaymentMethodFooter : ConstraintLayout {
    private lateinit var btnProceed: MultipleFontButtonExtended

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_order_overview_tab_second_page, this)
        btnProceed = findViewById(R.id.btnProceed)
    }

    /**
     * The given price text is formatted into the payment_pay_price string, and the result becomes
     * the button label.
     */
    fun setPrice(priceInformation: String) {
        context.getString(R.string.payment_pay_price, priceInformation).also {
            btnProceed.text(it)
        }
    }

    fun setOnButtonClick(onClick: () -> Unit) {
        // A view keeps one click listener, so each call replaces the previous action.
        btnProceed.setOnClickListener {
            onClick()
        }
    }
}
