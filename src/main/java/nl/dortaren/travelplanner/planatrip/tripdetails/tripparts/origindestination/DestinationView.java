/*
 * Renders the destination stop of a leg: its name, its track and an accessibility description.
 * Both texts turn to the cancelled colour when TripPartsColorFactory says the leg should be drawn
 * as cancelled. All three constructors route into the same layout setup, so the view works whether
 * it is created in code or from XML attributes.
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

import java.util.Optional;

import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartDestinationBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.connections.ContentDescriptionHelper;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartsColorFactory;
import nl.calvino.components.R;

public final class DestinationView extends FrameLayout implements TripPartView {

    private ViewTripdetailsTrippartDestinationBinding binding;

    public DestinationView(final Context context) {
        super(context);
        initLayout(context);
    }

    public DestinationView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public DestinationView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(@NonNull final Context context) {
        binding = ViewTripdetailsTrippartDestinationBinding.inflate(LayoutInflater.from(context), this, true);
        // The track label is kept out of TalkBack; the content description that update sets on the
        // name is what describes this stop instead.
        binding.track.disableTalkback();
    }

    @Override
    public void update(@NonNull final Leg leg, @NonNull final Trip trip, @NonNull final Optional<TravelRequest> travelRequest) {
        final OriginDestination destination = leg.getDestination();

        // The false flag is the one difference from the matching call in OriginView, which passes
        // true for the origin.
        binding.name.setContentDescription(ContentDescriptionHelper.getContentDescription(leg, false));
        binding.name.text(destination.getName());
        // Shows the actual track when one is known, otherwise the planned one. The second argument
        // is true exactly when no actual track exists, and the red colour is passed along for the
        // track view to use.
        binding.track.update( destination.getActualTrackIfExistsOtherwisePlanned(),
                !destination.getActualTrack().isPresent(), ContextCompat.getColor(getContext(), R.color.ns_red));

        if (TripPartsColorFactory.drawCancelled(trip, leg)) {
            int cancel = ContextCompat.getColor(getContext(), R.color.cancelled);

            binding.name.textColor(cancel);
            binding.track.setTextColor(cancel);
        }

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

}
