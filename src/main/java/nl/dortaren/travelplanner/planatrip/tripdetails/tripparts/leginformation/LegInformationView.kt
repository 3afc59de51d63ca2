/*
 * Renders one leg of a planned trip as a row: a first line of text, the train attributes,
 * cancelled colouring and a tap target. The update method fills all of these from the leg and
 * trip. Walking and transfer legs get distance text, and other legs get their product's name. Ride
 * legs get a listener that opens leg details. A leg with transfer information then has that
 * listener replaced by one that opens the transfer, since a view keeps only its last click
 * listener.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import java.util.Optional
import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartLeginformationBinding
import nl.dortaren.travelplanner.domain.travelplanner.Leg
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartsColorFactory
import nl.calvino.components.R
import nl.calvino.utils.hide
import nl.calvino.utils.show

class LegInformationView : FrameLayout, TripPartView {

    private lateinit var binding: ViewTripdetailsTrippartLeginformationBinding

    /**
     * Created in initLayout before inflation; getFirstLineText uses it for walking and transfer
     * legs.
     */
    private lateinit var distanceFormatter: DistanceFormatter

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        distanceFormatter = DistanceFormatter(context)

        binding = ViewTripdetailsTrippartLeginformationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.firstLine.setStrikeThroughColor(ContextCompat.getColor(context, R.color.ns_red))
    }

    override fun update(leg: Leg, trip: Trip, travelRequest: Optional<TravelRequest>) {
        binding.firstLine.text = getFirstLineText(leg)
        binding.trainAttributes.update(leg, TripPartsColorFactory.drawCancelled(trip, leg), true)
        // Walking and transfer legs carry only the distance text, so the second line is hidden.
        if (leg.isWalkingLeg || leg.isTransferLeg) {
            binding.secondLine.hide()
        }

        if (TripPartsColorFactory.drawCancelled(trip, leg)) {
            val color = ContextCompat.getColor(context, R.color.cancelled)
            binding.firstLine.setTextColor(color)
            binding.secondLine.textColor(color)
        }

        if (!leg.isWalkingLeg && !leg.isTransferLeg) {
            binding.arrow.show()
            // The origin's UIC code goes in twice: once with its planned time as the departure
            // point, and once paired with the destination code as the leg's two stations.
            setOnClickListener(
                OnLegInformationClickListener(
                    context,
                    leg.trainNumber,
                    leg.origin.uicCode,
                    leg.origin.plannedDateTime,
                    leg.journeyDetailRef,
                    arrayOf(
                        leg.origin.uicCode,
                        leg.destination.uicCode
                    )
                )
            )
        }

        if (leg.transferInfo.isPresent) {
            binding.arrow.show()
            binding.info.show()
            setOnClickListener(
                OnLegInformationTransferClickListener(
                    context,
                    leg.transferInfo.get()
                )
            )
        }
    }


    /**
     * Picks the row title. Walking and transfer legs get distance text, and a leg with no product
     * gets an empty string. Regular transport uses the display name when it is present. Otherwise
     * the available name parts are joined with spaces, so long name "Intercity", short name "IC"
     * and number "123" give "Intercity IC 123". Alternative transport uses the operator name in
     * place of the long name. Missing parts are skipped, so a null number leaves a trailing space.
     */
    private fun getFirstLineText(leg: Leg): String {
        if (leg.isWalkingLeg || leg.isTransferLeg) {
            return distanceFormatter.format(leg)
        }
        val product = leg.product ?: return ""
        if (!leg.isAlternativeTransport && product.displayName.isPresent) {
            return product.displayName.get()
        }
        return StringBuilder().apply {
            (if (leg.isAlternativeTransport) product.operatorName else product.longCategoryName)?.let {
                append(it)
                append(" ")
            }

            product.shortCategoryName?.let {
                append(it)
                append(" ")
            }
            product.number?.let { append(it) }
        }.toString()
    }

    override fun getView(): View {
        return this
    }
}
