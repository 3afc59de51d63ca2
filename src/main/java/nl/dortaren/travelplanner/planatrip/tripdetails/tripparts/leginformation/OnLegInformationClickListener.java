/*
 * Click handler that opens the train details screen for a leg.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import hirondelle.date4j.DateTime;

import nl.dortaren.travelplanner.traindetails.TrainDetailsActivity;

public class OnLegInformationClickListener implements View.OnClickListener {

    private final Context context;
    private final String id;
    private final String[] uicCodes;
    private String trainNumber;
    private String departureStation;
    private DateTime date;

    public OnLegInformationClickListener(
            final Context context,
            final String trainNumber,
            final String departureStation,
            final DateTime date,
            final String id,
            final String[] uicCodes) {
        this.context = context;
        this.trainNumber = trainNumber;
        this.departureStation = departureStation;
        this.date = date;
        this.id = id;
        this.uicCodes = uicCodes;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(context, TrainDetailsActivity.class);
        // Only the id and the uicCodes array are put on the intent, under the keys "id" and
        // "uicCodes".
        intent.putExtra("id", id);
        intent.putExtra("uicCodes", uicCodes);
        context.startActivity(intent);
    }

}
