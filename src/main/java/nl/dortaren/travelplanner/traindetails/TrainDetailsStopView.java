/*
 * Builds one row of the stop list, showing the station name and track for a single Stop, once in
 * the constructor. Cancelled stops get the cancelled colour on both the name and the track. The
 * track prefers the departure track and falls back to the arrival track. Stops flagged as
 * important use the heavier font. A separator shows only when the stop has a planned departure.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsStopBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Stop;
import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;

public class TrainDetailsStopView extends FrameLayout {

    private ViewJourneydetailsStopBinding binding;

    public TrainDetailsStopView(final Context context, Stop stop, boolean importantStop) {
        super(context);
        binding = ViewJourneydetailsStopBinding.inflate(LayoutInflater.from(context),this, true);
        layout(stop, importantStop);
    }

    private void layout(Stop stop, boolean importantStop) {
        binding.name.text(stop.getName()).textColor(stop.isCancelled() ? R.color.cancelled : R.color.blueDark);

        // A stop with no departure track shows its arrival track instead. In both branches the
        // second flag is true when no actual departure track is known.
        if (stop.getDepartureTrackActualIfExistsOtherwisePlanned() == null) {
            binding.track.update(stop.getArrivalTrackActualIfExistsOtherwisePlanned(), !stop.getActualDepartureTrack().isPresent(),
                    ContextCompat.getColor(getContext(), R.color.ns_red));
        } else {
            binding.track.update(stop.getDepartureTrackActualIfExistsOtherwisePlanned(), !stop.getActualDepartureTrack().isPresent(),
                    ContextCompat.getColor(getContext(),R.color.ns_red));
        }

        // Applied after update, so the cancelled colour overrides any colour update set.
        if (stop.isCancelled()) {
            binding.track.setTextColor(ContextCompat.getColor(getContext(), R.color.cancelled));
        }

        if (importantStop) {
            Typeface bold = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-LT-55-Roman.ttf");
            binding.name.setTypeface(bold);
            binding.track.setTypeface(bold);
        } else {
            Typeface normal = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-Light.ttf");
            binding.name.setTypeface(normal);
            binding.track.setTypeface(normal);
        }

        // Stops without a planned departure, such as the final stop, get no separator.
        binding.seperator.setVisibility(stop.getPlannedDepartureDateTime().isPresent() ? VISIBLE : GONE);
    }
}
