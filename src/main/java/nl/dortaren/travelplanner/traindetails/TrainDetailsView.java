/*
 * Stop list for a journey, with one name row and one time row per Stop in parallel containers and
 * a single graphical line covering all stops. A stop counts as important when its UIC code is in
 * the given array. While building, it records the last stop in list order whose arrival is already
 * past, so the activity can scroll to it via getLastPassStopIndex.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import hirondelle.date4j.DateTime;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsJourneydetailsBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Stop;

public class TrainDetailsView extends FrameLayout {

    private static final String TAG = TrainDetailsView.class.getSimpleName();

    private List<Stop> stops;
    /**
     * The last stop in list order whose actual-or-planned arrival is before now. It stays null
     * when no stop has passed.
     */
    private Stop lastPassedStop;

    private ViewJourneydetailsJourneydetailsBinding binding;

    public TrainDetailsView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public TrainDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        binding = ViewJourneydetailsJourneydetailsBinding.inflate(LayoutInflater.from(context), this , true);
    }

    public void update(final List<Stop> stops, String[] uicCodes) {
        this.stops = stops;
        binding.header.setVisibility(VISIBLE);

        // All three containers are cleared first, so a repeated update replaces the rows instead
        // of adding to them.
        binding.stops.removeAllViews();
        binding.times.removeAllViews();
        binding.graphicalLine.removeAllViews();

        // "now" is taken once, so every stop is compared against the same moment.
        DateTime now = DateTime.now(TimeZone.getDefault());
        for (Stop stop : stops) {
            if (stop.getArrivalTimeActualIfExistsOtherwisePlanned().isPresent()
                    && stop.getArrivalTimeActualIfExistsOtherwisePlanned().get().lt(now)) {
                lastPassedStop = stop;
            }
            binding.stops.addView(new TrainDetailsStopView(getContext(), stop, isImportantStop(stop, uicCodes)));
            binding.times.addView(new TrainDetailsTimeView(getContext(), stop, isImportantStop(stop, uicCodes)));
        }

        binding.graphicalLine.addView(new GraphicalStopView(getContext(), stops, uicCodes));
    }

    public int getLastPassStopIndex() {
        // Returns a 1-based position. For example, if the third stop has passed, it returns 3. It
        // returns 0 before any update or when no stop has passed, because indexOf then gives -1.
        return stops == null ? 0 : stops.indexOf(lastPassedStop) + 1;
    }

    private boolean isImportantStop(Stop stop, String[] uicCodes) {
        // A null array marks no stop as important.
        return uicCodes != null && Arrays.asList(uicCodes).contains(stop.getUicCode());
    }
}
