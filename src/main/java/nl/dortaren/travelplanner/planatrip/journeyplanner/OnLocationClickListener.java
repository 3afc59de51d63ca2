/*
 * Click listener that opens the station picker for a result, tagged with the caller's request
 * code. The picker can optionally be told to disable the current location option.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity;

public class OnLocationClickListener implements View.OnClickListener {
    private int requestCode;
    private Activity activity;
    /**
     * Stays false when the two-argument constructor is used, so the extra is then not sent at all.
     */
    private boolean disableCurrentLocation;

    public OnLocationClickListener(int requestCode, Activity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    public OnLocationClickListener(int requestCode, Activity activity, boolean disableCurrentLocation) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.disableCurrentLocation = disableCurrentLocation;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(InternationalApplication.getAppContext(), StationPickerActivity.class);
        // The request code is sent both as an extra and as the result code, so the picker can tell
        // which field it serves.
        intent.putExtra("requestCode", requestCode);
        if(disableCurrentLocation) {
            intent.putExtra("disable_current_location", true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
