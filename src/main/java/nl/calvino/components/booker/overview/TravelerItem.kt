/*
 * Row view for one traveler: after inflating, it caches its four text views and hides the two
 * loyalty-card fields, then setTravelerInformation fills the passenger-type title and, when
 * present, the price.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.OrderTravelerInformation

class TravelerItem : ConstraintLayout {

    private lateinit var txtLoyaltyCard: TextViewExtended
    private lateinit var txtLoyaltyCardDescription: TextViewExtended
    private lateinit var txtPassengerTypeTitle: TextViewExtended
    private lateinit var txtTravelerPrice: TextViewExtended

    constructor(context: Context) : super(context) { initLayout(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initLayout(context) }

    /**
     * The lateinit fields are assigned only here, and both constructors call this, so they are set
     * before setTravelerInformation can read them.
     */
    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_order_overview_ticket_traveler_item, this)

        txtLoyaltyCard = findViewById(R.id.txtLoyaltyCard)
        txtLoyaltyCardDescription = findViewById(R.id.txtLoyaltyCardDescription)
        txtPassengerTypeTitle = findViewById(R.id.txtPassengerTypeTitle)
        txtTravelerPrice = findViewById(R.id.txtTravelerPrice)

        // INVISIBLE hides the loyalty fields but keeps their space in the layout, unlike GONE.
        txtLoyaltyCard.visibility = View.INVISIBLE
        txtLoyaltyCardDescription.visibility = View.INVISIBLE
    }

    fun setTravelerInformation(orderTravelerInformation: OrderTravelerInformation) {

        txtLoyaltyCard.text("")
        txtLoyaltyCardDescription.text("")

        txtPassengerTypeTitle.text(orderTravelerInformation.passengerTypeTitle)
        // A null priceInformation leaves the price text unchanged, so a later call without a price
        // keeps the price from the earlier call.
        orderTravelerInformation.priceInformation?.let { priceInformation ->
            txtTravelerPrice.text(priceInformation)
        }
    }
}
