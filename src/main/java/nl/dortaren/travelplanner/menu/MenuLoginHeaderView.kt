/*
 * Draws a full-width header on the brand background with a centered title, a subtitle of at most
 * two lines and a centered row of two buttons, one starting WebLoginActivity and the other
 * RegisterUserActivity. The click handlers use the context captured during composition. A private
 * preview renders the header inside PreviewContainer on a blue background.
 */
package nl.dortaren.travelplanner.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.login.RegisterUserActivity
import nl.calvino.components.R
import nl.calvino.mobile.android.login.weblogin.WebLoginActivity
import nl.calvino.ui_framework.common.NsiTheme
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun MenuLoginHeaderView() {
    // Read during composition because a composition local can only be read there; the onClick
    // lambdas capture this value and use it later to start activities.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(NsiTheme.colors.bgBrandPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both texts use the light text colour so they stay readable on the brand-coloured Column
        // background.
        NesText(
            text = stringResource(id = R.string.sidemenu_login_title),
            color = NsiTheme.colors.textLight,
            textAlign = TextAlign.Center,
            style = NesTypography.headingBoldLg
        )

        // The subtitle is limited to two lines, so longer strings do not grow the header further.
        NesText(
            text = stringResource(id = R.string.sidemenu_login_subtitle),
            color = NsiTheme.colors.textLight,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = NesTypography.textBase
        )

        // The spacing4 top padding separates the buttons from the texts. The 4dp end padding on
        // the first button plus the 4dp start padding on the second leaves an 8dp gap between
        // them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = NesTheme.dimens.spacing4),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Always enabled; a click starts WebLoginActivity with the captured context.
            NesButton(
                text = stringResource(id = R.string.account_login),
                modifier = Modifier.padding(end = 4.dp),
                enabled = true,
                type = NesButtonType.Brand,
                onClick = { WebLoginActivity.start(context) }
            )

            // A secondary button drawn inverted; a click starts RegisterUserActivity.
            NesButton(
                text = stringResource(id = R.string.account_registerShort),
                modifier = Modifier.padding(start = 4.dp),
                enabled = true,
                type = NesButtonType.Secondary,
                inverted = true,
                onClick = { RegisterUserActivity.start(context) }
            )
        }
    }
}

/**
 * Exists only for the IDE preview and is private, so app code cannot call it.
 */
@Preview
@Composable
private fun MenuLoginViewHeaderPreview() {
    // The blue background applies only to this preview container.
    PreviewContainer(
        modifier = Modifier.background(Color.Blue),
        content = {
            MenuLoginHeaderView()
        }
    )
}
