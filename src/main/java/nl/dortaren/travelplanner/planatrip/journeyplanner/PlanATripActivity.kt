/*
 * Screen where the user sets up a journey: it shows the travel time and extra options and starts
 * the connection search. Every edit goes through the TravelRequest held by
 * TravelAdvicePreferences. Each handler reads it, changes one part, writes it back, then refreshes
 * the view showing that part. Picked times return through onDateTimeSelectedEvent, and
 * via-location picks return through onActivityResult. onResume refreshes both views, so changes
 * saved while the screen was hidden appear.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.bookerPlannerBase.BaseBookerPlannerActivity
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.customview.DateTimePicker
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest
import nl.dortaren.travelplanner.planatrip.connections.ConnectionsActivity
import nl.calvino.components.interfaces.UpdateAbleObject
import nl.calvino.guava.Optional

class PlanATripActivity : BaseBookerPlannerActivity(R.layout.activity_planatrip, "JourneyPlanner"), DateTimePicker.DateTimeListener {
    private lateinit var selectDateView: TravelTimeView
    private lateinit var optionsView: UpdateAbleObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plannerButton: Button = findViewById(R.id.plan)
        plannerButton.setOnClickListener { onPlanATripSearchButtonClick() }
        selectDateView = findViewById(R.id.plannerDate)
        selectDateView.resetTravelTimeIfNeeded()
        selectDateView.setOnClickListener { onClickDateViewSelection() }
        // The extras view is only known as an UpdateAbleObject, and the cast throws if the
        // layout's view does not implement it.
        optionsView = findViewById<View>(R.id.extraOptions) as UpdateAbleObject
    }

    override fun onResume() {
        super.onResume()
        optionsView.update()
        selectDateView.update()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing 0, 0 turns off the transition when an existing instance is brought back by the
        // flag set in getStartIntent.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled pick, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            val travelRequest: TravelRequest = TravelAdvicePreferences.getTravelRequest()
            // Request Station.VIA_LOCATION is the via-location pick. A missing extra or one that is not a Station
            // leaves the request unchanged.
            if (requestCode == Station.VIA_LOCATION) {
                val loc: Any? = data?.getSerializableExtra("location")
                if (loc is Station) {
                    travelRequest.setViaLocation(loc)
                    TravelAdvicePreferences.setTravelRequest(travelRequest)
                    optionsView.update()
                }
            }
        }
    }

    override fun onDateTimeSelectedEvent(selectedDateTimeEvent: DateTimePicker.DateTimeSelectedEvent) {
        val travelRequest: TravelRequest = TravelAdvicePreferences.getTravelRequest()
        // Both Optionals are unwrapped with get(), so the event must carry a time and an option.
        travelRequest.setTravelTime(selectedDateTimeEvent.getSelectedDateTime().get())
        // Only AANKOMST maps to ARRIVAL, and any other option, VERTREK included, becomes
        // DEPARTURE.
        travelRequest.setDepartureArrival(
            if (selectedDateTimeEvent.getOption().get() == DateTimePicker.Option.AANKOMST) DepartureArrival.ARRIVAL
            else DepartureArrival.DEPARTURE
        )
        TravelAdvicePreferences.setTravelRequest(travelRequest)
        selectDateView.update()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so the closing animation is suppressed too.
        overridePendingTransition(0, 0)
    }

    private fun onClickDateViewSelection() {
        val travelRequest: TravelRequest = TravelAdvicePreferences.getTravelRequest()
        // The picker opens on the saved time and on the option matching the saved choice, the
        // reverse of the mapping in onDateTimeSelectedEvent.
        val picker: DateTimePicker = DateTimePicker.newInstance(
            DateTimePicker.DEFAULT_TRAVEL_OPTIONS,
            Optional.of(
                if (travelRequest.getDepartureArrival() == DepartureArrival.ARRIVAL) DateTimePicker.Option.AANKOMST
                else DateTimePicker.Option.VERTREK
            ),
            Optional.of(travelRequest.getTravelTime())
        )
        // The activity itself is the listener, so the chosen value comes back into
        // onDateTimeSelectedEvent.
        picker.setDateTimeListener(this)
        picker.show(fragmentManager, "dateTimePicker")
    }

    private fun onPlanATripSearchButtonClick() {
        // The connections screen opens only when validation passes, and the intent carries no
        // extras.
        if (TravelRequestValidation.validate(this)) {
            startActivity(Intent(this, ConnectionsActivity::class.java))
        }
    }

    companion object {
        //Brings an existing instance to the front instead of starting a new one
        fun getStartIntent(context: Context): Intent {
            return Intent(context, PlanATripActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }
}
