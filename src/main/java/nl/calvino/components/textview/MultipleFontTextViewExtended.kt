/*
 * TextView that reads a regular and a bold font index from its XML attributes and loads both
 * typefaces through FontCache. The regular typeface becomes the view's own. Both feed a
 * MultipleFontSpanCreator, which text() uses to turn a plain string into styled text. If anything
 * fails while loading, the error is logged and text() falls back to plain text.
 */
package nl.calvino.components.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil
import nl.calvino.logger.LogUtil
import nl.calvino.utils.MultipleFontSpanCreator

/**
 * TextView that can show its text in a regular and a bold font
 */
class MultipleFontTextViewExtended : AppCompatTextView {

    /**
     * Null when the view is built in code, shown in the layout editor, or when loading a font
     * throws. In each of these cases text() shows unstyled text.
     */
    private var multipleFontSpanCreator: MultipleFontSpanCreator? = null

    /**
     * Reads no attributes, so the span creator stays null and text() only sets plain text.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setCustomFont(context, attrs)
    }

    private fun setCustomFont(context: Context, attrs: AttributeSet) {
        // The layout editor preview gets no custom fonts.
        if (!isInEditMode) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MultipleFontTextViewExtended)
            // A missing attribute gives index 0 for the regular font and 2 for the bold font.
            val regularFont = array.getInt(R.styleable.MultipleFontTextViewExtended_regular_textview_font, 0)
            val boldFont = array.getInt(R.styleable.MultipleFontTextViewExtended_bold_textview_font, 2)
            try {
                val fontRegular: Typeface = FontCache.getTypeFace(context, FontConverterUtil.convertIntegerToFontFileName(regularFont))
                typeface = fontRegular
                // If the bold lookup throws, the regular typeface is already set, but the span
                // creator stays null.
                val fontBold: Typeface = FontCache.getTypeFace(context, FontConverterUtil.convertIntegerToFontFileName(boldFont))
                multipleFontSpanCreator = MultipleFontSpanCreator(fontRegular, fontBold)
            } catch (e: Exception) {
                LogUtil.e(TAG, e.toString())
            }
            // Runs after the try/catch, so the TypedArray is recycled even when a font lookup
            // threw an Exception.
            array.recycle()
        }
    }

    /**
     * Sets the text, showing parts in bold tags in the bold font when the fonts are available.
     */
    fun text(text: String): MultipleFontTextViewExtended {
        // Sets the plain string first, so the view shows the text even when there is no span
        // creator or it returns null; the styled version then replaces it.
        super.setText(text)
        multipleFontSpanCreator?.createSpannableText(text)?.let { super.setText(it) }
        return this
    }

    companion object {
        private const val TAG = "MultipleFontTextViewExtended"
    }
}
