/*
 * Shows the single trip message for a set of legs as text plus an icon, and collapses the view
 * when there is no message. Both constructors inflate the binding, so it is ready before update is
 * called. Each update asks TripDetailsMessageFactoryV4 for the message and fills in its text and
 * drawable resources.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import nl.dortaren.travelplanner.databinding.ViewTripdetailsMessageViewBinding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation

class TripDetailsMessageViewV4: FrameLayout {

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    internal lateinit var binding: ViewTripdetailsMessageViewBinding

    private fun initLayout(context: Context) {
        // Passing true attaches the inflated layout as a child of this frame.
        binding = ViewTripdetailsMessageViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun update(bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>) {

        val message = TripDetailsMessageFactoryV4.getMessage(bookingDetailLegInformationList)

        // GONE, rather than INVISIBLE, frees the space this view takes in its parent when there is
        // no message.
        visibility = if (message.isPresent) { View.VISIBLE } else { View.GONE }

        // When there is no message, the text and icon keep their previous values, which is
        // harmless because the view is hidden.
        if (message.isPresent) {
            binding.text.setText(message.get().textResource)
            binding.icon.setImageResource(message.get().iconDrawable)
        }
    }

}
