/*
 * A button whose typeface comes from the button_font XML attribute: the integer is mapped to a
 * font file name and the typeface is fetched from FontCache. Only the constructors that receive
 * attributes apply it, so the one-argument constructor keeps the default typeface; the layout
 * editor skips the lookup.
 */
package nl.calvino.components.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import nl.calvino.components.R;
import nl.calvino.components.font.FontCache;
import nl.calvino.components.font.FontConverterUtil;

public class ButtonExtended extends AppCompatButton {
    public ButtonExtended(Context context) {
        super(context);
    }

    public ButtonExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(this, context, attrs);
    }

    public ButtonExtended(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(this, context, attrs);
    }

    private void setCustomFont(TextView textView, Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonExtended);
            // A missing attribute yields 0, which is passed to the converter like any other value.
            int type = typedArray.getInt(R.styleable.ButtonExtended_button_font, 0);
            String fontName = FontConverterUtil.INSTANCE.convertIntegerToFontFileName(type);
            textView.setTypeface(FontCache.INSTANCE.getTypeFace(context, fontName));
            //Recycle the typed array so it can be reused
            typedArray.recycle();
        }
    }
}
