/*
 * Custom view showing the via station of the stored travel request, or a placeholder station label
 * when none is set, plus a delete button that clears it. update reads the request afresh each
 * time, so callers such as the options screen call it after they change the via location.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ViewPlanatripTraveloptionsViastationBinding;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.calvino.components.R;

public class TravelOptionsViaStationView extends FrameLayout {

    private ViewPlanatripTraveloptionsViastationBinding binding;

    public TravelOptionsViaStationView( final Context context ) {
        super( context );
        initLayout( context, null );
    }


    public TravelOptionsViaStationView( final Context context, final AttributeSet attrs ) {
        super( context, attrs );
        initLayout( context, attrs );
    }


    private void initLayout( final Context context, final AttributeSet attrs ) {
        // Passing true for attachToParent adds the inflated layout as a child of this FrameLayout.
        binding = ViewPlanatripTraveloptionsViastationBinding.inflate(LayoutInflater.from(context), this, true);
        binding.deleteButton.setOnClickListener((v) -> deleteVia());
        update();
    }

    private void deleteVia() {
        // The via location is cleared through doOnTravelRequest, and the label is reset directly
        // here instead of by calling update.
        TravelAdvicePreferences.doOnTravelRequest((rq) -> rq.setViaLocation(null));
       binding.viaStation.setText(R.string.journeyplanner_station);
    }
    public void update() {
        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        if (travelRequest.getViaLocation() != null) {
            binding.viaStation.setText(travelRequest.getViaLocation().getName());
        } else {
            binding.viaStation.setText(R.string.journeyplanner_station);
        }
    }
}
