/*
 * Holds two composable lambdas in an object. The first draws the import-ticket button content
 * inside a RowScope: an icon tinted with the theme's onPrimary color, then the label. The second
 * renders HomeScreenImportTicketMessage with empty click handlers.
 */
package nl.calvino.mobile.android.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.button.NesButtonDefaults
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.NsiTheme

/**
 * Each lambda is built once, when the object initializes, and kept in its field, so every caller
 * shares one instance.
 */
object `ComposableSingletons$HomeScreenImportTicketMessageKt` {

    // Import ticket button content: plus icon followed by the centered button label
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(nl.dortaren.travelplanner.R.drawable.ic_button_plus_circle),
            contentDescription = null,
            tint = NsiTheme.colors.onPrimary,
        )
        NesText(
            text = stringResource(nl.calvino.components.R.string.home_import_ticket_button),
            modifier = Modifier.padding(start = 6.dp, bottom = NesButtonDefaults.textBottomPadding),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }

    // Import ticket message with no-op click handlers
    internal val lambda_2: @Composable () -> Unit = {
        HomeScreenImportTicketMessage(
            onImportTicketClick = {},
            onDismissButtonClick = {},
        )
    }
}
