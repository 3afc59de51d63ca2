/*
 * Shows one icon for a trip leg and tints it by the leg's and the trip's state. update picks the
 * drawable first: the transfer icon, then the icon TransportImageFactory gives for the leg, then a
 * train icon as fallback. Only after that does it apply colours, so the cancellation tint set last
 * overwrites the alternative-transport tint.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.operator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Optional;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.databinding.ViewTripdetailsTrippartsTransportimageBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.domain.travelplanner.TripStatus;
import nl.dortaren.travelplanner.planatrip.connections.TransportImageFactory;
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartView;

public final class TripPartOperatorImageView extends FrameLayout implements TripPartView {

    /**
     * Binding for the inflated image layout; it is set once in the constructor and read by every
     * update call.
     */
    private ViewTripdetailsTrippartsTransportimageBinding binding;

    public TripPartOperatorImageView(@NonNull final Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(@NonNull final Context context) {
        // Inflates with attachToParent true, so the layout becomes a child of this FrameLayout and
        // getView can return this view itself.
        binding = ViewTripdetailsTrippartsTransportimageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void update(@NonNull final Leg leg, @NonNull final Trip trip, @NonNull final Optional<TravelRequest> travelRequest) {
        // A leg that carries transfer info always shows the transfer icon, whatever icon the
        // factory would pick for it.
        if (leg.getTransferInfo().isPresent()) {
            binding.image.setImageResource(R.drawable.ic_transfer);
        } else {
            nl.calvino.guava.Optional<Integer> imageResource = TransportImageFactory.getImageResource(leg);
            if (imageResource.isPresent()) {
                binding.image.setImageResource(imageResource.get());
            } else {
                binding.image.setImageResource(R.drawable.ic_train);
            }
        }
        if (leg.isAlternativeTransport()) {
            binding.image.setColor(ContextCompat.getColor(getContext(), nl.calvino.components.R.color.ns_red));
        }

        // This runs after the alternative-transport tint, so a trip with status CANCELLED or
        // CHANGE_NOT_POSSIBLE ends up in the cancelled colour even on an alternative-transport
        // leg.
        if (trip.getStatus() == TripStatus.CANCELLED || trip.getStatus() == TripStatus.CHANGE_NOT_POSSIBLE) {
            binding.image.setColor(ContextCompat.getColor(getContext(), nl.calvino.components.R.color.cancelled));
        }
    }

    @Override
    public View getView() {
        return this;
    }


}
