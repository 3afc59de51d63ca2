/*
 * Turns an integer font code into the asset file name that FontCache loads.
 */
package nl.calvino.components.font

object FontConverterUtil {

    const val NSSANSREG_WEBFONT = 4
    const val NSSANBOL_WEBFONT = 5

    /**
     * Any code outside 1 to 6, such as 0 or -1, gets the Roman file.
     */
    fun convertIntegerToFontFileName(fontIndex: Int): String {
        return when (fontIndex) {
            1 -> "Frutiger-Light.ttf"
            // Codes 2 and 5 give the same file, so both share one cached Typeface.
            2 -> "nssanbol-webfont.ttf"
            3 -> "Frutiger-Italic.otf"
            NSSANSREG_WEBFONT -> "nssansreg-webfont.ttf"
            NSSANBOL_WEBFONT -> "nssanbol-webfont.ttf"
            6 -> "nssanita-webfont.ttf"
            else -> "Frutiger-LT-55-Roman.ttf"
        }
    }
}
