/*
 * Draws an inline message card. Its colours, border and default icon come from a
 * NesMessageInlineType, and it shows a bold Markdown label with optional subtext that can be
 * collapsed behind a chevron. NsiMessageInline wraps a Surface around a Row holding a leading
 * icon, a text column and an optional toggle icon. The toggle flips two remembered states
 * together, so subtext visibility and the chevron image always change in step. Three previews
 * render Warning, Info and Error, each as label only, with subtext, and expandable.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.ns.nessie.components.message.inline.NesMessageInlineType
import nl.ns.nessie.fundamentals.NesLayout
import nl.ns.nessie.fundamentals.NesLayout.spacing1
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.theme.nesShapes
import nl.ns.nessie.typography.NesText
import nl.ns.nessie.typography.NesTypography
import nl.dortaren.travelplanner.R
import nl.calvino.ui_framework.common.PreviewContainer

/**
 * leadingIcon defaults to the type's own icon; passing another drawable id replaces it and passing
 * null removes the icon. A null subtext hides the second line whatever the expansion state.
 */
@Composable
fun NsiMessageInline(
    type: NesMessageInlineType,
    label: String,
    modifier: Modifier = Modifier,
    subtext: String? = null,
    isExpandable: Boolean = false,
    leadingIcon: Int? = type.icon
) {
    val backgroundColor = type.colors.backgroundColor
    // The Surface shape and the shape handed to indicator are both nesShapes.medium, so the
    // background and the indicator follow the same outline.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .indicator(nesShapes.medium, NesLayout.spacing1, type.colors.borderColor, true, NesTheme.colors.messageInlineBorder),
        shape = nesShapes.medium,
        color = backgroundColor
    ) {
        Row(modifier = Modifier.padding(12.dp)) {
            if (leadingIcon != null) {
                // size comes before padding, so the 12dp start padding sits inside the 32dp box
                // and leaves 20dp of width for the drawn icon.
                Icon(
                    painter = painterResource(id = leadingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(start = 12.dp),
                    tint = type.colors.accentColor
                )
            }
            // Expansion starts as true, so an expandable message first appears with its subtext
            // shown. Both states are remembered per call site, so they reset when the message
            // leaves the composition. The chevron state starts at up to match.
            val isExpanded = remember { mutableStateOf(true) }
            val chevronResourceId = remember {
                mutableStateOf(R.drawable.nes_chevron_up)
            }
            // weight(1f) gives the column all the width left by the icons, which keeps the chevron
            // pinned at the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp, vertical = 2.dp)
            ) {
                MarkdownText(
                    text = label,
                    modifier = Modifier.padding(bottom = 4.dp),
                    linkColor = type.colors.accentColor,
                    textStyle = NesTypography.textBoldBase
                )
                // When isExpandable is false nothing can flip isExpanded, so a non-null subtext is
                // always shown.
                if (isExpanded.value && subtext != null) {
                    NesText(
                        text = subtext,
                        color = type.colors.textColor,
                        style = NesTypography.textBase,
                    )
                }
            }
            if (isExpandable) {
                // clip comes before clickable so the click area is bounded by the medium shape.
                Icon(
                    painter = painterResource(id = chevronResourceId.value),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(nesShapes.medium)
                        .clickable {
                            // The chevron is chosen from the value just flipped, so the order
                            // matters. For example, the first tap sets isExpanded to false, which
                            // hides the subtext and picks the down chevron; a second tap restores
                            // the subtext and the up chevron.
                            isExpanded.value = !isExpanded.value
                            chevronResourceId.value = if (isExpanded.value) {
                                R.drawable.nes_chevron_up
                            } else {
                                R.drawable.nes_chevron_down
                            }
                        }
                        .size(32.dp),
                    tint = NesTheme.colors.textSubtle
                )
            }
        }
    }
}

@Preview(name = "Nes Message Inline Warning")
@Composable
fun NsiMessageInlineWarningPreview() {
    // Each preview stacks the three variants with spacing1 between them, so their heights can be
    // compared.
    PreviewContainer {
        Column(
            verticalArrangement = spacedBy(spacing1)
        ) {
            NsiMessageInline(
                type = NesMessageInlineType.Warning,
                label = "Dit is een waarschuwing"
            )
            NsiMessageInline(
                type = NesMessageInlineType.Warning,
                label = "Dit is een waarschuwing",
                subtext = "Dit is een gele tekst"
            )
            NsiMessageInline(
                type = NesMessageInlineType.Warning,
                label = "Dit is een waarschuwing",
                subtext = "Dit is een gele tekst",
                isExpandable = true
            )
        }
    }
}

/**
 * These are the same three variants as the warning preview, using the Info colours and icon.
 */
@Preview(name = "Nes Message Inline Info")
@Composable
fun NsiMessageInlineInfoPreview() {
    PreviewContainer {
        Column(
            verticalArrangement = spacedBy(spacing1)
        ) {
            NsiMessageInline(
                type = NesMessageInlineType.Info,
                label = "Dit is een waarschuwing"
            )
            NsiMessageInline(
                type = NesMessageInlineType.Info,
                label = "Dit is een waarschuwing",
                subtext = "Dit is een gele tekst"
            )
            NsiMessageInline(
                type = NesMessageInlineType.Info,
                label = "Dit is een waarschuwing",
                subtext = "Dit is een gele tekst",
                isExpandable = true
            )
        }
    }
}

/**
 * These are the same three variants again, using the Error colours and icon.
 */
@Preview(name = "Nes Message Inline Error")
@Composable
fun NsiMessageInlineErrorPreview() {
    PreviewContainer {
        Column(
            verticalArrangement = spacedBy(spacing1)
        ) {
            NsiMessageInline(
                type = NesMessageInlineType.Error,
                label = "Dit is een waarschuwing"
            )
            NsiMessageInline(
                type = NesMessageInlineType.Error,
                label = "Dit is een waarschuwing",
                subtext = "Dit is een gele tekst"
            )
            NsiMessageInline(
                type = NesMessageInlineType.Error,
                label = "Dit is een waarschuwing",
                subtext = "Dit is een gele tekst",
                isExpandable = true
            )
        }
    }
}
