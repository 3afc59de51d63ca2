package nl.calvino.components.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;
import nl.calvino.components.font.FontConverterUtil;

/**
 * TextView that applies a font chosen through the textview_font attribute.
 */
public class TextViewExtended extends AppCompatTextView {
    public TextViewExtended(Context context) {
        // Instances built in code keep the default typeface because no attributes are read here.
        super(context);
    }

    public TextViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public TextViewExtended(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // The layout editor preview skips the font lookup and shows the default typeface.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewExtended);
            // When the attribute is absent, font index 0 is used.
            int type = typedArray.getInt(R.styleable.TextViewExtended_textview_font, 0);
            updateFont(context, type);
            typedArray.recycle();
        }
    }

    /**
     * Switches to the font with the given index (see FontConverterUtil).
     */
    public void updateFont(Context context, int fontIndex) {
        String fontName = FontConverterUtil.INSTANCE.convertIntegerToFontFileName(fontIndex);
        setTypeface(FontCache.INSTANCE.getTypeFace(context, fontName));
    }

    /**
     * Sets the text and returns this view.
     */
    public TextViewExtended text(String text) {
        setText(text);
        return this;
    }
}
