/*
 * Builds the time cell for one stop, once in the constructor. It shows the planned arrival and
 * departure, each with its own delay in minutes and the cancelled state. Important stops use the
 * same heavier font as TrainDetailsStopView, so the time column matches the name column.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsTimeBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Stop;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;

public class TrainDetailsTimeView extends FrameLayout {

    private ViewJourneydetailsTimeBinding binding;

    public TrainDetailsTimeView(final Context context, Stop stop, boolean importantStop) {
        super(context);
        binding = ViewJourneydetailsTimeBinding.inflate((LayoutInflater.from(context)), this, true);
        layout(stop, importantStop);
    }

    private void layout(Stop stop, boolean importantStop) {
        // Arrival Time
        if (stop.getPlannedArrivalDateTime().isPresent()) {
            // The arrival is drawn in the secondary blue. It is skipped when no planned arrival
            // exists, as for a first stop, leaving the inflated defaults.
            binding.arrivalTime.setTextColor(R.color.blueSecondary).update(stop.getPlannedArrivalDateTime().get(),
                    stop.getArrivalDelayInMinutes(), stop.isCancelled(), false);
        }

        // Departure Time
        if (stop.getPlannedDepartureDateTime().isPresent()) {
            binding.departureTime.update(stop.getPlannedDepartureDateTime().get(), stop.getDepartureDelayInMinutes() ,stop.isCancelled(), false);
        }

        Typeface typeface;
        if (importantStop) {
            typeface = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-LT-55-Roman.ttf");
        } else {
            typeface = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-Light.ttf");
        }
        // Both the time and the delay text of each cell get the chosen typeface.
        binding.arrivalTime.setTijdTypeface(typeface);
        binding.arrivalTime.setVertragingTypeface(typeface);
        binding.departureTime.setTijdTypeface(typeface);
        binding.departureTime.setVertragingTypeface(typeface);

        // When a stop has no planned departure, the arrival time is pushed down by 18 dp,
        // converted to pixels.
        if (!stop.getPlannedDepartureDateTime().isPresent()) {
            binding.arrivalTime.setPadding(0, ScreenDensityUtil.convertToPixels(18.0F), 0, 0);
        }
    }
}
