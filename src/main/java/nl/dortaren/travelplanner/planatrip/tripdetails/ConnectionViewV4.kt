/*
 * Shows booking leg information in a legs layout and a warning view inflated into this frame.
 * Either constructor inflates the binding before update can be called.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import nl.dortaren.travelplanner.databinding.ViewTripdetailsConnectionViewV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation

class ConnectionViewV4 : FrameLayout {
    private lateinit var binding: ViewTripdetailsConnectionViewV4Binding

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ViewTripdetailsConnectionViewV4Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun update(legList: List<BookingDetailLegInformation>) {
        // Each child gets its own new mutable copy, so neither can alter the caller's list or the
        // other's; an empty list gives empty copies.
        binding.reisDelenLayout.update(legList.toMutableList())
        binding.warningView.update(legList.toMutableList())
    }
}
