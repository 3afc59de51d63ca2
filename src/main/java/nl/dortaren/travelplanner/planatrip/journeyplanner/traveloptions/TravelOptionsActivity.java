/*
 * Screen for the journey planner's travel options, driven by a view binding with a close button
 * and a via-station row. Tapping the via row opens the station picker for a result. A Station
 * returned with RESULT_OK becomes the via location of the stored travel request, and the via row
 * is then redrawn. Closing by button or by back plays the same slide-down exit, and each resume
 * counts a screen view for tracking.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ActivityTraveloptionsBinding;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.R;

public class TravelOptionsActivity extends AbstractActivity {

    private ActivityTraveloptionsBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is kept in a field because onActivityResult later needs the via-station view
        // to redraw it.
        binding = ActivityTraveloptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // close button
        binding.close.setOnClickListener((v) -> {
                finish();
                // The transition is overridden right after finish, so the screen slides out
                // downward instead of using the default exit animation.
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
        });

        binding.viaStationView.setOnClickListener((v) -> {
            // Request code Station.VIA_LOCATION must match the check in onActivityResult, or the picked station is
            // ignored.
            startActivityForResult(new Intent(this, StationPickerActivity.class), Station.VIA_LOCATION);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "JourneyPlannerOptions");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == Station.VIA_LOCATION) {
                // The picker returns its station under the "location" extra; any value there that
                // is not a Station fails the instanceof check and is ignored.
                Serializable result = data.getSerializableExtra("location");

                if (result instanceof Station) {
                    Station viaStation = (Station) result;

                    TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
                    travelRequest.setViaLocation(viaStation);
                    TravelAdvicePreferences.setTravelRequest(travelRequest);
                    binding.viaStationView.update();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }
}
