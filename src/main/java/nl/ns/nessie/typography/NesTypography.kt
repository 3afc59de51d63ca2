/*
 * Defines the design system's text sizes, line heights and weights in sp, as used by NesText and
 * the components.
 */
package nl.ns.nessie.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The design system's text styles; colour is left to the caller or [NesText]. */
object NesTypography {
    /**
     * Line heights sit 4 to 8 sp above their font size, from 12/16 up to 32/40.
     */
    val textXs = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val textSm = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    /**
     * Bold variants copy their base style, so a change to the base's size or line height carries
     * over to the bold one.
     */
    val textBoldSm = textSm.copy(fontWeight = FontWeight.Bold)
    val textBase = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
    val textBoldBase = textBase.copy(fontWeight = FontWeight.Bold)
    val textLg = TextStyle(fontSize = 18.sp, lineHeight = 26.sp)
    /**
     * Same 18sp size as textLg but bold, with a tighter 24sp line height.
     */
    val subHeading2 = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val headingBoldLg = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    val headingBoldXl = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold)
    val heading2xl = TextStyle(fontSize = 28.sp, lineHeight = 36.sp)
    val headingBold2xl = heading2xl.copy(fontWeight = FontWeight.Bold)
    val headingBold3xl = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold)
}
