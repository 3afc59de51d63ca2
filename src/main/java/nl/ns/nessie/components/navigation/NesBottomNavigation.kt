/*
 * Builds a flat bottom bar and the tab items placed in it. The bar is Material's BottomNavigation
 * with no shadow. Each item picks its selected or unselected colour and hands it, with centred
 * alignment, to its whole subtree through composition locals, so icons and NesTexts inside take
 * them without being told.
 */
package nl.ns.nessie.components.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.BottomNavigation
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.LocalNesColors
import nl.ns.nessie.fundamentals.NesColorTokens
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.LocalNesTextAlign

/** The bottom navigation bar holding the items. */
@Composable
fun NesBottomNavigation(
    backgroundColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    BottomNavigation(backgroundColor = backgroundColor, elevation = 0.dp, content = content)
}

/**
 * One item of the bottom navigation, an equal share of the bar's row: its icon with a badge at the
 * top end, and its text centred under it, both in the item's content colour.
 */
@Composable
fun RowScope.NesBottomNavigationItem(
    selected: Boolean,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit = {},
    badge: @Composable () -> Unit = {},
    selectedContentColor: Color,
    unselectedContentColor: Color,
    onClick: () -> Unit,
) {
    val contentColor = if (selected) selectedContentColor else unselectedContentColor
    // Read before the provider below, so the wrapping palette delegates to the palette of the
    // surrounding theme, not to itself.
    val colors = LocalNesColors.current
    // The anonymous palette delegates every token to colors except textBody, which NesText falls
    // back to when given no colour; LocalNesTextAlign is the alignment NesText uses when none is
    // named.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalNesColors provides object : NesColorTokens by colors { override var textBody = contentColor },
        LocalNesTextAlign provides TextAlign.Center,
    ) {
        // weight(1f) gives every item an equal share of the bar's width; selectable with Role.Tab
        // reports the item as a tab and its selected state to accessibility services.
        Column(
            modifier
                .weight(1f)
                .selectable(selected = selected, onClick = onClick, role = Role.Tab)
                .padding(vertical = NesLayout.spacing1),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner Box wraps the icon, so the badge is aligned to the icon's top-end corner
            // rather than to the corner of the whole item.
            Box {
                icon()
                Box(Modifier.align(Alignment.TopEnd)) { badge() }
            }
            text()
        }
    }
}
