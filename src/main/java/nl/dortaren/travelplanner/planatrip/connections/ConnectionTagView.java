/*
 * Shows at most one tag on a connection: a supplement tag or a lowest-price tag. update hides both
 * first, then shows the supplement tag when the trip has a supplement. It considers the
 * lowest-price tag only when there is no supplement, so the two never appear together.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.databinding.ViewConnectionTagBinding;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

public class ConnectionTagView extends FrameLayout {

    private float lowestPrice;

    private ViewConnectionTagBinding binding;

    public ConnectionTagView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public ConnectionTagView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        // The two-argument inflate adds the layout to this view directly; there is no attachToRoot
        // choice.
        binding = ViewConnectionTagBinding.inflate(LayoutInflater.from(context), this);
    }

    public void update(final Trip trip) {
        // Both tags are reset first so a reused view does not keep the tag from its previous trip.
        binding.supplement.setVisibility(GONE);
        binding.lowestPrice.setVisibility(GONE);
        if (trip.hasSupplement()) {
            binding.supplement.setVisibility(VISIBLE);
        } else {
            if (isLowestPrice(trip)) {
                binding.lowestPrice.setVisibility(VISIBLE);
            }
        }
    }

    private boolean isLowestPrice(final Trip trip) {
        return false;
    }

    public void setLowestPrice(float lowestPrice) {
        this.lowestPrice = lowestPrice;
    }
}
