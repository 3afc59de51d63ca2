package nl.calvino.components.font

import android.content.Context
import android.graphics.Typeface

/**
 * Fonts shipped in the assets, by name.
 */
enum class PrivateFont(val fontFile: String) {
    FRUTIGER_LIGHT("Frutiger-Light.ttf"),
    FRUTIGER("Frutiger-LT-55-Roman.ttf");

    fun getTypeFace(context: Context): Typeface = FontCache.getTypeFace(context, fontFile)
}
