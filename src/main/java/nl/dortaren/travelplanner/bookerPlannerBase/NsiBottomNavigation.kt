/*
 * Builds a two-scheme bottom navigation bar on top of the Nes design components.
 * NsiBottomNavigation picks the bar color from its type, and each NsiBottomNavigationItem placed
 * in its row content picks its own colors and background from a type as well, so callers pass the
 * same type to both to keep them matching. HOME gives a blue bar with white selected and gray400
 * unselected items, and any other type gives a white bar with blue and gray500 items. The example
 * composable fills a bar with four items, and the two previews show it in each scheme.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import nl.ns.nessie.components.badge.NesBadge
import nl.ns.nessie.components.navigation.NesBottomNavigation
import nl.ns.nessie.components.navigation.NesBottomNavigationItem
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.typography.NesText
import nl.calvino.components.R
import nl.calvino.ui_framework.common.PreviewBackgroundContainer

@Composable
fun RowScope.NsiBottomNavigationItem(
    type: NsiBottomNavigationType = NsiBottomNavigationType.DEFAULT,
    label: String,
    @DrawableRes icon: Int,
    count: Int = 0,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    val lightColor: Color
    val darkColor: Color
    val backgroundColor: Modifier
    // Only HOME is matched, so DEFAULT and any other type fall into the else branch and get the
    // light scheme.
    when (type) {
        NsiBottomNavigationType.HOME -> {
            lightColor = NesColor.white
            darkColor = NesColor.gray400
            // The item's own background repeats the bar color for that type, so items blend into
            // the bar rather than showing a different fill.
            backgroundColor = Modifier.background(NesColor.blue)
        }
        else -> {
            lightColor = NesColor.blue
            darkColor = NesColor.gray500
            backgroundColor = Modifier.background(NesColor.white)
        }
    }
    NesBottomNavigationItem(
        selected = selected,
        icon = {
            Icon(
                painter = painterResource(icon),
                contentDescription = label,
            )
        },
        modifier = backgroundColor,
        text = {
            NesText(text = label)
        },
        badge = {
            if(count > 0) {
                // The count is formatted into the spoken description as well as shown, e.g. count
                // 3 fills 3 into the string.
                NesBadge(
                    count = count,
                    contentDescription = stringResource(id = R.string.mytrips_number_of_trips_description, count),
                    showCount = true,
                )
            }
        },
        selectedContentColor = lightColor,
        unselectedContentColor = darkColor,
        onClick = onClick
    )
}

@Composable
fun NsiBottomNavigation(
    type: NsiBottomNavigationType = NsiBottomNavigationType.DEFAULT,
    content: @Composable RowScope.() -> Unit = {},
) {
    val color: Color
    when (type) {
        NsiBottomNavigationType.HOME -> color = NesColor.blue
        else -> color = NesColor.white
    }

    // The caller's RowScope content is passed through unchanged inside the bar's own row.
    NesBottomNavigation(
        backgroundColor = color,
        content = { content() }
    )
}

@Composable
fun NsiBottomNavigationExample(type: NsiBottomNavigationType = NsiBottomNavigationType.DEFAULT) {
    NsiBottomNavigation(type) {
        // Only this first item is selected, and the next two show badges of 1 and 3, while the
        // last has no badge because its count stays 0.
        NsiBottomNavigationItem(type, stringResource(id = R.string.bottom_navigation_plan), nl.ns.nessie.icons.R.drawable.ic_nes_32x32_search, selected = true)
        NsiBottomNavigationItem(type, stringResource(id = R.string.bottom_navigation_booking), nl.ns.nessie.icons.R.drawable.ic_nes_32x32_ticket, 1)
        NsiBottomNavigationItem(type, stringResource(id = R.string.bottom_navigation_actual), nl.ns.nessie.icons.R.drawable.ic_nes_32x32_alert, 3)
        NsiBottomNavigationItem(type, stringResource(id = R.string.bottom_navigation_more), nl.dortaren.travelplanner.R.drawable.ic_nsi_32x32_menu)
    }
}

@Composable
fun NsiBottomNavigationPreviewHome() =
    PreviewBackgroundContainer {
        NsiBottomNavigationExample(type = NsiBottomNavigationType.HOME)
    }

@Composable
fun NsiBottomNavigationPreview() =
    PreviewBackgroundContainer {
        NsiBottomNavigationExample()
    }
