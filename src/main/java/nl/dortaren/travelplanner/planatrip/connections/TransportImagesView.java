/*
 * Shows one row of transport logos for a trip, one ImageView per leg that has an image. It skips
 * walking and transfer legs, and bus categories are excluded from the factory lookup. Consecutive
 * duplicate logos are merged.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.guava.Optional;

public class TransportImagesView extends LinearLayout {
    private static final String TAG = "TransportImagesView";

    public TransportImagesView(final Context context) {
        super(context);
    }

    public TransportImagesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the row from scratch on each call, so repeated updates never stack images. The
     * previous id is only replaced when an image is added. Legs with no image therefore do not
     * break a run: legs A, walk, A show a single A.
     */
    public void update(final Trip trip, final boolean disabled) {
        removeAllViews();

        Optional<Integer> previousResourceId = Optional.absent();
        for (final Leg leg : trip.getLegs()) {
            Optional<Integer> currentResourceId = Optional.absent();
            if (!leg.isWalkingLeg() && !leg.isTransferLeg()) {
                // Passing the bus codes as exclusions makes bus legs give no image here, even
                // though the factory would otherwise return a bus icon.
                currentResourceId = TransportImageFactory.getImageResource(leg, "Bus", "Bsv", "FB");
            }
            // Skip consecutive legs that would show the same image
            if (currentResourceId.isPresent() && (!previousResourceId.isPresent() || !previousResourceId.get().equals(currentResourceId.get()))) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(currentResourceId.get());
                // A disabled trip dims every logo to 30% opacity instead of hiding it.
                imageView.setAlpha(disabled ? 0.3f : 1f);

				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only a right-hand margin is set, converted to pixels from 12, so the spacing
                // sits between logos and after the last one.
                layoutParams.setMargins(0, 0, ScreenDensityUtil.convertToPixels(12f), 0);
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
                previousResourceId = currentResourceId;
            }
        }
    }
}
