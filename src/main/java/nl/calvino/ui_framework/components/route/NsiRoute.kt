/*
 * Places a NesRoute and an optional bold trailing text side by side in a Row, passing every route
 * argument straight through unchanged. The route takes the width the text leaves, and the text is
 * centred vertically beside it. A light/dark preview follows.
 */
package nl.calvino.ui_framework.components.route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import nl.ns.nessie.components.route.NesBoneType
import nl.ns.nessie.components.route.NesRoute
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesText
import nl.calvino.ui_framework.common.PreviewContainer
import nl.calvino.ui_framework.extensions.semantics

/**
 * A wrapped version of NesRoute to support trailing text
 */
@Composable
fun NsiRoute(
    boneType: NesBoneType,
    modifier: Modifier = Modifier,
    backgroundColor: Color = NesTheme.colors.bgDefault,
    location: String,
    trailingText: String? = null,
    carrier: String? = null,
    time: String? = null,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Children are top-aligned by default, so the route starts at the row's top edge; only the
    // trailing text overrides this.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the route the width remaining after the unweighted trailing text is
        // measured; contentDescription goes through the project's semantics extension.
        NesRoute(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .weight(1f)
                .semantics(contentDescription),
            route = boneType,
            backgroundColor = backgroundColor,
            location = location,
            carrier = carrier,
            time = time,
            onClick = onClick,
            content = content
        )
        // trailing text
        trailingText?.run {
            // Composed only when trailingText is non-null; an empty string still adds a text node,
            // with `this` bound to that string by run.
            NesText(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = this,
                color = NesTheme.colors.textDefault,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
@PreviewLightDark
fun NesRoutePreview() = PreviewContainer {
    // The preview renders NesRoute directly, not NsiRoute, so no trailing text appears in it.
    NesRoute(
        route = NesBoneType.Departure,
        location = "Amsterdam Centraal",
        carrier = "NS",
        time = "12:34",
        onClick = {},
    )
}
