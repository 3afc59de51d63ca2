/*
 * Shows at most one trip message as a text with an icon, taken from an inflated binding. update
 * asks TripDetailsMessageFactory which message applies and hides the whole view when none does.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.databinding.ViewTripdetailsMessageViewBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.guava.Optional;

public class TripDetailsMessageView extends FrameLayout {

    private ViewTripdetailsMessageViewBinding binding;

    public TripDetailsMessageView(final Context context) {
        super(context);
        initLayout(context);
    }

    public TripDetailsMessageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        // Inflating with attachToParent true makes the layout's views children of this
        // FrameLayout. binding keeps them so update can reach them.
        binding = ViewTripdetailsMessageViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void update(final Trip trip) {
        final Optional<TripDetailsMessageEnum> message = TripDetailsMessageFactory.getMessage(trip);
        // When no message applies the view is GONE. The text and icon from a previous trip are
        // left as they were, only hidden.
        setVisibility(message.isPresent() ? VISIBLE : GONE);
        if (message.isPresent()) {
            binding.text.setText(message.get().getTextResource());
            binding.icon.setImageResource(message.get().getIconDrawable());
        }
    }
}
