/*
 * Fills the arrival and departure time widgets of one stop row from a stop item when the view is
 * built. Each time is updated only when its hour string is non-empty, passing its delay and the
 * cancelled flag. Both widgets get the same typeface for time and delay, heavier for origin and
 * destination. A row without a departure hour pushes the arrival time down with top padding.
 */
package nl.dortaren.travelplanner.traindetails

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsTimeV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformationOverviewItem
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.external.StopType

class TrainDetailsTimeViewV4 @JvmOverloads constructor(context: Context, stopOverviewItem: BookingDetailStopInformationOverviewItem,
) : FrameLayout(context) {

    /**
     * Declared before the init block so the binding exists when layout() runs.
     */
    private val binding = ViewJourneydetailsTimeV4Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        layout(stopOverviewItem)
    }

    private fun layout(stopOverviewItem: BookingDetailStopInformationOverviewItem) = with(binding) {
        // An empty arrival hour leaves the arrival widget as the layout inflated it. Only a
        // present arrival is given the secondary blue color before its update.
        if (stopOverviewItem.arrivalHour.isNotEmpty()) {
            arrivalTime.setTextColor(R.color.blueSecondary)
                    .update(stopOverviewItem.arrivalHour, stopOverviewItem.arrivalDelay, stopOverviewItem.isCancelled)
        }

        if (stopOverviewItem.departureHour.isNotEmpty()) {
            departureTime.update(stopOverviewItem.departureHour, stopOverviewItem.departureDelay, stopOverviewItem.isCancelled)
        }

        val isOriginOrDestination = stopOverviewItem.type == StopType.ORIGIN || stopOverviewItem.type == StopType.DESTINATION
        val fontName = if(isOriginOrDestination) "Frutiger-LT-55-Roman.ttf" else "Frutiger-Light.ttf"
        val typeface = FontCache.getTypeFace(context, fontName)
        // The fonts are applied to both widgets even when one of them was not updated.
        arrivalTime.setTijdTypeface(typeface)
        arrivalTime.setVertragingTypeface(typeface)
        departureTime.setTijdTypeface(typeface)
        departureTime.setVertragingTypeface(typeface)

        // With no departure hour, the arrival time sits alone, so 18 dp converted to pixels is
        // added above it. For example, at a density of 3 this is 54px.
        if (stopOverviewItem.departureHour.isEmpty()) {
            val paddingTopPx = ScreenDensityUtil.convertToPixels(18f)
            arrivalTime.setPadding(0, paddingTopPx, 0, 0)
        }
    }

    companion object {
        private const val TAG = "TrainDetailsTimeViewV4"
    }
}
