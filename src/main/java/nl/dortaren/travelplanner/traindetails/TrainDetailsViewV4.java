/*
 * Stop list for booking data. Only items of station type get a name row and a time row, while the
 * graphical line receives the full list. Each update clears all three containers before rebuilding
 * them.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsJourneydetailsBinding;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformationOverviewItem;
import nl.calvino.external.LocationType;

public class TrainDetailsViewV4 extends FrameLayout {

    private ViewJourneydetailsJourneydetailsBinding binding;

    public TrainDetailsViewV4(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public TrainDetailsViewV4(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        binding = ViewJourneydetailsJourneydetailsBinding.inflate(LayoutInflater.from(context), this , true);
    }


    public void update(final List<BookingDetailStopInformationOverviewItem> stops) {
        binding.header.setVisibility(VISIBLE);

        binding.stops.removeAllViews();
        binding.times.removeAllViews();
        binding.graphicalLine.removeAllViews();

        for (BookingDetailStopInformationOverviewItem stop : stops) {
            // Items that are not stations get no rows, although they stay in the list passed to
            // the graphical line below.
            if(stop.getStationType() != LocationType.STATION){
                continue;
            }
            binding.stops.addView(new TrainDetailsStopViewV4(getContext(), stop));
            binding.times.addView(new TrainDetailsTimeViewV4(getContext(), stop));
        }

        // Receives the unfiltered list, including the items skipped above.
        binding.graphicalLine.addView(new GraphicalStopViewV4(getContext(), stops));
    }
}
