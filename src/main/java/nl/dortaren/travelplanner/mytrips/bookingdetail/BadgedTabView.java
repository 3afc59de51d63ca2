/*
 * Shows a tab label that switches between two text colors and two typefaces depending on whether
 * the tab is selected. initLayout inflates the label and loads the default light and roman
 * typefaces from FontCache. setSelected applies whichever pair matches the state. setTextColors
 * and setTypeface store new values and then re-run setSelected with the current state, so the
 * change shows at once. Both setters return the view so calls can be chained.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.databinding.ViewMybookingsBadgetabBinding;
import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;

public class BadgedTabView extends FrameLayout {

    /**
     * Both color fields hold color resource ids rather than color values; setSelected resolves
     * them with ContextCompat.getColor each time it runs.
     */
    private int textColor = nl.calvino.components.R.color.blueSecondary;
    private int selectedTextColor = nl.calvino.components.R.color.blueDark;
    private Typeface typeface;
    private Typeface selectedTypeface;

    private ViewMybookingsBadgetabBinding binding;

    public BadgedTabView(final Context context) {
        super(context);
        initLayout(context);
    }

    public BadgedTabView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        // Passing true for attachToRoot adds the inflated layout as a child of this FrameLayout,
        // and the binding keeps references to its views.
        binding = ViewMybookingsBadgetabBinding.inflate(LayoutInflater.from(context), this, true);

        typeface = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-Light.ttf");
        selectedTypeface = FontCache.INSTANCE.getTypeFace(getContext(), "Frutiger-LT-55-Roman.ttf");
    }

    public BadgedTabView setText(int textResource) {
        binding.text.setText(textResource);
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.text.setTextColor(ContextCompat.getColor(getContext(), selected ? selectedTextColor : textColor));
        binding.text.setTypeface(selected ? selectedTypeface : typeface);
    }

    public BadgedTabView setTextColors(int selectedTextColor, int textColor) {
        this.selectedTextColor = selectedTextColor;
        this.textColor = textColor;
        // Re-applying the current selection state repaints the label with the new colors without
        // changing whether the tab is selected.
        setSelected(isSelected());
        return this;
    }

    public BadgedTabView setTypeface(Typeface selectedTypeface, Typeface typeface) {
        this.selectedTypeface = selectedTypeface;
        this.typeface = typeface;
        setSelected(isSelected());
        return this;
    }


}
