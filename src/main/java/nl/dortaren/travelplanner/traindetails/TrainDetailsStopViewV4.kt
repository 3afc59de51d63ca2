/*
 * Fills one inflated stop row from a stop item as soon as the view is built. The name and track
 * text are coloured by cancellation and track changes. Origin and destination use a heavier
 * typeface than intermediate stops. The separator depends on whether the stop has a departure
 * hour.
 */
package nl.dortaren.travelplanner.traindetails

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsStopBinding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformationOverviewItem
import nl.dortaren.travelplanner.util.ColorUtil
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.external.StopType

class TrainDetailsStopViewV4 @JvmOverloads constructor(context: Context, stopOverviewItem: BookingDetailStopInformationOverviewItem): FrameLayout(context) {

    /**
     * Declared before the init block so the layout is inflated, and attached to this frame, before
     * layout() reads it.
     */
    private val binding = ViewJourneydetailsStopBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layout(stopOverviewItem)
    }

    private fun layout(stopOverviewItem: BookingDetailStopInformationOverviewItem) = with(binding) {

        // Cancelled stops show the name in the cancelled color and others in dark blue.
        name.text(stopOverviewItem.name)
                .textColor(if (stopOverviewItem.isCancelled) R.color.cancelled else R.color.blueDark)

        track.setText(stopOverviewItem.track)

        if (stopOverviewItem.isCancelled) {
            track.setTextColor(ColorUtil.getColor(context, R.color.cancelled))
        }
        // The track-change check comes after the cancellation check, so a stop that is both
        // cancelled and changed shows its track in red.
        if (stopOverviewItem.trackChanged) {
            track.setTextColor(ColorUtil.getColor(context, R.color.ns_red))
        }
        val isOriginOrDestination = stopOverviewItem.type == StopType.ORIGIN || stopOverviewItem.type == StopType.DESTINATION
        val typeface = FontCache.getTypeFace(context, if (isOriginOrDestination) "Frutiger-LT-55-Roman.ttf" else "Frutiger-Light.ttf")
        name.typeface = typeface
        track.setTypeface(typeface)
        // The separator is shown only when a departure hour exists, so it is gone for a stop with
        // an empty departure hour.
        seperator.nsi.visibleOrGone(stopOverviewItem.departureHour.isNotEmpty())
    }
}
