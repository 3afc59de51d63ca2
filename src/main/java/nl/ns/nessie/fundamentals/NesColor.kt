package nl.ns.nessie.fundamentals

import androidx.compose.ui.graphics.Color

/**
 * Contains all the design token colours as static vals in one object.
 */
object NesColor {
    /**
     * Each value is read as 0xAARRGGBB, so the leading FF makes these shades fully opaque.
     * Literals above Int range are Longs and use the Long overload. Smaller ones, such as the
     * translucent tokens below, fit in an Int and use the Int overload. Both overloads read the
     * same ARGB layout, so the colours come out the same either way.
     */
    val yellow950 = Color(0xFF29250F)
    val yellow900 = Color(0xFF694504)
    val yellow800 = Color(0xFF8D6900)
    val yellow700 = Color(0xFFA37F0C)
    val yellow600 = Color(0xFFDA9D00)
    val yellow500 = Color(0xFFFFB519)
    /**
     * The unsuffixed name takes the place of one numbered step in its scale. Here there is no
     * Yellow400. The same holds for Blue (no 800), LightBlue (no 600), Green, Red and Orange (no
     * 500), and Purple and Pink (no 600). Teal has no unsuffixed entry. Code that builds a name
     * such as "Yellow400" from a step number will not find it, either as a property or in
     * getColorMap.
     */
    val yellow = Color(0xFFFFC917)
    val yellow300 = Color(0xFFFFD361)
    val yellow200 = Color(0xFFFFE384)
    val yellow100 = Color(0xFFFDF2CA)
    val yellow50 = Color(0xFFFBF5E7)
    val blue950 = Color(0xFF1D253C)
    val blue900 = Color(0xFF002159)
    val blue = Color(0xFF003082)
    val blue700 = Color(0xFF17438B)
    val blue600 = Color(0xFF28549C)
    val blue500 = Color(0xFF4170BE)
    val blue400 = Color(0xFF7CA7E3)
    val blue300 = Color(0xFFABCAEF)
    val blue200 = Color(0xFFCADBF1)
    val blue100 = Color(0xFFE2ECFB)
    val blue50 = Color(0xFFEFF4FC)
    val lightBlue950 = Color(0xFF16243E)
    val lightBlue900 = Color(0xFF0F3765)
    val lightBlue800 = Color(0xFF0C488D)
    val lightBlue700 = Color(0xFF004DC5)
    val lightBlue = Color(0xFF0063D3)
    val lightBlue500 = Color(0xFF2885EF)
    val lightBlue400 = Color(0xFF529BED)
    val lightBlue300 = Color(0xFF96C7FA)
    val lightBlue200 = Color(0xFFC1DCFC)
    val lightBlue100 = Color(0xFFDBEBFD)
    val lightBlue50 = Color(0xFFEBF5FF)
    val teal950 = Color(0xFF16272C)
    val teal900 = Color(0xFF223C44)
    val teal800 = Color(0xFF1C4C5A)
    val teal700 = Color(0xFF085F72)
    val teal600 = Color(0xFF037088)
    val teal500 = Color(0xFF018CA8)
    val teal400 = Color(0xFF00A7BD)
    val teal300 = Color(0xFF77D8E1)
    val teal200 = Color(0xFFAAECEF)
    val teal100 = Color(0xFFD4F8F9)
    val teal50 = Color(0xFFEAF9FA)
    val green950 = Color(0xFF142A29)
    val green900 = Color(0xFF264D4A)
    val green800 = Color(0xFF2D5D59)
    val green700 = Color(0xFF007060)
    val green600 = Color(0xFF008670)
    val green = Color(0xFF00A888)
    val green400 = Color(0xFF00C690)
    val green300 = Color(0xFF7BE5B9)
    val green200 = Color(0xFFADF2D1)
    val green100 = Color(0xFFD4F9E6)
    val green50 = Color(0xFFEAFAF4)
    val red950 = Color(0xFF36181C)
    val red900 = Color(0xFF670000)
    val red800 = Color(0xFF8B0C23)
    val red700 = Color(0xFFBA223D)
    val red600 = Color(0xFFDB0040)
    val red = Color(0xFFEC0045)
    val red400 = Color(0xFFF27174)
    val red300 = Color(0xFFF8A5A6)
    val red200 = Color(0xFFFBCACB)
    val red100 = Color(0xFFFCE2E2)
    val red50 = Color(0xFFFDF2F2)
    val orange950 = Color(0xFF311E16)
    val orange900 = Color(0xFF72321E)
    val orange800 = Color(0xFF8D3B24)
    val orange700 = Color(0xFFBD4C0D)
    val orange600 = Color(0xFFEE6000)
    val orange = Color(0xFFFE6200)
    val orange400 = Color(0xFFFB8B35)
    val orange300 = Color(0xFFFFB269)
    val orange200 = Color(0xFFF7D7B2)
    val orange100 = Color(0xFFFBEDD9)
    val orange50 = Color(0xFFFEF6EE)
    val purple950 = Color(0xFF281F3B)
    val purple900 = Color(0xFF3C1E7D)
    val purple800 = Color(0xFF4F2F96)
    val purple700 = Color(0xFF5F48A9)
    val purple = Color(0xFF6C59B1)
    val purple500 = Color(0xFF956BDA)
    val purple400 = Color(0xFFB08DEF)
    val purple300 = Color(0xFFB08DEF)
    val purple200 = Color(0xFFE5D7FB)
    val purple100 = Color(0xFFF1E9FC)
    val purple50 = Color(0xFFF5EFF8)
    val pink950 = Color(0xFF3B1326)
    val pink900 = Color(0xFF821B43)
    val pink800 = Color(0xFF9B1B4E)
    val pink700 = Color(0xFFBC1E5E)
    val pink = Color(0xFFD92D77)
    val pink500 = Color(0xFFEA4C99)
    val pink400 = Color(0xFFF275B5)
    val pink300 = Color(0xFFF7A9D3)
    val pink200 = Color(0xFFFAD0E8)
    val pink100 = Color(0xFFFCE7F3)
    val pink50 = Color(0xFFFDF2F8)
    val black = Color(0xFF000000)
    val gray950 = Color(0xFF0B0C0E)
    val gray900 = Color(0xFF111214)
    val gray800 = Color(0xFF252528)
    val gray700 = Color(0xFF333438)
    val gray600 = Color(0xFF404144)
    val gray500 = Color(0xFF75767C)
    val gray400 = Color(0xFF93949A)
    val gray300 = Color(0xFFC4C5CB)
    val gray200 = Color(0xFFD6D7DC)
    val gray100 = Color(0xFFE4E5E8)
    val gray75 = Color(0xFFEAEBEE)
    val gray50 = Color(0xFFF0F1F3)
    val gray25 = Color(0xFFF7F7F9)
    val white = Color(0xFFFFFFFF)

    /**
     * The translucent whites are overlays. The number in each name is not the alpha percentage.
     * For example, White100 has alpha 0x1F = 31/255, about 12%, and White500 has alpha 0x73 =
     * 115/255, about 45%. White0 has alpha 0 and draws nothing. Several of these use a slightly
     * tinted RGB instead of pure FFFFFF, so they differ from White with a changed alpha.
     */
    val white0 = Color(0x00FFFFFF)
    val white25 = Color(0x08FFFFFF)
    val white50 = Color(0x0FFFFFFF)
    val white75 = Color(0x17F5F5FF)
    val white100 = Color(0x1FFFFFFF)
    val white150 = Color(0x26F0F0FF)
    val white200 = Color(0x36F2F2FA)
    val white500 = Color(0x73F0F0FC)
    val white600 = Color(0x96EDEFF7)

    /**
     * The translucent blacks carry a small non-zero RGB tint and are not pure black with lower
     * alpha. For example, Black500 is about 54% opaque (0x8A = 138/255), and Black25 is about 3%
     * (0x08 = 8/255). Black on its own is the fully opaque token.
     */
    val black25 = Color(0x08000029)
    val black50 = Color(0x0F00102F)
    val black75 = Color(0x1400092F)
    val black100 = Color(0x1C060F2E)
    val black200 = Color(0x29000621)
    val black300 = Color(0x3B00021B)
    val black400 = Color(0x6B00010F)
    val black500 = Color(0x8A00010D)

    val check = Color(0xFF8A46F0)
    val sharedCar = Color(0xFF11872F)
    val sharedBike = Color(0xFF1E7BBC)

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
     * Returns a lookup from each property's name to its colour, with the keys spelled exactly as
     * the properties. A colour added above is only reachable by name once it is listed here too.
     * Lookup of an unknown name returns null. Every call builds a new map. mapOf keeps insertion
     * order, so iteration follows the order listed, not sorted by name. If a key were listed
     * twice, only the last value would be kept.
     */
    fun getColorMap(): Map<String, Color> {
        return mapOf(
            "Yellow950" to yellow950,
            "Yellow900" to yellow900,
            "Yellow800" to yellow800,
            "Yellow700" to yellow700,
            "Yellow600" to yellow600,
            "Yellow500" to yellow500,
            "Yellow" to yellow,
            "Yellow300" to yellow300,
            "Yellow200" to yellow200,
            "Yellow100" to yellow100,
            "Yellow50" to yellow50,
            "Blue950" to blue950,
            "Blue900" to blue900,
            "Blue" to blue,
            "Blue700" to blue700,
            "Blue600" to blue600,
            "Blue500" to blue500,
            "Blue400" to blue400,
            "Blue300" to blue300,
            "Blue200" to blue200,
            "Blue100" to blue100,
            "Blue50" to blue50,
            "LightBlue950" to lightBlue950,
            "LightBlue900" to lightBlue900,
            "LightBlue800" to lightBlue800,
            "LightBlue700" to lightBlue700,
            "LightBlue" to lightBlue,
            "LightBlue500" to lightBlue500,
            "LightBlue400" to lightBlue400,
            "LightBlue300" to lightBlue300,
            "LightBlue200" to lightBlue200,
            "LightBlue100" to lightBlue100,
            "LightBlue50" to lightBlue50,
            "Teal950" to teal950,
            "Teal900" to teal900,
            "Teal800" to teal800,
            "Teal700" to teal700,
            "Teal600" to teal600,
            "Teal500" to teal500,
            "Teal400" to teal400,
            "Teal300" to teal300,
            "Teal200" to teal200,
            "Teal100" to teal100,
            "Teal50" to teal50,
            "Green950" to green950,
            "Green900" to green900,
            "Green800" to green800,
            "Green700" to green700,
            "Green600" to green600,
            "Green" to green,
            "Green400" to green400,
            "Green300" to green300,
            "Green200" to green200,
            "Green100" to green100,
            "Green50" to green50,
            "Red950" to red950,
            "Red900" to red900,
            "Red800" to red800,
            "Red700" to red700,
            "Red600" to red600,
            "Red" to red,
            "Red400" to red400,
            "Red300" to red300,
            "Red200" to red200,
            "Red100" to red100,
            "Red50" to red50,
            "Orange950" to orange950,
            "Orange900" to orange900,
            "Orange800" to orange800,
            "Orange700" to orange700,
            "Orange600" to orange600,
            "Orange" to orange,
            "Orange400" to orange400,
            "Orange300" to orange300,
            "Orange200" to orange200,
            "Orange100" to orange100,
            "Orange50" to orange50,
            "Purple950" to purple950,
            "Purple900" to purple900,
            "Purple800" to purple800,
            "Purple700" to purple700,
            "Purple" to purple,
            "Purple500" to purple500,
            "Purple400" to purple400,
            "Purple300" to purple300,
            "Purple200" to purple200,
            "Purple100" to purple100,
            "Purple50" to purple50,
            "Pink950" to pink950,
            "Pink900" to pink900,
            "Pink800" to pink800,
            "Pink700" to pink700,
            "Pink" to pink,
            "Pink500" to pink500,
            "Pink400" to pink400,
            "Pink300" to pink300,
            "Pink200" to pink200,
            "Pink100" to pink100,
            "Pink50" to pink50,
            "Black" to black,
            "Gray950" to gray950,
            "Gray900" to gray900,
            "Gray800" to gray800,
            "Gray700" to gray700,
            "Gray600" to gray600,
            "Gray500" to gray500,
            "Gray400" to gray400,
            "Gray300" to gray300,
            "Gray200" to gray200,
            "Gray100" to gray100,
            "Gray75" to gray75,
            "Gray50" to gray50,
            "Gray25" to gray25,
            "White" to white,
            "White0" to white0,
            "White25" to white25,
            "White50" to white50,
            "White75" to white75,
            "White100" to white100,
            "White150" to white150,
            "White200" to white200,
            "White500" to white500,
            "White600" to white600,
            "Black25" to black25,
            "Black50" to black50,
            "Black75" to black75,
            "Black100" to black100,
            "Black200" to black200,
            "Black300" to black300,
            "Black400" to black400,
            "Black500" to black500,
            "Check" to check,
            "SharedCar" to sharedCar,
            "SharedBike" to sharedBike
        )
    }
}
