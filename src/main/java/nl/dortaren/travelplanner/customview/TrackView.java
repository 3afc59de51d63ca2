/*
 * Shows a track label next to a value text, inflated through a binding, and keeps the view's
 * spoken description in step with the value. XML attributes set the text size, whether the label
 * is shown, and a font. Setters change the value, colour and typeface afterwards and return the
 * view for chaining. disableTalkback hides the whole view from accessibility and stops setText
 * from writing new descriptions.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.dortaren.travelplanner.databinding.CustomTrackBinding;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;
import nl.calvino.components.font.FontConverterUtil;

public class TrackView extends FrameLayout {

    private CustomTrackBinding binding;
    /**
     * Stays false when no attributes are read, although the attribute itself defaults to true; it
     * only affects the label when setText runs.
     */
    private boolean showText;
    private boolean disableTalkback;

    public TrackView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        createLayout(context, attrs);
    }

    private void createLayout(final Context context, final AttributeSet attrs) {
        binding = CustomTrackBinding.inflate(LayoutInflater.from(context), this, true);

        // In the layout editor, or without attributes, the text sizes and font from the layout are
        // kept.
        if (!isInEditMode() && attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrackView);

            final float textSize = a.getDimensionPixelSize(R.styleable.TrackView_trackview_textsize, ScreenDensityUtil.convertToPixels(14));

            showText = a.getBoolean(R.styleable.TrackView_trackview_showText, true);

            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.textTrack.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            int fontNumber = a.getInt(R.styleable.TrackView_trackview_font, 0);
            // When the mapping gives no name for the number, both texts keep their current
            // typeface.
            String fontName = FontConverterUtil.INSTANCE.convertIntegerToFontFileName(fontNumber);
            if (fontName != null) {
                binding.text.setTypeface(FontCache.INSTANCE.getTypeFace(context, fontName));
                binding.textTrack.setTypeface(FontCache.INSTANCE.getTypeFace(context, fontName));
            }

            a.recycle();
        }

        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public TrackView setText(final String value) {
        // A null value is shown as a question mark padded with spaces, and the same text goes into
        // the description below.
        binding.text.setText(value != null ? value : " ? ");
        binding.textTrack.setVisibility(showText ? VISIBLE : GONE);
        if (!disableTalkback) {
            final Context context = getContext();
            final String contentDescription = context.getString(R.string.tripdetails_track) + " " + (value != null ? value : " ? ");
            setContentDescription(contentDescription);
        }
        return this;
    }

    /**
     * Recolours only the value text, and only when isGeplandSpoor is false; otherwise its current
     * colour stays as it is until setTextColor is called.
     */
    public TrackView update(final String value, final boolean isGeplandSpoor, final int spoorWijzigingColor) {
        setText(value);

        if (!isGeplandSpoor) {
            binding.text.setTextColor(spoorWijzigingColor);
        }
        return this;
    }

    public TrackView setTypeface(final Typeface typeface) {
        binding.text.setTypeface(typeface);
        binding.textTrack.setTypeface(typeface);
        return this;
    }

    public TrackView setTextColor(final int color) {
        binding.text.setTextColor(color);
        binding.textTrack.setTextColor(color);
        return this;
    }

    /**
     * The non-breaking-space descriptions and the importance flags cover the container and both
     * texts; the flag keeps later setText calls from replacing the description.
     */
    public TrackView disableTalkback() {
        setContentDescription("\u00a0");
        binding.text.setContentDescription("\u00a0");
        binding.textTrack.setContentDescription("\u00a0");
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.text.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.textTrack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        disableTalkback = true;
        return this;
    }
}
