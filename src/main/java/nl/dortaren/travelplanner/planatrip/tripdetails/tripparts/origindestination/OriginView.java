/*
 * Renders the origin stop of a leg: its name, its track and an accessibility description. Both
 * texts use the cancelled colour when TripPartsColorFactory reports the leg as cancelled. Unlike
 * DestinationView, it does not implement TripPartView, so callers invoke update(Leg, Trip)
 * directly and pass no travel request.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.origindestination;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrainpartOriginBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.connections.ContentDescriptionHelper;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartsColorFactory;
import nl.calvino.components.R;

public final class OriginView extends FrameLayout {

    private ViewTripdetailsTrainpartOriginBinding binding;

    public OriginView(final Context context) {
        super(context);
        initLayout(context);
    }

    public OriginView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public OriginView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(@NonNull final Context context) {
        binding = ViewTripdetailsTrainpartOriginBinding.inflate(LayoutInflater.from(context), this, true);
        binding.track.disableTalkback();
    }

    public void update(@NonNull final Leg reisDeel, @NonNull final Trip trip) {
        final OriginDestination origin = reisDeel.getOrigin();

        // Passing true here, where DestinationView passes false, is the one difference between the
        // two content-description calls.
        binding.name.setContentDescription(ContentDescriptionHelper.getContentDescription(reisDeel, true));
        binding.name.setText(origin.getName());
        // The track shown is the actual one if present, otherwise the planned one; the flag is
        // true only when the actual track is missing.
        binding.track.update(origin.getActualTrackIfExistsOtherwisePlanned(), !origin.getActualTrack().isPresent(), ContextCompat.getColor(getContext(), R.color.ns_red));

        // Colours change only when the leg is drawn as cancelled; otherwise update leaves the text
        // colours untouched.
        if (TripPartsColorFactory.drawCancelled(trip, reisDeel)) {
            int cancel = ContextCompat.getColor(getContext(), R.color.cancelled);

            binding.name.textColor(cancel);
            binding.track.setTextColor(cancel);
        }
    }

    @NonNull
    public View getView() {
        return this;
    }

}
