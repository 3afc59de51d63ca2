/*
 * Renders a calamity notice as a message bar with 4dp rounded corners, styled by its calamity
 * type, with a fixed detail link that calls back on click. Three previews each show one bar per
 * type inside a preview container, using a no-op click handler.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.message.bar.NesMessageBar
import nl.ns.nessie.components.message.bar.NesMessageBarType
import nl.calvino.components.R
import nl.calvino.external.CalamityType
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun NsiCalamityMessageBar(
    modifier: Modifier = Modifier,
    message: String,
    calamityType: CalamityType,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(4.dp)
    // This when covers every CalamityType case. CALAMITY and ALERT both map to the error style,
    // and only INFO gets the informative style.
    val msgBarStyle = when (calamityType) {
        CalamityType.CALAMITY -> NesMessageBarType.error
        CalamityType.INFO -> NesMessageBarType.informative
        CalamityType.ALERT -> NesMessageBarType.error
    }

    // The clip is chained onto the caller's modifier, so the caller's modifiers come before the
    // 4dp corner clip. The link label always comes from the calamity_open_detail string, and
    // onClick is wired only to that link, not to the whole bar.
    NesMessageBar(
        type = msgBarStyle,
        modifier = modifier.clip(shape = shape),
        message = message,
        link = stringResource(R.string.calamity_open_detail),
        onLinkClick = onClick
    )
}

/**
 * Together these three previews cover each branch of the type-to-style mapping, with placeholder
 * messages and no-op clicks.
 */
@AnnotatedPreviews
@Composable
fun NsiCalamityMessageBarCalamityPreview() {
    PreviewContainer {
        NsiCalamityMessageBar(
            message = "Calamity",
            calamityType = CalamityType.CALAMITY,
            onClick = {}
        )
    }
}

@AnnotatedPreviews
@Composable
fun NsiCalamityMessageBarInfoPreview() {
    PreviewContainer {
        NsiCalamityMessageBar(
            message = "Info",
            calamityType = CalamityType.INFO,
            onClick = {}
        )
    }
}

//Alert
@AnnotatedPreviews
@Composable
fun NsiCalamityMessageBarAlertPreview() {
    PreviewContainer {
        NsiCalamityMessageBar(
            message = "Alert",
            calamityType = CalamityType.ALERT,
            onClick = {}
        )
    }
}
