/*
 * The continue footer of the offer detail screen. It inflates its layout, binds the single-trip
 * and return buttons, disables the return button at construction and gives callers a click hook
 * for the single button only.
 */
package nl.calvino.components.booker.offer.detail

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.buttons.ButtonExtended

class OfferDetailContinue(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private lateinit var planSingleButtonExtended: ButtonExtended
    private lateinit var planReturnButtonExtended: ButtonExtended

    init {
        inflate(context, R.layout.view_booker_offer_detail_continue, this)
        planReturnButtonExtended = findViewById(R.id.planReturn)
        planSingleButtonExtended = findViewById(R.id.planSingle)

        // Nothing in this class re-enables the return button or gives it a listener.
        planReturnButtonExtended.isEnabled = false
    }

    fun setOnPlanSingleListener(onClick: () -> Unit) {
        // Each call replaces the previous click listener, so only the most recent callback runs.
        planSingleButtonExtended.setOnClickListener { onClick() }
    }
}
