/*
 * Defines a fixed palette of Compose colours as read-only values on a single object, grouped by
 * hue from darkest to lightest, plus translucent white and black overlays and three standalone
 * tokens. The capitalized vals are the only place a colour value is written. The lower-camel
 * getters and getColorMap only read those vals, so changing a value there changes it everywhere.
 * The alias list and the map are kept by hand, separately from the vals, so adding or renaming a
 * token means editing up to three places.
 */
package nl.ns.nessie.fundamentals

import androidx.compose.ui.graphics.Color

/**
 * Contains all the design token colours as static vals in one object.
 */
object NesColor {
    /**
     * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF on every hue token makes it
     * fully opaque. Each hue family runs from the 950 step down to the 50 step in declaration
     * order, and getColorMap repeats that same order.
     */
    val Yellow950 = Color(0xFF29250F)
    val Yellow900 = Color(0xFF694504)
    val Yellow800 = Color(0xFF8D6900)
    val Yellow700 = Color(0xFFA37F0C)
    val Yellow600 = Color(0xFFDA9D00)
    val Yellow500 = Color(0xFFFFB519)
    /**
     * The unsuffixed name takes the place of a numbered step, here the one between 500 and 300, so
     * no Yellow400 exists. Code that builds names such as "Yellow" + step must special-case this
     * slot in every family.
     */
    val Yellow = Color(0xFFFFC917)
    val Yellow300 = Color(0xFFFFD361)
    val Yellow200 = Color(0xFFFFE384)
    val Yellow100 = Color(0xFFFDF2CA)
    val Yellow50 = Color(0xFFFBF5E7)
    val Blue950 = Color(0xFF1D253C)
    val Blue900 = Color(0xFF002159)
    /**
     * As with Yellow, the bare family name fills a step of the scale; here it sits between 900 and
     * 700. For LightBlue, Purple and Pink the bare name sits between 700 and 500, and for Green,
     * Red and Orange between 600 and 400, so the skipped step differs by family.
     */
    val Blue = Color(0xFF003082)
    val Blue700 = Color(0xFF17438B)
    val Blue600 = Color(0xFF28549C)
    val Blue500 = Color(0xFF4170BE)
    val Blue400 = Color(0xFF7CA7E3)
    val Blue300 = Color(0xFFABCAEF)
    val Blue200 = Color(0xFFCADBF1)
    val Blue100 = Color(0xFFE2ECFB)
    val Blue50 = Color(0xFFEFF4FC)
    val LightBlue950 = Color(0xFF16243E)
    val LightBlue900 = Color(0xFF0F3765)
    val LightBlue800 = Color(0xFF0C488D)
    val LightBlue700 = Color(0xFF004DC5)
    val LightBlue = Color(0xFF0063D3)
    val LightBlue500 = Color(0xFF2885EF)
    val LightBlue400 = Color(0xFF529BED)
    val LightBlue300 = Color(0xFF96C7FA)
    val LightBlue200 = Color(0xFFC1DCFC)
    val LightBlue100 = Color(0xFFDBEBFD)
    val LightBlue50 = Color(0xFFEBF5FF)
    val Teal950 = Color(0xFF16272C)
    val Teal900 = Color(0xFF223C44)
    val Teal800 = Color(0xFF1C4C5A)
    val Teal700 = Color(0xFF085F72)
    val Teal600 = Color(0xFF037088)
    val Teal500 = Color(0xFF018CA8)
    val Teal400 = Color(0xFF00A7BD)
    val Teal300 = Color(0xFF77D8E1)
    val Teal200 = Color(0xFFAAECEF)
    val Teal100 = Color(0xFFD4F8F9)
    val Teal50 = Color(0xFFEAF9FA)
    val Green950 = Color(0xFF142A29)
    val Green900 = Color(0xFF264D4A)
    val Green800 = Color(0xFF2D5D59)
    val Green700 = Color(0xFF007060)
    val Green600 = Color(0xFF008670)
    val Green = Color(0xFF00A888)
    val Green400 = Color(0xFF00C690)
    val Green300 = Color(0xFF7BE5B9)
    val Green200 = Color(0xFFADF2D1)
    val Green100 = Color(0xFFD4F9E6)
    val Green50 = Color(0xFFEAFAF4)
    val Red950 = Color(0xFF36181C)
    val Red900 = Color(0xFF670000)
    val Red800 = Color(0xFF8B0C23)
    val Red700 = Color(0xFFBA223D)
    val Red600 = Color(0xFFDB0040)
    val Red = Color(0xFFEC0045)
    val Red400 = Color(0xFFF27174)
    val Red300 = Color(0xFFF8A5A6)
    val Red200 = Color(0xFFFBCACB)
    val Red100 = Color(0xFFFCE2E2)
    val Red50 = Color(0xFFFDF2F2)
    val Orange950 = Color(0xFF311E16)
    val Orange900 = Color(0xFF72321E)
    val Orange800 = Color(0xFF8D3B24)
    val Orange700 = Color(0xFFBD4C0D)
    val Orange600 = Color(0xFFEE6000)
    val Orange = Color(0xFFFE6200)
    val Orange400 = Color(0xFFFB8B35)
    val Orange300 = Color(0xFFFFB269)
    val Orange200 = Color(0xFFF7D7B2)
    val Orange100 = Color(0xFFFBEDD9)
    val Orange50 = Color(0xFFFEF6EE)
    val Purple950 = Color(0xFF281F3B)
    val Purple900 = Color(0xFF3C1E7D)
    val Purple800 = Color(0xFF4F2F96)
    val Purple700 = Color(0xFF5F48A9)
    val Purple = Color(0xFF6C59B1)
    val Purple500 = Color(0xFF956BDA)
    val Purple400 = Color(0xFFB08DEF)
    val Purple300 = Color(0xFFCBB2F5)
    val Purple200 = Color(0xFFE5D7FB)
    val Purple100 = Color(0xFFF1E9FC)
    val Purple50 = Color(0xFFF5EFF8)
    val Pink950 = Color(0xFF3B1326)
    val Pink900 = Color(0xFF821B43)
    val Pink800 = Color(0xFF9B1B4E)
    val Pink700 = Color(0xFFBC1E5E)
    val Pink = Color(0xFFD92D77)
    val Pink500 = Color(0xFFEA4C99)
    val Pink400 = Color(0xFFF275B5)
    val Pink300 = Color(0xFFF7A9D3)
    val Pink200 = Color(0xFFFAD0E8)
    val Pink100 = Color(0xFFFCE7F3)
    val Pink50 = Color(0xFFFDF2F8)
    /**
     * Black and White are fully opaque and sit at either end of the Gray scale. The translucent
     * White and Black families further down are separate tokens with their own alpha, not shades
     * of these two.
     */
    val Black = Color(0xFF000000)
    /**
     * The Gray scale has finer steps at the light end (75 and 25) than the other hue families, so
     * it cannot be iterated with the same list of steps.
     */
    val Gray950 = Color(0xFF0B0C0E)
    val Gray900 = Color(0xFF111214)
    val Gray800 = Color(0xFF252528)
    val Gray700 = Color(0xFF333438)
    val Gray600 = Color(0xFF404144)
    val Gray500 = Color(0xFF75767C)
    val Gray400 = Color(0xFF93949A)
    val Gray300 = Color(0xFFC4C5CB)
    val Gray200 = Color(0xFFD6D7DC)
    val Gray100 = Color(0xFFE4E5E8)
    val Gray75 = Color(0xFFEAEBEE)
    val Gray50 = Color(0xFFF0F1F3)
    val Gray25 = Color(0xFFF7F7F9)
    val White = Color(0xFFFFFFFF)

    /**
     * From here on, the top byte is not FF, so these colours blend with whatever lies beneath
     * them. White0 has alpha 00 and is fully transparent even though its RGB is white. Across
     * White0 to White600 the alpha byte only rises: 00, 08, 0F, 17, 1F, 26, 36, 73, 96.
     */
    val White0 = Color(0x00FFFFFF)
    val White25 = Color(0x08FFFFFF)
    val White50 = Color(0x0FFFFFFF)
    /**
     * Not every translucent white uses pure white RGB. White75 is F5F5FF and White150 is F0F0FF,
     * so tinting or alpha-blending these yourself will not reproduce the token exactly. Copy the
     * literal instead.
     */
    val White75 = Color(0x17F5F5FF)
    val White100 = Color(0x1FFFFFFF)
    val White150 = Color(0x26F0F0FF)
    val White200 = Color(0x36F2F2FA)
    val White500 = Color(0x73F0F0FC)
    val White600 = Color(0x96EDEFF7)

    /**
     * The translucent blacks carry a small nonzero RGB rather than 000000. For example, Black50 is
     * alpha 0F over 00102F. Their alpha bytes also rise with the suffix: 08, 0F, 14, 1C, 29, 3B,
     * 6B, 8A.
     */
    val Black25 = Color(0x08000029)
    val Black50 = Color(0x0F00102F)
    val Black75 = Color(0x1400092F)
    val Black100 = Color(0x1C060F2E)
    val Black200 = Color(0x29000621)
    val Black300 = Color(0x3B00021B)
    val Black400 = Color(0x6B00010F)
    val Black500 = Color(0x8A00010D)

    /**
     * These three tokens have no scale or family. They appear in getColorMap and each has a
     * lower-camel alias.
     */
    val Check = Color(0xFF8A46F0)
    val SharedCar = Color(0xFF11872F)
    val SharedBike = Color(0xFF1E7BBC)

    /**
     * Lower-camel names for the tokens above, as the callers spell them.
     */
    val black: Color @JvmName("black") get() = Black
    val black100: Color @JvmName("black100") get() = Black100
    val black200: Color @JvmName("black200") get() = Black200
    val black25: Color @JvmName("black25") get() = Black25
    val black300: Color @JvmName("black300") get() = Black300
    val black400: Color @JvmName("black400") get() = Black400
    val black50: Color @JvmName("black50") get() = Black50
    val black500: Color @JvmName("black500") get() = Black500
    val black75: Color @JvmName("black75") get() = Black75
    val blue: Color @JvmName("blue") get() = Blue
    val blue600: Color @JvmName("blue600") get() = Blue600
    val blue900: Color @JvmName("blue900") get() = Blue900
    val check: Color @JvmName("check") get() = Check
    val gray100: Color @JvmName("gray100") get() = Gray100
    val gray200: Color @JvmName("gray200") get() = Gray200
    val gray25: Color @JvmName("gray25") get() = Gray25
    val gray300: Color @JvmName("gray300") get() = Gray300
    val gray400: Color @JvmName("gray400") get() = Gray400
    val gray50: Color @JvmName("gray50") get() = Gray50
    val gray500: Color @JvmName("gray500") get() = Gray500
    val gray600: Color @JvmName("gray600") get() = Gray600
    val gray700: Color @JvmName("gray700") get() = Gray700
    val gray75: Color @JvmName("gray75") get() = Gray75
    val gray800: Color @JvmName("gray800") get() = Gray800
    val gray900: Color @JvmName("gray900") get() = Gray900
    val green: Color @JvmName("green") get() = Green
    val green400: Color @JvmName("green400") get() = Green400
    val green50: Color @JvmName("green50") get() = Green50
    val green600: Color @JvmName("green600") get() = Green600
    val green700: Color @JvmName("green700") get() = Green700
    val lightBlue: Color @JvmName("lightBlue") get() = LightBlue
    val lightBlue50: Color @JvmName("lightBlue50") get() = LightBlue50
    val lightBlue700: Color @JvmName("lightBlue700") get() = LightBlue700
    val orange: Color @JvmName("orange") get() = Orange
    val orange50: Color @JvmName("orange50") get() = Orange50
    val orange600: Color @JvmName("orange600") get() = Orange600
    val orange700: Color @JvmName("orange700") get() = Orange700
    val purple: Color @JvmName("purple") get() = Purple
    val purple50: Color @JvmName("purple50") get() = Purple50
    val purple700: Color @JvmName("purple700") get() = Purple700
    val purple800: Color @JvmName("purple800") get() = Purple800
    val red: Color @JvmName("red") get() = Red
    val red50: Color @JvmName("red50") get() = Red50
    val red600: Color @JvmName("red600") get() = Red600
    val red700: Color @JvmName("red700") get() = Red700
    val sharedBike: Color @JvmName("sharedBike") get() = SharedBike
    val sharedCar: Color @JvmName("sharedCar") get() = SharedCar
    val teal600: Color @JvmName("teal600") get() = Teal600
    /**
     * The white aliases cover White0 through White500 except White25 and White150, and there is no
     * white600 alias. Callers switching between the opaque white and the overlays go through
     * different names.
     */
    val white: Color @JvmName("white") get() = White
    val white0: Color @JvmName("white0") get() = White0
    val white100: Color @JvmName("white100") get() = White100
    val white200: Color @JvmName("white200") get() = White200
    val white50: Color @JvmName("white50") get() = White50
    val white500: Color @JvmName("white500") get() = White500
    val white75: Color @JvmName("white75") get() = White75
    val yellow: Color @JvmName("yellow") get() = Yellow
    val yellow50: Color @JvmName("yellow50") get() = Yellow50
    val yellow500: Color @JvmName("yellow500") get() = Yellow500
    val yellow800: Color @JvmName("yellow800") get() = Yellow800

    /**
     * Returns a lookup from the exact capitalized token name to its colour. Lookups are
     * case-sensitive and ignore the aliases, so "yellow" or "black100" yields null, not a colour.
     */
    fun getColorMap(): Map<String, Color> {
        // mapOf builds a new map on every call, so callers that look up often should keep the
        // result rather than call again. The map keeps the order of the pairs here, which matches
        // the declaration order above. A token added above but not listed here is simply absent. A
        // key listed twice would keep only the later pair, with no error.
        return mapOf(
            "Yellow950" to Yellow950,
            "Yellow900" to Yellow900,
            "Yellow800" to Yellow800,
            "Yellow700" to Yellow700,
            "Yellow600" to Yellow600,
            "Yellow500" to Yellow500,
            "Yellow" to Yellow,
            "Yellow300" to Yellow300,
            "Yellow200" to Yellow200,
            "Yellow100" to Yellow100,
            "Yellow50" to Yellow50,
            "Blue950" to Blue950,
            "Blue900" to Blue900,
            "Blue" to Blue,
            "Blue700" to Blue700,
            "Blue600" to Blue600,
            "Blue500" to Blue500,
            "Blue400" to Blue400,
            "Blue300" to Blue300,
            "Blue200" to Blue200,
            "Blue100" to Blue100,
            "Blue50" to Blue50,
            "LightBlue950" to LightBlue950,
            "LightBlue900" to LightBlue900,
            "LightBlue800" to LightBlue800,
            "LightBlue700" to LightBlue700,
            "LightBlue" to LightBlue,
            "LightBlue500" to LightBlue500,
            "LightBlue400" to LightBlue400,
            "LightBlue300" to LightBlue300,
            "LightBlue200" to LightBlue200,
            "LightBlue100" to LightBlue100,
            "LightBlue50" to LightBlue50,
            "Teal950" to Teal950,
            "Teal900" to Teal900,
            "Teal800" to Teal800,
            "Teal700" to Teal700,
            "Teal600" to Teal600,
            "Teal500" to Teal500,
            "Teal400" to Teal400,
            "Teal300" to Teal300,
            "Teal200" to Teal200,
            "Teal100" to Teal100,
            "Teal50" to Teal50,
            "Green950" to Green950,
            "Green900" to Green900,
            "Green800" to Green800,
            "Green700" to Green700,
            "Green600" to Green600,
            "Green" to Green,
            "Green400" to Green400,
            "Green300" to Green300,
            "Green200" to Green200,
            "Green100" to Green100,
            "Green50" to Green50,
            "Red950" to Red950,
            "Red900" to Red900,
            "Red800" to Red800,
            "Red700" to Red700,
            "Red600" to Red600,
            "Red" to Red,
            "Red400" to Red400,
            "Red300" to Red300,
            "Red200" to Red200,
            "Red100" to Red100,
            "Red50" to Red50,
            "Orange950" to Orange950,
            "Orange900" to Orange900,
            "Orange800" to Orange800,
            "Orange700" to Orange700,
            "Orange600" to Orange600,
            "Orange" to Orange,
            "Orange400" to Orange400,
            "Orange300" to Orange300,
            "Orange200" to Orange200,
            "Orange100" to Orange100,
            "Orange50" to Orange50,
            "Purple950" to Purple950,
            "Purple900" to Purple900,
            "Purple800" to Purple800,
            "Purple700" to Purple700,
            "Purple" to Purple,
            "Purple500" to Purple500,
            "Purple400" to Purple400,
            "Purple300" to Purple300,
            "Purple200" to Purple200,
            "Purple100" to Purple100,
            "Purple50" to Purple50,
            "Pink950" to Pink950,
            "Pink900" to Pink900,
            "Pink800" to Pink800,
            "Pink700" to Pink700,
            "Pink" to Pink,
            "Pink500" to Pink500,
            "Pink400" to Pink400,
            "Pink300" to Pink300,
            "Pink200" to Pink200,
            "Pink100" to Pink100,
            "Pink50" to Pink50,
            "Black" to Black,
            "Gray950" to Gray950,
            "Gray900" to Gray900,
            "Gray800" to Gray800,
            "Gray700" to Gray700,
            "Gray600" to Gray600,
            "Gray500" to Gray500,
            "Gray400" to Gray400,
            "Gray300" to Gray300,
            "Gray200" to Gray200,
            "Gray100" to Gray100,
            "Gray75" to Gray75,
            "Gray50" to Gray50,
            "Gray25" to Gray25,
            "White" to White,
            "White0" to White0,
            "White25" to White25,
            "White50" to White50,
            "White75" to White75,
            "White100" to White100,
            "White150" to White150,
            "White200" to White200,
            "White500" to White500,
            "White600" to White600,
            "Black25" to Black25,
            "Black50" to Black50,
            "Black75" to Black75,
            "Black100" to Black100,
            "Black200" to Black200,
            "Black300" to Black300,
            "Black400" to Black400,
            "Black500" to Black500,
            "Check" to Check,
            "SharedCar" to SharedCar,
            "SharedBike" to SharedBike
        )
    }
}
