/*
 * Shows one journey message in a leg row of the booking detail screen. After inflation, a caller
 * passes a message to setDisruptionText. A disruption puts its title across two lines. Any other
 * message type puts the route on the first line and a from/till period, built by
 * createMaintenancePeriod, on the second. The update method from TripPartViewV4 leaves the view
 * unchanged.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartLegdisruptionBinding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailMessageInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.calvino.components.R
import nl.calvino.extensions.getToDate
import nl.calvino.extensions.toShortDateTimeString
import nl.calvino.external.JourneyMessageType

class LegDisruptionViewV4 : FrameLayout, TripPartViewV4 {

    private lateinit var binding: ViewTripdetailsTrippartLegdisruptionBinding

    override val view: View get() {
        return this
    }

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ViewTripdetailsTrippartLegdisruptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Joins the localised from and till labels with the given times and leaves out any part whose
     * time is empty. Start "10:00" and end "12:00" give "<from> 10:00 <till> 12:00", an empty
     * start gives "<till> 12:00", and both empty give an empty string.
     */
    private fun createMaintenancePeriod(start: String, end: String): String {
        val buffer = StringBuffer()
        if (start.isNotEmpty()) {
            buffer.append(context.getString(R.string.tripdetails_disruption_from))
            buffer.append(" ")
            buffer.append(start)
        }
        if (end.isNotEmpty()) {
            // The separating space is added only after a start part, so a till-only period has no
            // leading space.
            if (start.isNotEmpty()) buffer.append(" ")
            buffer.append(context.getString(R.string.tripdetails_disruption_till))
            buffer.append(" ")
            buffer.append(end)
        }
        return buffer.toString()
    }

    fun setDisruptionText(message: BookingDetailMessageInformation) {
        if (message.type == JourneyMessageType.DISRUPTION) {
            // Two lines give the title room, because the second line is removed from the layout in
            // this case.
            binding.firstLine.setLines(2)
            binding.secondLine.visibility = View.GONE
            binding.firstLine.text(message.title)
        } else {
            binding.firstLine.setLines(1)
            binding.secondLine.visibility = View.VISIBLE
            // A null route shows as an empty first line.
            binding.firstLine.text(message.route ?: "")
            binding.secondLine.text(
                createMaintenancePeriod(
                    message.periodStart.getToDate().toShortDateTimeString,
                    message.periodEnd.getToDate().toShortDateTimeString
                )
            )
        }
        binding.iconArrow.nsi.visibleOrGone(false)
    }

    override fun update(bookingDetailStopInformation: BookingDetailStopInformation) {
    }
}
