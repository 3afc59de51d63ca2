/*
 * Reads two font choices from the view's XML attributes, turns each integer into a font file name
 * with FontConverterUtil, and loads both typefaces through FontCache while the button is built.
 * The regular one becomes the button's typeface, and both go to a MultipleFontSpanCreator that
 * text() uses to style strings. When built from a context alone, or shown in the layout editor,
 * the button loads no fonts and text() sets plain text.
 */
package nl.calvino.components.buttons

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil
import nl.calvino.logger.LogUtil
import nl.calvino.utils.MultipleFontSpanCreator

/**
 * Button that can show its text in a regular and a bold font
 */
class MultipleFontButtonExtended : AppCompatButton {

    private lateinit var fontRegular: Typeface
    private lateinit var fontBold: Typeface
    /**
     * Stays null unless both typefaces load without an exception; text() checks it before styling.
     */
    private var multipleFontSpanCreator: MultipleFontSpanCreator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setCustomFont(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setCustomFont(this, context, attrs)
    }

    private fun setCustomFont(
        textView: TextView,
        context: Context,
        attrs: AttributeSet
    ) {
        if (!isInEditMode) {
            val array =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.MultipleFontButtonExtended
                )
            // A missing attribute yields 0, which is still passed to the converter.
            val regularFont =
                array.getInt(
                    R.styleable.MultipleFontButtonExtended_regular_button_font,
                    0
                )
            val boldFont =
                array.getInt(
                    R.styleable.MultipleFontButtonExtended_bold_button_font,
                    0
                )

            val regularFontFileName =
                FontConverterUtil.convertIntegerToFontFileName(regularFont)
            val boldFontFileName =
                FontConverterUtil.convertIntegerToFontFileName(boldFont)

            // Any exception while loading either font is logged and swallowed, leaving the span
            // creator null.
            try {
                typeface =
                    FontCache.getTypeFace(
                        context,
                        regularFontFileName
                    )
                textView.typeface = typeface
                fontRegular = typeface

                fontBold =
                    FontCache.getTypeFace(
                        context,
                        boldFontFileName
                    )

                multipleFontSpanCreator =
                    MultipleFontSpanCreator(
                        fontRegular,
                        fontBold
                    )
            } catch (e: Exception) {
                LogUtil.e(TAG, e.toString())
            }

            // Placed after the try block, so it runs whether or not font loading failed.
            array.recycle()
        }
    }

    /**
     * Sets the text of this button, using the regular and bold fonts when they are available.
     */
    fun text(text: String): MultipleFontButtonExtended {
        // Plain text is set first, so the button shows the string even when no spanned version is
        // made.
        super.setText(text)
        multipleFontSpanCreator?.let {
            val spannableString = it.createSpannableText(text)
            if (spannableString != null) {
                // The spanned version replaces the plain text only when the creator returns one.
                super.setText(spannableString)
            }
        }
        return this
    }

    companion object {
        private const val TAG = "MultipleFontButtonExtended"
    }

}
