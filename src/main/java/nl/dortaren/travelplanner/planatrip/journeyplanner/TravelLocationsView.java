/*
 * Shows the stored travel request's from and to locations in one of two layouts. The styled
 * attribute bookerView chooses the layout once, at construction. Exactly one of the two bindings
 * is inflated, and the other stays null. update() rereads the request from TravelAdvicePreferences
 * and refreshes whichever layout is active, so callers must call it after the stored request
 * changes.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ViewPlanatripLocationsBinding;
import nl.dortaren.travelplanner.databinding.ViewPlanatripLocationsBookerBinding;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.calvino.components.R;

/**
 * Displays the from and to location fields.
 */
public class TravelLocationsView extends FrameLayout {

    private ViewPlanatripLocationsBinding binding;
    private ViewPlanatripLocationsBookerBinding bindingBooker;

    /**
     * Set from the bookerView attribute before inflation. It decides which binding field is
     * non-null for the lifetime of the view.
     */
    private Boolean isBookerView;

    public TravelLocationsView(final Context context) {
        super(context);
        isBookerView = false;
        initLayout(context, null);
    }

    public TravelLocationsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        isBookerView = false;
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        // Must run before inflation, because the chosen binding depends on this flag.
        setIsBookerView(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (isBookerView){
            bindingBooker = ViewPlanatripLocationsBookerBinding.inflate(layoutInflater, this, true);
        } else {
            binding = ViewPlanatripLocationsBinding.inflate(layoutInflater, this, true);
        }

        if (!isInEditMode()) { // cannot edit value when running in UI editor
            update();
        }
    }

    /**
     * Returns this so that a caller can chain it after changing the stored request.
     */
    public TravelLocationsView update() {
        final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        if (isBookerView){
            updateBookerView(travelRequest);
        } else {
            updateView(travelRequest);
        }

        return this;
    }

    private void setIsBookerView(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TravelLocationsView, 0, 0);
        // Defaults to false when the attribute is not given, including the one-argument
        // constructor's null attrs, so the standard layout is used.
        isBookerView = styledAttributes.getBoolean(R.styleable.TravelLocationsView_bookerView, false);
        // TypedArray must be recycled after reading; the value has already been copied into the
        // field.
        styledAttributes.recycle();
    }

    /**
     * A null location shows the "select station" prompt in the not-selected colour and makes the
     * label visible. A set location shows its name in the selected colour.
     */
    private void updateBookerView(TravelRequest travelRequest) {
        if (travelRequest.getFromLocation() == null) {
            bindingBooker.fromLocation.setText(R.string.journeyplanner_selectStation);
            bindingBooker.fromLocation.textColor(ContextCompat.getColor(getContext(), R.color.nsi_blue_text_not_selected));
            bindingBooker.fromText.setText(R.string.journeyplanner_from);
            bindingBooker.fromText.setVisibility(VISIBLE);
        } else {
            bindingBooker.fromLocation.setText(travelRequest.getFromLocation().getName());
            bindingBooker.fromLocation.textColor(ContextCompat.getColor(getContext(), R.color.nsi_blue_text_selected));
        }
        if (travelRequest.getToLocation() == null) {
            bindingBooker.toLocation.setText(R.string.journeyplanner_selectStation);
            bindingBooker.toLocation.textColor(ContextCompat.getColor(getContext(), R.color.nsi_blue_text_not_selected));
            bindingBooker.toText.setText(R.string.journeyplanner_to);
            bindingBooker.toText.setVisibility(VISIBLE);
        } else {
            // Uses the chained text(...).textColor(...) form of the same custom text widget, which
            // is equivalent to the separate setText and textColor calls above.
            bindingBooker.toLocation.text(travelRequest.getToLocation().getName()).textColor(ContextCompat.getColor(getContext(), R.color.nsi_blue_text_selected));
            bindingBooker.toText.setText(R.string.journeyplanner_to);
        }
    }

    private void updateView(TravelRequest travelRequest) {
        // Update from
        binding.fromFlag.update(travelRequest.getFromLocation());
        if (travelRequest.getFromLocation() == null) {
            binding.fromLocation.setText(R.string.journeyplanner_selectStation);
            binding.fromLocation.textColor(ContextCompat.getColor(getContext(), R.color.blueSecondary));
            binding.fromText.setText(R.string.journeyplanner_from);
            binding.fromText.setVisibility(VISIBLE);
        } else {
            binding.fromLocation.setText(travelRequest.getFromLocation().getName());
            binding.fromLocation.textColor(ContextCompat.getColor(getContext(), R.color.ns_blue));
            binding.fromText.setText(R.string.journeyplanner_from);
            // The "from" label is hidden when the location is a Station and shown for any other
            // location type.
            binding.fromText.setVisibility(travelRequest.getFromLocation() instanceof Station ? GONE : VISIBLE);
        }
        // Update to
        binding.toFlag.update(travelRequest.getToLocation());
        if (travelRequest.getToLocation() == null) {
            binding.toLocation.setText(R.string.journeyplanner_selectStation);
            binding.toLocation.textColor(ContextCompat.getColor(getContext(), R.color.blueSecondary));
            binding.toText.setText(R.string.journeyplanner_to);
            binding.toText.setVisibility(VISIBLE);
        } else {
            binding.toLocation.setText(travelRequest.getToLocation().getName());
            binding.toLocation.textColor(ContextCompat.getColor(getContext(), R.color.ns_blue));
            binding.toText.setText(R.string.journeyplanner_to);
            binding.toText.setVisibility(travelRequest.getToLocation() instanceof Station ? GONE : VISIBLE);
        }
    }
}
