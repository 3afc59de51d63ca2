package nl.ns.nessie.icons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size an icon is drawn at unless its modifier sets one. */
enum class NesIconType(val size: Dp) {
    Detail(32.dp),
}
