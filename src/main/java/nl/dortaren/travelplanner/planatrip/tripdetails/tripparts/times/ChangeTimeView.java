/*
 * Shows the two times at a change between legs: the arrival time of the given leg and the
 * departure time of the leg that follows it in the trip. A helper picks the colour of each time
 * from the cancellation state of both legs and from whether the change is possible. The
 * departure's delay text is recoloured when the next leg is cancelled.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import hirondelle.date4j.DateTime;

import java.util.Optional;

import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartChangetimesViewBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartsColorFactory;
import nl.calvino.components.R;

public final class ChangeTimeView extends RelativeLayout implements TripPartView {

    private ViewTripdetailsTrippartChangetimesViewBinding binding;

    public ChangeTimeView(final Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(@NonNull final Context context) {
        // The two-argument inflate attaches the generated layout directly to this RelativeLayout.
        binding = ViewTripdetailsTrippartChangetimesViewBinding.inflate(LayoutInflater.from(context), this);
        binding.aankomstTijd.disableTalkback();
        binding.vertrekTijd.disableTalkback();
    }

    @Override
    public void update(@NonNull final Leg leg, @NonNull final Trip trip, @NonNull final Optional<TravelRequest> travelRequest) {
        final DateTime aankomstTijd = leg.getPlannedArrivalDateTime();

        binding.aankomstTijd.setTextColor(getAankomstTijdColor(leg, trip));
        binding.aankomstTijd.update(aankomstTijd, leg.getArrivalDelayInMinutes(), leg.isCancelled(), false);

        // The get() call assumes that a next leg exists, so update needs a leg that is followed by
        // another leg in the trip.
        final Leg vertrekMetDeel = trip.getNextLeg(leg).get();
        final DateTime vertrekTijd = vertrekMetDeel.getPlannedDepartureDateTime();

        binding.vertrekTijd.setTextColor(getVertrekTijdColor(leg, vertrekMetDeel, trip));
        binding.vertrekTijd.update(vertrekTijd, vertrekMetDeel.getDepartureDelayInMinutes(), vertrekMetDeel.isCancelled(), false);
        if (getVertragingTextColor(vertrekMetDeel).isPresent()) {
            binding.vertrekTijd.setVertragingTextColor(ContextCompat.getColor(getContext(), getVertragingTextColor(vertrekMetDeel).get()));
        }
    }

    /**
     * Returns a colour resource id. It is cancelled when the leg is drawn as cancelled, ns_blue
     * when this leg runs but the next one is cancelled, and blueSecondary otherwise.
     */
    private int getAankomstTijdColor(final Leg leg, final Trip trip) {
        if (TripPartsColorFactory.drawCancelled(trip, leg)) {
            return R.color.cancelled;
        }

        if(trip.getNextLeg(leg).isPresent()) {
            if (trip.getNextLeg(leg).get().isCancelled() && !leg.isCancelled()) {
                return R.color.ns_blue;
            }
        }
        return R.color.blueSecondary;
    }

    private Optional<Integer> getVertragingTextColor(final Leg nextLeg) {
        if (nextLeg.isCancelled()) {
            return Optional.of(R.color.cancelled);
        }

        return Optional.empty();
    }

    /**
     * Returns blueDark only if all three conditions hold: the next leg is not cancelled, no
     * earlier change in the trip is marked impossible, and this leg's change possibility is
     * unknown or true. For example, changePossible present and false gives the cancelled colour.
     */
    private int getVertrekTijdColor(final Leg leg, final Leg nextLeg, final Trip trip) {
        if (!nextLeg.isCancelled() &&
                !trip.previousChangeNotPossible(leg) &&
                (!leg.getChangePossible().isPresent() || leg.getChangePossible().get())) {
            return R.color.blueDark;
        }

        return R.color.cancelled;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

}
