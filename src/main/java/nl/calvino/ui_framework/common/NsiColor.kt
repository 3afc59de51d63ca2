/*
 * Holds one fixed ARGB color constant as a shared object value.
 */
package nl.calvino.ui_framework.common

import androidx.compose.ui.graphics.Color

object NsiColor {
    val material500 = Color(0xFFF8F7F8)

}
