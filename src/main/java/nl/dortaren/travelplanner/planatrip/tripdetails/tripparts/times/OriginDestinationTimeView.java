/*
 * Shows one time for a leg, at either its origin or its destination, chosen once by the
 * constructor flag isVertrek. update picks the matching stop and takes the delay from the whole
 * trip rather than the leg: the trip's departure delay for the origin variant, its arrival delay
 * otherwise. renderTijd then draws the stop's planned time with that delay. Only the destination
 * variant shifts its time down when a delay is present and turns red for alternative transport.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.times;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import hirondelle.date4j.DateTime;

import java.util.Optional;

import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartOrigindestinationtimeBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.OriginDestination;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartsColorFactory;
import nl.calvino.components.R;

public final class OriginDestinationTimeView extends RelativeLayout implements TripPartView {

    private ViewTripdetailsTrippartOrigindestinationtimeBinding binding;
    /**
     * Fixed at construction; it decides both which stop and which delay every update uses.
     */
    private final boolean isVertrek;

    public OriginDestinationTimeView(final Context context, final boolean isVertrek) {
        super(context);
        this.isVertrek = isVertrek;
        initLayout(context);
    }

    private void initLayout(@NonNull final Context context) {
        binding = ViewTripdetailsTrippartOrigindestinationtimeBinding.inflate(LayoutInflater.from(context), this);
        binding.tijdview.disableTalkback();
    }

    @Override
    public void update(@NonNull final Leg reisDeel, @NonNull final Trip reisMogelijkheid, @NonNull final Optional<TravelRequest> reisVraag) {
        final OriginDestination bestemming = isVertrek ? reisDeel.getOrigin() : reisDeel.getDestination();

        final nl.calvino.guava.Optional<Integer> vertragingInMin;
        vertragingInMin = isVertrek ? reisMogelijkheid.getDepartureDelayInMinutes() : reisMogelijkheid.getArrivalDelayInMinutes();


        renderTijd(reisMogelijkheid, reisDeel, vertragingInMin, bestemming.getPlannedDateTime());

    }

    private void renderTijd(final Trip reisMogelijkheid, Leg reisDeel, final nl.calvino.guava.Optional<Integer> vertrageInMinuten, final DateTime vertrekTijd) {

        if (vertrageInMinuten.isPresent() && !isVertrek) {
            RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) binding.tijdview.getLayoutParams();
            // Sets the top margin to the delay-specific dimension and the other margins to zero;
            // only the destination variant with a delay reaches this.
            parameters.setMargins(0, getResources().getDimensionPixelSize(R.dimen.reisdeel_tijdview_top_margin_vertraging), 0, 0);
            binding.tijdview.setLayoutParams(parameters);
        }

        binding.tijdview.update(vertrekTijd, vertrageInMinuten, TripPartsColorFactory.drawCancelled(reisMogelijkheid, reisDeel), true);

        if (!isVertrek && reisDeel.isAlternativeTransport()) {
            // setTextColor returns the time view, so the chained update redraws the same time,
            // delay and cancelled state with the red colour resource.
            binding.tijdview.setTextColor(R.color.ns_red)
                    .update(vertrekTijd, vertrageInMinuten, TripPartsColorFactory.drawCancelled(reisMogelijkheid, reisDeel), true);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

}
