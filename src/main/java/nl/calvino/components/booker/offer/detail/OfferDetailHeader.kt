/*
 * Shows a journey's departure and arrival station names and times in a header inflated from a
 * layout. The constructor inflates the layout and looks up the four labels. After that, assigning
 * offerHeaderInformation copies its fields into those labels.
 */
package nl.calvino.components.booker.offer.detail

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended

class OfferDetailHeader
constructor(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private lateinit var originDepartureTimeTextView: TextViewExtended
    private lateinit var destinationArrivalTimeTextView: TextViewExtended
    private lateinit var originNameTextView: TextViewExtended
    private lateinit var destinationNameTextView: TextViewExtended

    // The initializer sets the backing field directly without running the setter, so it cannot
    // touch the lateinit labels before init assigns them. Later assignments go through the setter.
    // A null value sets all four label texts to null.
    var offerHeaderInformation: OfferHeaderInformation? = null
        set(value) {
            originNameTextView.text = value?.departureStationName
            originDepartureTimeTextView.text = value?.departureHourString
            destinationNameTextView.text = value?.arrivalStationName
            destinationArrivalTimeTextView.text = value?.arrivalHourString
            field = value
        }

    // The layout must be inflated before findViewById can find the four labels.
    init {
        inflate(context, R.layout.view_booker_offer_detail_header, this)
        originDepartureTimeTextView = findViewById(R.id.originDepartureTime)
        destinationArrivalTimeTextView = findViewById(R.id.destinationArrivalTime)
        originNameTextView = findViewById(R.id.originName)
        destinationNameTextView = findViewById(R.id.destinationName)
    }
}
