/*
 * Draws a filled circle in the brand colours, or in the alert colours when isError is set. Without
 * showCount it is an 8dp dot. With showCount it is a circle at least 20dp across that holds the
 * count in small bold text. The caller's content description replaces all semantics of the badge,
 * so screen readers never read the number on their own.
 */
package nl.ns.nessie.components.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography

/** A round badge: a dot, or [count] when [showCount]; [isError] draws it in the alert colours. */
@Composable
fun NesBadge(
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    count: Int = 0,
    showCount: Boolean = false,
    isError: Boolean = false,
) {
    val colors = NesTheme.colors
    val bg = if (isError) colors.badgeAlertBg else colors.badgeBrandBg
    val fg = if (isError) colors.badgeAlertText else colors.badgeBrandText
    // clearAndSetSemantics drops the semantics of the count text inside. With a null description,
    // the badge exposes none at all.
    val semantics = Modifier.clearAndSetSemantics { if (contentDescription != null) this.contentDescription = contentDescription }
    if (showCount) {
        // defaultMinSize keeps a one-digit count a 20dp circle. Longer counts can widen it past
        // 20dp, with 4dp inside each side, into a pill.
        Box(
            modifier.then(semantics).defaultMinSize(20.dp, 20.dp).background(bg, CircleShape).padding(horizontal = 4.dp),
            contentAlignment = Alignment.Center,
        ) { NesText(text = count.toString(), style = NesTypography.textBoldSm, color = fg) }
    } else {
        // The dot has a fixed 8dp size and ignores count.
        Box(modifier.then(semantics).size(8.dp).background(bg, CircleShape))
    }
}
