/*
 * Handles a tap on a bookable day cell. For PLANATRIP it returns the day to the calling activity
 * as a result and closes the calendar; otherwise it opens FareCalendarConnectionsActivity for that
 * day. Both paths send the day under the "fareIndicator" extra.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;

public class OnFareCalendarDayClickListener implements View.OnClickListener {

    private final FarePriceIndicator farePriceIndicator;
    private Activity context;
    private final Destination destination;

    public enum Destination {
        PLANATRIP, CONNECTIONS;
    }

    public OnFareCalendarDayClickListener(final Context context, final FarePriceIndicator farePriceIndicator, final Destination destination) {
        // The context must be an Activity, since setResult, finish and startActivity are called on
        // it; any other context throws ClassCastException here.
        this.context = (Activity) context;
        this.farePriceIndicator = farePriceIndicator;
        this.destination = destination;
    }

    @Override
    public void onClick(final View v) {
        if(destination == Destination.PLANATRIP) {
            final Intent returnIntent = new Intent();
            returnIntent.putExtra("fareIndicator", farePriceIndicator);
            context.setResult(Activity.RESULT_OK, returnIntent);
            // finish closes the calendar so the caller receives RESULT_OK with the chosen day.
            context.finish();
        }else{
            final Intent previousFareCalendarIntent = new Intent(context, FareCalendarConnectionsActivity.class);
            previousFareCalendarIntent.putExtra("fareIndicator", farePriceIndicator);
            context.startActivity(previousFareCalendarIntent);
        }
    }
}
