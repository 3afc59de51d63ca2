/*
 * Shows a summary of the extra travel options in the stored request. Tapping it opens
 * TravelOptionsActivity with a slide-up animation. update() builds a comma-separated text from the
 * via location, the high-speed setting, the bicycle requirement and extra transfer time. It then
 * shows either the "add options" view or the "change options" view, depending on whether that text
 * is empty.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.api.client.util.Strings;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ViewPlanatripTraveloptionsBinding;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions.TravelOptionsActivity;
import nl.calvino.components.R;
import nl.calvino.components.interfaces.UpdateAbleObject;

/**
 * Displays the additional travel options.
 */
public class TravelOptionsView extends FrameLayout implements UpdateAbleObject {

    private ViewPlanatripTraveloptionsBinding binding;

    /**
     * Casts the context to Activity to override the transition, so this view must be hosted with
     * an Activity context.
     */
    private final View.OnClickListener onOpenTravelOptionsClickListener = view -> {
        getContext().startActivity(new Intent(getContext(), TravelOptionsActivity.class));
        ((Activity) getContext()).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing);
    };

    public TravelOptionsView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public TravelOptionsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewPlanatripTraveloptionsBinding.inflate(layoutInflater, this, true);
        // The click listener is on the whole inflated root, so any tap on the view opens the
        // options.
        binding.getRoot().setOnClickListener(onOpenTravelOptionsClickListener);

        if (!isInEditMode()) { // cannot edit value when running in UI editor
            update();
        }
    }

    @Override
    public void update() {
        final String extraOptionsText = createExtraOptionsText();
        // The two views are mutually exclusive: with no options set, only "add options" is shown;
        // otherwise only "change options" with the summary text.
        binding.addOptions.setVisibility(Strings.isNullOrEmpty(extraOptionsText) ? VISIBLE : GONE);
        binding.changeOptions.setVisibility(Strings.isNullOrEmpty(extraOptionsText) ? GONE : VISIBLE);
        binding.changeOptionsText.text(extraOptionsText);
    }

    /**
     * Example: via location "A", high-speed trains off, no bike, extra transfer time 5 gives "Via
     * A, <no high speeds text>, <transfer text> +5 min.". With all defaults, it gives "".
     */
    private String createExtraOptionsText() {
        final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        final StringBuilder extraOptionsText = new StringBuilder();
        if (travelRequest.getViaLocation() != null) {
            extraOptionsText.append("Via ").append(travelRequest.getViaLocation().getName());
        }
        // Listed when high-speed trains are turned off, because allowing them is treated as the
        // default.
        if (!travelRequest.isHighSpeedTrains()) {
            addSeperator(extraOptionsText);
            extraOptionsText.append(getContext().getString(R.string.journeyplanner_noHighSpeeds));
        }
        if (travelRequest.isBicycleCarriageRequired()) {
            addSeperator(extraOptionsText);
            extraOptionsText.append(getContext().getString(R.string.journeyplanner_bikeRequired));
        }
        // Any non-zero value is listed, with a "+" always prefixed before the number.
        if (travelRequest.getExtraTransferTime() != 0) {
            addSeperator(extraOptionsText);
            extraOptionsText.append(getContext().getString(R.string.journeyplanner_transfer)).append(" +").append(travelRequest.getExtraTransferTime()).append(" min.");
        }
        return extraOptionsText.toString();
    }

    /**
     * Adds ", " only when something is already written, so the first item never has a leading
     * separator.
     */
    private void addSeperator(final StringBuilder extraOptionsText) {
        if (!extraOptionsText.toString().isEmpty()) {
            extraOptionsText.append(", ");
        }
    }
}
