/*
 * Applies a font chosen by an XML attribute to a SwitchCompat: the attribute-taking constructors
 * read a styleable integer, map it to a font file name and fetch the typeface from FontCache.
 */
package nl.calvino.components.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil

class SwitchExtended : SwitchCompat {
    /**
     * Without attributes no font is applied, so the switch keeps its inherited typeface.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setCustomFont(context, attrs)
    }

    private fun setCustomFont(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchExtended)
        // When the attribute is absent, getInt returns the fallback value 5.
        val font = typedArray.getInt(R.styleable.SwitchExtended_switch_font, 5)

        this.typeface =
            FontCache.getTypeFace(context, FontConverterUtil.convertIntegerToFontFileName(font))
        typedArray.recycle()
    }
}
