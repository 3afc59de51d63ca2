/*
 * Shows a single time for either the origin or the destination of a trip part, chosen once by
 * isDeparture in the constructor. A departure view reads the departure time and delay, and an
 * arrival view reads the arrival time and delay. Both are crossed out when the stop is cancelled
 * or its transfer is not possible. A positive delay gives the time view an extra top margin taken
 * from a dimension resource. An arrival view whose stop uses alternative transport is also
 * coloured red.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartOrigindestinationtimeV4Binding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.components.R

class OriginDestinationTimeViewV4(
    context: Context,
    private val isDeparture: Boolean,
) : RelativeLayout(context), TripPartViewV4 {

    override val view: View
        get() = this

    private lateinit var binding: ViewTripdetailsTrippartOrigindestinationtimeV4Binding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ViewTripdetailsTrippartOrigindestinationtimeV4Binding.inflate(
            LayoutInflater.from(context),
            this
        )
        binding.tijdview.disableTalkback()
    }

    override fun update(bookingDetailStopInformation: BookingDetailStopInformation) {
        val crossedOut = bookingDetailStopInformation.canceled || !bookingDetailStopInformation.transferPossible
        if (isDeparture) {
            // A delay of zero or less keeps the margin from the layout file; only a positive delay
            // changes it.
            if (bookingDetailStopInformation.departureDelayTime > 0) {
                (binding.tijdview.layoutParams as LayoutParams).let {
                    it.setMargins(
                        0,
                        resources.getDimensionPixelSize(R.dimen.reisdeel_tijdview_top_margin_vertraging),
                        0,
                        0
                    )
                    // The params are assigned back so the new margin is applied to the layout.
                    binding.tijdview.layoutParams = it
                }
            }

            binding.tijdview.update(
                bookingDetailStopInformation.departureDateString,
                bookingDetailStopInformation.departureDelayTime,
                crossedOut
            )
        } else {
            // The arrival branch uses the same margin rule, based on the arrival delay.
            if (bookingDetailStopInformation.arrivalDelay > 0) {
                (binding.tijdview.layoutParams as LayoutParams).let {
                    it.setMargins(
                        0,
                        resources.getDimensionPixelSize(R.dimen.reisdeel_tijdview_top_margin_vertraging),
                        0,
                        0
                    )
                    binding.tijdview.layoutParams = it
                }
            }

            binding.tijdview.update(
                bookingDetailStopInformation.arrivalDateString,
                bookingDetailStopInformation.arrivalDelay,
                crossedOut
            )
        }

        // This runs after tijdview.update, so this red is the last colour applied for arrivals
        // with alternative transport; departure views never get it.
        if (!isDeparture && bookingDetailStopInformation.alternativeTransport) {
            binding.tijdview.setTextColor(ColorUtil.getColor(context, R.color.ns_red))
        }
    }
}
