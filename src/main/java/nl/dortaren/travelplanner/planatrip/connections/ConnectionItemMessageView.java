/*
 * Shows a trip's status message as optional text and an optional icon, with a divider line beneath
 * them. update asks ConnectionItemMessageFactory for the message and sets the visibility of the
 * text and the icon from whether each resource is present. It fills in the content only when it is
 * shown. update assumes the factory returns a message, so the trip must be non-null with a status
 * the factory handles.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.databinding.ViewConnectionDisruptionBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.domain.travelplanner.TripStatus;
import nl.calvino.guava.Optional;

public class ConnectionItemMessageView extends FrameLayout {

    private ViewConnectionDisruptionBinding binding;

    public ConnectionItemMessageView(final Context context) {
        super(context);
        initLayout(context);
    }

    public ConnectionItemMessageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        binding = ViewConnectionDisruptionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void update(final Trip trip) {
        final Optional<ConnectionItemMessageEnum> messageEnumOptional = ConnectionItemMessageFactory.getMessage(trip);
        // Visibility is set on every update, so a reused view hides the text left over from a
        // previous trip.
        binding.text.setVisibility(messageEnumOptional.get().getTextResource().isPresent() ? View.VISIBLE : View.GONE);
        if (messageEnumOptional.get().getTextResource().isPresent()) {
            binding.text.setText(messageEnumOptional.get().getTextResource().get());
            // The message's color resource is resolved to a color value before it is passed on.
            binding.text.textColor(ContextCompat.getColor(getContext(), messageEnumOptional.get().getTextColor()));
        }
        binding.icon.setVisibility(messageEnumOptional.get().getIconDrawable().isPresent() ? View.VISIBLE : View.GONE);
        if (messageEnumOptional.get().getIconDrawable().isPresent()) {
            binding.icon.setImageResource(messageEnumOptional.get().getIconDrawable().get());
        }
        // The line is hidden for the same two statuses that
        // ConnectionItemColorFactory.useCancelledColor treats as cancelled.
        binding.line.setVisibility(trip.getStatus() == TripStatus.CANCELLED || trip.getStatus() == TripStatus.CHANGE_NOT_POSSIBLE ? View.GONE : View.VISIBLE);
    }
}
