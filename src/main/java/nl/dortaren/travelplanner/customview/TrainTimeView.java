/*
 * Shows a formatted time together with an optional signed delay, colouring both by the sign of the
 * delay and by whether the trip is cancelled. At inflation, XML attributes set the text sizes, a
 * font and the colour for negative delays. update applies the data each time it is called and
 * reads the colour fields and the actual flag, so setTextColor and setActual take effect on the
 * next update rather than at once.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import hirondelle.date4j.DateTime;

import nl.dortaren.travelplanner.databinding.CustomTreintijdviewBinding;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;
import nl.calvino.components.font.FontConverterUtil;
import nl.calvino.guava.Optional;

public class TrainTimeView extends LinearLayout {

    /**
     * Colour resource id used for both texts when update gets vervallen as true.
     */
    private static final int VERVALLEN_TEXT_COLOR = R.color.cancelled;

    private CustomTreintijdviewBinding binding;
    /**
     * Holds a colour resource id, not a colour value: update passes it to ContextCompat.getColor,
     * so setTextColor must receive a resource id too.
     */
    private int NORMAL_TEXT_COLOR = R.color.ns_blue;
    private int negatieveVertragingTextColor;
    private int vertragingTextColor;
    private boolean actual = true;

    public TrainTimeView(final Context context) {
        super(context);
        createLayout(context, null);
    }

    public TrainTimeView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        createLayout(context, attrs);
    }

    private void createLayout(final Context context, @Nullable final AttributeSet attrs) {
        binding = CustomTreintijdviewBinding.inflate(LayoutInflater.from(context), this);

        // Both delay colours start from the same resource, and only the negative one can be
        // overridden by an attribute.
        vertragingTextColor = ContextCompat.getColor(context, R.color.ns_red);
        negatieveVertragingTextColor = ContextCompat.getColor(context, R.color.ns_red);
        if (!isInEditMode() && attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrainTimeView);
            final float tijdTextSize = a.getDimensionPixelSize(R.styleable.TrainTimeView_treintijd_tijd_textsize, ScreenDensityUtil.convertToPixels(16));
            binding.tijd.setTextSize(TypedValue.COMPLEX_UNIT_PX, tijdTextSize);

            final float vertragingTextSize = a.getDimensionPixelSize(R.styleable.TrainTimeView_treintijd_vertraging_textsize, ScreenDensityUtil.convertToPixels(14));
            binding.vertraging.setTextSize(TypedValue.COMPLEX_UNIT_PX, vertragingTextSize);

            negatieveVertragingTextColor = a.getColor(R.styleable.TrainTimeView_treintijd_negatieve_vertraging_color, negatieveVertragingTextColor);
            int fontNumber = a.getInt(R.styleable.TrainTimeView_treintijd_font, 0);

            final String fontName = FontConverterUtil.INSTANCE.convertIntegerToFontFileName(fontNumber);
            if (fontName != null) {
                binding.tijd.setTypeface(FontCache.INSTANCE.getTypeFace(context, fontName));
                binding.vertraging.setTypeface(FontCache.INSTANCE.getTypeFace(context, fontName));
            }

            a.recycle();
        }

        // getOrientation already reflects the XML orientation here, because the LinearLayout
        // constructor has applied the attributes; in vertical mode a negative top margin pulls the
        // delay text up towards the time.
        if (!isInEditMode() && getOrientation() == LinearLayout.VERTICAL) {
            final LinearLayout.LayoutParams params = (LayoutParams) binding.vertraging.getLayoutParams();
            params.setMargins(0, ScreenDensityUtil.convertToPixels(-4), 0, 0);
            binding.vertraging.setLayoutParams(params);
        }
    }

    public void update(final DateTime tijd, final Optional<Integer> vertraging, final boolean vervallen, final boolean isSelected) {
        // A null time leaves the previous text in place.
        if (tijd != null) {
            binding.tijd.setText(tijd.format("hh:mm"));
        }

        if (hasDelay(vertraging)) {
            binding.vertraging.setVisibility(VISIBLE);
            // Positive delays get a plus sign, and negative ones a space before their own minus: 5
            // gives "+5" and -3 gives " -3".
            binding.vertraging.setText(getSign(vertraging.get()) + vertraging.get());
            binding.vertraging.setTextColor(getVertragingTextColor(vertraging.get()));
        } else {
            binding.vertraging.setVisibility(GONE);
        }

        if (vervallen) {
            // The cancelled styling overrides the delay colour set just above.
            binding.tijd.setTextColor(ContextCompat.getColor(getContext(), VERVALLEN_TEXT_COLOR));
            binding.vertraging.setTextColor(ContextCompat.getColor(getContext(), VERVALLEN_TEXT_COLOR));
        } else {
            binding.tijd.setTextColor(ContextCompat.getColor(getContext(), this.NORMAL_TEXT_COLOR));
            if (hasDelay(vertraging)) {
                binding.vertraging.setTextColor(getVertragingTextColor(vertraging.get()));
            }
        }
    }

    public TrainTimeView setTextColor(final int color) {
        this.NORMAL_TEXT_COLOR = color;
        invalidate();

        return this;
    }

    /**
     * Changes the current text only, leaving the stored delay colours untouched, so the next
     * update with a delay recolours it.
     */
    public void setVertragingTextColor(final int vertragingTextColor) {
        binding.vertraging.setTextColor(vertragingTextColor);
    }

    private String getSign(final Integer vertraging) {
        return vertraging > 0 ? "+" : " ";
    }

    private boolean hasDelay(final Optional<Integer> vertragingOptional) {
        // A delay counts only when actual is true and the value is present and non-zero; zero
        // hides the delay text.
        return actual && vertragingOptional.isPresent() && vertragingOptional.get() != 0;
    }

    public void setVertragingTypeface(final Typeface typeface) {
        binding.vertraging.setTypeface(typeface);
    }

    public void setTijdTypeface(final Typeface typeface) {
        binding.tijd.setTypeface(typeface);
    }

    /**
     * Only the two child texts are silenced; the layout itself keeps its accessibility settings.
     */
    public TrainTimeView disableTalkback() {
        binding.tijd.setContentDescription("\u00a0");
        binding.vertraging.setContentDescription("\u00a0");
        binding.tijd.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.vertraging.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return this;
    }

    private int getVertragingTextColor(final int vertraging) {
        return vertraging < 0 ? negatieveVertragingTextColor : vertragingTextColor;
    }

    public TrainTimeView setActual(final boolean actual) {
        this.actual = actual;
        return this;
    }
}
