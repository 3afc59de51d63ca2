/*
 * Draws the change between a leg and the leg after it in a trip: this leg's arrival track, the
 * next leg's departure track, the change station's name, and a line with either the transfer time
 * or a notice. update hands the work to renderChange. renderChange first fills every field with
 * its normal value and then repaints some of them in the cancelled colour, so the later colour
 * calls win. The transfer line is filled by renderChangeTime only when neither leg is cancelled.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.change;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import hirondelle.date4j.DateTime;

import java.util.Optional;

import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartChangeBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.connections.ContentDescriptionHelper;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartsColorFactory;
import nl.dortaren.travelplanner.util.DelayFormatter;
import nl.calvino.components.R;

public final class TripChangeView extends FrameLayout implements TripPartView {

    private ViewTripdetailsTrippartChangeBinding binding;

    public TripChangeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TripChangeView(final Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * Both constructors call this, so the binding exists before update runs; the layout is
     * inflated into this FrameLayout as its child.
     */
    private void initLayout(final Context context) {
        binding = ViewTripdetailsTrippartChangeBinding
                .inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void update(Leg leg, Trip trip, Optional<TravelRequest> travelRequest) {
        // A change row does not need the travel request.
        renderChange(leg, trip);
    }

    private void renderChange(final Leg leg, final Trip trip) {
        final int cancelledColor = ContextCompat.getColor(getContext(), R.color.cancelled);
        // The leg must have a next leg in the trip. That leg's origin supplies the departure
        // track, while the station name comes from this leg's destination.
        OriginDestination origin = trip.getNextLeg(leg).get().getOrigin();
        OriginDestination destination = leg.getDestination();
        // The second argument is true when no actual track is known, only a planned one.
        binding.departureTrack.update(origin.getActualTrackIfExistsOtherwisePlanned(), !origin.getActualTrack().isPresent(), ContextCompat.getColor(getContext(), R.color.ns_red));
        binding.arrivalTrack.update(destination.getActualTrackIfExistsOtherwisePlanned(), !destination.getActualTrack().isPresent(), ContextCompat.getColor(getContext(), R.color.ns_red));

        binding.departureTrack.disableTalkback();
        binding.arrivalTrack.disableTalkback();

        binding.name.text(destination.getName());
        binding.name.setContentDescription(ContentDescriptionHelper.getContentDescription(leg, trip.getNextLeg(leg).get()));

        // A cancelled leg, or an earlier change that is not possible, greys the arrival side: the
        // arrival track and the station name.
        if (leg.isCancelled()) {
            binding.arrivalTrack.setTextColor(cancelledColor);
            binding.name.textColor(cancelledColor);
        }

        if (trip.previousChangeNotPossible(leg)) {
            binding.name.textColor(cancelledColor);
            binding.arrivalTrack.setTextColor(cancelledColor);
        }

        // When the next leg is cancelled, the final check leaves the transfer line unfilled, and
        // the name is centred vertically in its RelativeLayout.
        if (isNextLegCancelled(trip, leg)) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.name.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            binding.name.setLayoutParams(layoutParams);
        }

        // The departure track is greyed when the next leg is cancelled, when this change is
        // explicitly marked impossible, or when an earlier change failed. An absent change flag
        // counts as possible.
        if (isNextLegCancelled(trip, leg)
                || (leg.getChangePossible().isPresent() && !leg.getChangePossible().get())
                || trip.previousChangeNotPossible(leg)) {
            binding.departureTrack.setTextColor(cancelledColor);
        }

        if (trip.getNextLeg(leg).isPresent() && !leg.isCancelled() && !isNextLegCancelled(trip, leg)) {
            renderChangeTime(leg, destination.getActualTimeIfExistsOtherwisePlanned(), trip.getNextLeg(leg).get(), trip);
        }
    }

    /**
     * getNextLeg returns the library's own Optional type, not java.util.Optional; with no next leg
     * this returns false.
     */
    private boolean isNextLegCancelled(Trip trip, Leg leg) {
        nl.calvino.guava.Optional<Leg> nextLeg = trip.getNextLeg(leg);
        return nextLeg.isPresent() && nextLeg.get().isCancelled();
    }

    private void renderChangeTime(
            final Leg leg,
            final DateTime aankomstTijd,
            final Leg nextLeg,
            final Trip trip) {
        final int numMinutes;
        // An explicit false flag shows the not-possible notice in red and skips the time
        // calculation, so numMinutes is never assigned on this path.
        if (leg.getChangePossible().isPresent() && !leg.getChangePossible().get()) {
            binding.transferTime.setVisibility(VISIBLE);
            binding.transferTime.setText(R.string.tripdetails_transferNotPossible);
            binding.transferTime.textColor(ContextCompat.getColor(getContext(), R.color.ns_red));
        } else {
            // Computes whole minutes from arrival to the next departure, truncated. For example,
            // arrival 10:02:00 and departure 10:09:30 give 450 seconds, which becomes 7 minutes.
            numMinutes = (int) (aankomstTijd.numSecondsFrom(nextLeg.getDepartureTimeActualIfExistsOtherwisePlanned()) / 60);

            // Zero or negative minutes show the station label instead, and no content description
            // is set on that path.
            if (numMinutes > 0) {
                binding.transferTime.setVisibility(VISIBLE);
                binding.transferTime.setText(getResources()
                        .getString(R.string.tripdetails_transferTime, DelayFormatter.format(numMinutes)));
                binding.transferTime.textColor(ContextCompat.getColor(getContext(), R.color.ns_black));
                binding.transferTime.setContentDescription(getContext().getString(R.string.tripdetails_transferTime, DelayFormatter.formatLong(numMinutes)));
            } else {
                binding.transferTime.setVisibility(VISIBLE);
                binding.transferTime.setText(R.string.tripdetails_trainStation);
            }
        }
        // This runs after both branches, so the cancelled colour overrides the red or black chosen
        // above whenever the next leg counts as cancelled.
        if (TripPartsColorFactory.drawCancelled(trip, nextLeg)) {
            binding.transferTime.textColor(ContextCompat.getColor(getContext(), R.color.cancelled));
        }

    }

    @Override
    public View getView() {
        return this;
    }

}
