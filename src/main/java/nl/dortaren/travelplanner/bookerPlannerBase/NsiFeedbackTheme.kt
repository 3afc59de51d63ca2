/*
 * Each feedback style carries four colors: BLUE puts white text and outline on dark blue, and
 * WHITE puts blue and gray on white.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.graphics.Color
import nl.ns.nessie.fundamentals.NesColor

enum class NsiFeedbackTheme(
    val titleColor: Color,
    val messageColor: Color,
    val backgroundColor: Color,
    val outlineColor: Color,
) {
    BLUE(Color.White, Color.White, NesColor.blue900, Color.White),
    WHITE(NesColor.blue, NesColor.gray500, Color.White, NesColor.gray400), ;
}
