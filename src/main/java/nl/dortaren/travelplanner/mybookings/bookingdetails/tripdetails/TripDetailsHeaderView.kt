/*
 * Header that shows the transfer count, the formatted duration, the destination, the departure and
 * arrival hours and the travel date for one trip. The layout is inflated once in init, and every
 * later write goes through the SuperAndroidQuery wrapper around it.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.util.DelayFormatter
import nl.calvino.extensions.toDayString
import nl.calvino.extensions.toHourString
import nl.calvino.utils.SuperAndroidQuery

class TripDetailsHeaderView : FrameLayout {
    private var saq: SuperAndroidQuery? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflating with this as the root attaches the layout to this view, so saq can find the
        // child ids below it.
        saq = SuperAndroidQuery(inflate(context, R.layout.view_mybookings_tripdetails_header, this))
    }

    fun update(tripDetailHeaderData: TripDetailHeaderData) {
        saq!!.id(R.id.transfers).text(tripDetailHeaderData.transfers.toString())
        saq!!.id(R.id.duration).text(DelayFormatter.format(tripDetailHeaderData.duration).toString())
        saq!!.id(R.id.destination).text(tripDetailHeaderData.destinationName)
        saq!!.id(R.id.departureTime).text(tripDetailHeaderData.departureTime.toHourString)
        saq!!.id(R.id.arrivalTime).text(tripDetailHeaderData.arrivalTime.toHourString)
        // The date comes from the departure time; the arrival day is not shown on its own.
        saq!!.id(R.id.date).text(tripDetailHeaderData.departureTime.toDayString)
    }
}
