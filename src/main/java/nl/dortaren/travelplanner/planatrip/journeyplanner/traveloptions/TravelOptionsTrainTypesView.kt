/*
 * Inflates a layout holding two switches into this frame, sets them from the stored travel
 * request, and writes each later toggle back to that stored request before counting an analytics
 * event. Both constructors route through initLayout, so this happens once at construction. The
 * stored request in TravelAdvicePreferences is the only state shared with the rest of the app.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.SwitchCompat

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.extensions.toLong
import nl.calvino.extensions.toOnOffString

class TravelOptionsTrainTypesView : FrameLayout {
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        val view = View.inflate(context, R.layout.view_planatrip_traveloptions_extraoptions, this)
        // Read once here for the switches' initial states. Each listener reads the stored request
        // afresh when it changes it, so it keeps what else was stored meanwhile (via, transfer time).
        val travelRequest = TravelAdvicePreferences.getTravelRequest()
        val highSpeedTrains = view.findViewById<SwitchCompat>(R.id.highSpeedTrainSwitch)
        val bicycleCarriageRequired = view.findViewById<SwitchCompat>(R.id.bicycleCarriageRequired)

        // Initial states are set before any listener is attached, so these assignments neither
        // write preferences nor count events.
        highSpeedTrains.isChecked = travelRequest.isHighSpeedTrains
        bicycleCarriageRequired.isChecked = travelRequest.isBicycleCarriageRequired

        highSpeedTrains.setOnCheckedChangeListener { _, isChecked ->
            TravelAdvicePreferences.doOnTravelRequest { it.isHighSpeedTrains = isChecked }
            // The event label joins the option name with the on/off string of the new state, and
            // the value is that state converted with toLong.
            TrackerUtil.countEvent(
                "JourneyPlannerOptions",
                "HighSpeedTrains",
                "HighSpeedTrains-${isChecked.toOnOffString}",
                isChecked.toLong
            )
        }
        bicycleCarriageRequired.setOnCheckedChangeListener { _, isChecked ->
            TravelAdvicePreferences.doOnTravelRequest { it.isBicycleCarriageRequired = isChecked }
            TrackerUtil.countEvent(
                "JourneyPlannerOptions",
                "BicycleCarriageRequired",
                "BicycleCarriageRequired-${isChecked.toOnOffString}",
                isChecked.toLong
            )
        }
    }
}
