/*
 * Builds a 56 dp high row: the back button, a weighted title area, the caller's actions, then the
 * close button. Several parameters mean the same thing. Either back flag shows the button. The
 * back callbacks default down the chain onBack, onBackPress, onBackPressed, so a callback passed
 * under any of these names is used, and onBackPressed wins when several are given. actionContent
 * and actions work the same way.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.NsiTypography
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.typography.NesText

/**
 * The app's top bar: an optional back button, the title, optional actions and an optional close
 * button. Callers name the back button `showBackButton`/`hasBackButton` with `onBack`/`onBackPress`/
 * `onBackPressed`; the bar of the booking list instead shows a [navigationText] with an optional
 * [navigationActionIcon] button next to it.
 */
@Composable
fun NsiTopAppBar(
    title: String = "",
    modifier: Modifier = Modifier,
    backgroundColor: Color = NsiTheme.colors.bgDefault,
    titleColor: Color = NsiTheme.colors.textDefault,
    showBackButton: Boolean = false,
    hasBackButton: Boolean = false,
    onBack: () -> Unit = {},
    onBackPress: () -> Unit = onBack,
    onBackPressed: () -> Unit = onBackPress,
    showCloseButton: Boolean = false,
    onCloseClicked: () -> Unit = {},
    navigationText: String? = null,
    navigationActionEnabled: Boolean = false,
    @DrawableRes navigationActionIcon: Int? = null,
    navigationActionClicked: () -> Unit = {},
    actionContent: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = actionContent,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(backgroundColor).padding(horizontal = NesLayout.spacing1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Either flag shows the button; both default to false.
        if (showBackButton || hasBackButton) {
            IconButton(onClick = onBackPressed) {
                Icon(
                    painterResource(nl.ns.nessie.icons.R.drawable.ic_nes_16x16_arrow_left),
                    stringResource(android.R.string.cancel),
                    tint = titleColor,
                )
            }
        }
        // weight(1f) gives the title area all the width left by the buttons and actions, which
        // pushes the actions and the close button to the end.
        Row(Modifier.weight(1f).padding(horizontal = NesLayout.spacing3), verticalAlignment = Alignment.CenterVertically) {
            // navigationText replaces the title whenever it is non-null, even when it is empty.
            NesText(text = navigationText ?: title, style = NsiTypography.headingBoldXl, color = titleColor)
            // The icon button needs both the enable flag and an icon; either one alone shows
            // nothing.
            if (navigationActionEnabled && navigationActionIcon != null) {
                IconButton(onClick = navigationActionClicked) {
                    Icon(painterResource(navigationActionIcon), null, tint = titleColor)
                }
            }
        }
        // The actions run in the outer row scope, between the title area and the close button.
        actions()
        // The close button comes last, at the end edge.
        if (showCloseButton) {
            IconButton(onClick = onCloseClicked) {
                Icon(
                    painterResource(nl.ns.nessie.icons.R.drawable.ic_nes_32x32_close),
                    stringResource(android.R.string.cancel),
                    tint = titleColor,
                )
            }
        }
    }
}
