/*
 * The total price block of the offer detail screen. update takes a Model and writes its title,
 * price and traveler label into three text views. The title and price views are bound once in
 * init, while the traveler view is looked up on each update.
 */
package nl.calvino.components.booker.offer.detail

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.booker.helper.setTravelersLabel
import nl.calvino.components.textview.TextViewExtended

class OfferDetailPrice(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private lateinit var priceTextViewExtended: TextViewExtended
    private lateinit var titleTextViewExtended: TextViewExtended

    init {
        inflate(context, R.layout.view_booker_offer_detail_price, this)
        priceTextViewExtended = findViewById(R.id.totalPriceTV)
        titleTextViewExtended = findViewById(R.id.endPriceTitles)
    }

    fun update(model: Model) {
        // A null titleOverride falls back to the localized outward-journey total, while any
        // non-null value wins, even an empty one.
        titleTextViewExtended.text = model.titleOverride ?: context.getString(R.string.totaal_outward_journey)
        priceTextViewExtended.text = model.price
        // The label comes from setTravelersLabel, so a count of 1 shows the singular string and 3
        // shows the plural string formatted with 3.
        findViewById<TextViewExtended>(R.id.travelers).setTravelersLabel(model.numberOfTravelers)
    }

    /**
     * The price may be null, and it goes straight to the text view's setter with no fallback.
     */
    data class Model(val titleOverride: String?, val price: String?, val numberOfTravelers: Int)
}
