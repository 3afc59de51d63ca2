/*
 * Maps each sticky kind to a theme text colour and a filled icon drawable.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import nl.ns.nessie.icons.R
import nl.calvino.ui_framework.common.NsiTheme

enum class BookingDetailStickyType {
    INFORMATIVE,
    ERROR;

    val color: Color
        @Composable
        get() = when (this) {
            INFORMATIVE -> NsiTheme.colors.textInfo
            ERROR -> NsiTheme.colors.textAlert
        }

    val icon: Int
        @Composable
        get() = when (this) {
            INFORMATIVE -> R.drawable.ic_nes_32x32_info_filled
            ERROR -> R.drawable.ic_nes_32x32_alert_filled
        }
}
