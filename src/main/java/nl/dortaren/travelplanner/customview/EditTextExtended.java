/*
 * An EditText that reads an integer font attribute from its XML attributes, turns it into a font
 * file name, and sets the typeface loaded through a shared font cache.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;
import nl.calvino.components.font.FontConverterUtil;

/**
 * Extended EditText view. This class makes it possible to set a custom font to
 * an EditText.
 */
public class EditTextExtended extends EditText {

    /**
     * Without an attribute set there is no font attribute to read, so this constructor keeps the
     * default typeface.
     */
    public EditTextExtended(final Context context) {
        super(context);
    }

    public EditTextExtended(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(this, context, attrs);
    }

    public EditTextExtended(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(this, context, attrs);
    }

    private void setCustomFont(final TextView textview, final Context context, final AttributeSet attrs) {
        // Skipped while rendering in the layout editor's preview.
        if (!isInEditMode()) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextExtended);

            // 0 is used when the attribute is absent.
            final int fontStyle = typedArray.getInt(R.styleable.EditTextExtended_edittext_font, 0);

            final String fontFile = FontConverterUtil.INSTANCE.convertIntegerToFontFileName(fontStyle);

            // A null file name leaves the current typeface in place.
            if (fontFile != null) {
                final Typeface tf = FontCache.INSTANCE.getTypeFace(context, fontFile);
                textview.setTypeface(tf);
            }
            // Recycling the typed array is required once the attributes have been read.
            typedArray.recycle();
        }
    }
}
