/*
 * Loads each font from the app's assets once and keeps it in a thread-safe map keyed by asset
 * path; the integer overload turns a type code into a file name, then takes the same path.
 */
package nl.calvino.components.font

import android.content.Context
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

object FontCache {
    /**
     * These codes go through FontConverterUtil: LIGHT 1 gives the light file, BOLD 2 the bold
     * webfont, and NORMAL 0 falls to the Roman default.
     */
    val LIGHT = 1
    val BOLD = 2
    val NORMAL = 0

    private val FONT_CACHE: ConcurrentHashMap<String, Typeface> = ConcurrentHashMap<String, Typeface>()

    fun getTypeFace(context: Context, fontFile: String): Typeface {

        var font: Typeface? = FONT_CACHE[fontFile]
        if (font == null) {
            font = Typeface.createFromAsset(context.assets, fontFile)
            FONT_CACHE[fontFile] = font
        }

        return font
    }

    fun getTypeFace(context: Context, type: Int): Typeface {
        val fontFile = FontConverterUtil.convertIntegerToFontFileName(type)

        return getTypeFace(context, fontFile)
    }
}
