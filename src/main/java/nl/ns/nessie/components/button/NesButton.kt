/*
 * Maps a button type and the destructive and inverted flags to a background, a content colour and
 * an optional border colour, then hands them to a Material button together with the chosen label
 * and icons. NesButton resolves each group of alternative parameter names by taking the first
 * non-null one, falling back to an empty label and the Primary type. NesIconButton uses the same
 * colour mapping, defaulting to Tertiary and never destructive or inverted, and uses only the
 * content colour, as the icon tint and the spinner colour. Disabled NesButtons take the same
 * tinted background and ghost text whatever their type.
 */
package nl.ns.nessie.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import nl.ns.nessie.fundamentals.NesColorTokens
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesTypography

/**
 * Its textBottomPadding is also applied to the label inside NesButton below.
 */
object NesButtonDefaults {
    /** Space under the label text, so a label set beside a button lines up with its text. */
    val textBottomPadding = 2.dp
}

/**
 * Secondary is the only type given a border colour; every other case leaves it null, so no stroke
 * is drawn.
 */
private class NesButtonColors(val background: Color, val content: Color, val border: Color?)

/**
 * The conditions are checked top down, so destructive beats inverted and inverted beats the type.
 * For example, an inverted Secondary button gets the default background and text and loses its
 * border.
 */
private fun NesColorTokens.buttonColors(type: NesButtonType, destructive: Boolean, inverted: Boolean): NesButtonColors =
    when {
        /**
         * A destructive button looks the same for every type, inverted or not.
         */
        destructive -> NesButtonColors(bgAlert, textLight, null)
        /**
         * An inverted Tertiary button stays transparent with light text, showing the surface
         * beneath; every other inverted type gets the default background.
         */
        inverted && type == NesButtonType.Tertiary -> NesButtonColors(Color.Transparent, textLight, null)
        inverted -> NesButtonColors(bgDefault, textDefault, null)
        else -> when (type) {
            NesButtonType.Primary -> NesButtonColors(bgCtaDefault, textLight, null)
            NesButtonType.Secondary -> NesButtonColors(bgDefault, textCtaDefault, borderDefault)
            NesButtonType.Tertiary -> NesButtonColors(Color.Transparent, buttonTertiaryText, null)
            NesButtonType.Brand -> NesButtonColors(bgBrandPrimary, buttonBrandText, null)
        }
    }

/**
 * A button with a text label and optional icons. Callers name the label `text`, `label`, `title`
 * or `buttonLabel`, the type `type`, `buttonType`, `nesButtonType` or `nesType`, and the leading
 * icon `icon` or `iconLeft`, the trailing one `iconRight` or `trailingIcon`; the first one given wins.
 */
@Composable
fun NesButton(
    text: String? = null,
    modifier: Modifier = Modifier,
    label: String? = null,
    title: String? = null,
    buttonLabel: String? = null,
    type: NesButtonType? = null,
    buttonType: NesButtonType? = null,
    nesButtonType: NesButtonType? = null,
    nesType: NesButtonType? = null,
    enabled: Boolean = true,
    compact: Boolean = false,
    fullWidth: Boolean = false,
    inverted: Boolean = false,
    isDestructive: Boolean = false,
    @DrawableRes icon: Int? = null,
    @DrawableRes iconLeft: Int? = null,
    @DrawableRes iconRight: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    iconDescription: String? = null,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    // With no label given, the button shows an empty text, which still carries its bottom padding.
    val buttonText = text ?: label ?: title ?: buttonLabel ?: ""
    // The first non-null of the four type names wins. For example, type = null, buttonType =
    // Secondary, nesType = Brand gives Secondary.
    val colors = NesTheme.colors.buttonColors(type ?: buttonType ?: nesButtonType ?: nesType ?: NesButtonType.Primary, isDestructive, inverted)
    // Icon names give way in order: `icon` over `iconLeft`, and `iconRight` over `trailingIcon`.
    val leading = icon ?: iconLeft
    val trailing = iconRight ?: trailingIcon
    // elevation = null removes the Material shadow. The full-width and description modifiers come
    // after the caller's modifier, and a bare Modifier adds nothing when they are off.
    Button(
        onClick = onClick,
        modifier = modifier
            .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier)
            .then(if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier),
        enabled = enabled,
        elevation = null,
        border = colors.border?.let { BorderStroke(1.dp, it) },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.background,
            contentColor = colors.content,
            disabledBackgroundColor = NesTheme.colors.bgTintPrimaryStrong,
            disabledContentColor = NesTheme.colors.textGhost,
        ),
        contentPadding = if (compact) PaddingCompact else ButtonDefaults.ContentPadding,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 8dp spacer is emitted only together with its icon, so a text-only button has no
            // gap.
            if (leading != null) {
                Icon(painterResource(leading), iconDescription, Modifier.size(16.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(buttonText, style = NesTypography.textBoldBase, modifier = Modifier.padding(bottom = NesButtonDefaults.textBottomPadding))
            if (trailing != null) {
                Spacer(Modifier.width(8.dp))
                // Both icons take the same iconDescription, so a button with two icons gives each
                // of them that one description.
                Icon(painterResource(trailing), iconDescription, Modifier.size(16.dp))
            }
        }
    }
}

/**
 * Used when compact: 12dp at the sides and 4dp above and below.
 */
private val PaddingCompact = PaddingValues(horizontal = 12.dp, vertical = 4.dp)

/**
 * A button showing only an icon. Callers name the icon `icon` or `iconResource` and the type
 * `buttonType` or `nesIconButtonType`. While [isLoading] it shows a spinner and ignores clicks.
 */
@Composable
fun NesIconButton(
    @DrawableRes icon: Int? = null,
    @DrawableRes iconResource: Int? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: NesButtonType? = null,
    nesIconButtonType: NesButtonType? = null,
    contentDescription: String? = null,
    isLoading: Boolean = false,
) {
    // With both flags fixed to false, an icon button is never drawn destructive or inverted. Only
    // the content colour of the result is used.
    val colors = NesTheme.colors.buttonColors(buttonType ?: nesIconButtonType ?: NesButtonType.Tertiary, false, false)
    // Disabling the button while loading is what makes it ignore clicks; it has no other disabled
    // state.
    IconButton(onClick = onClick, modifier = modifier, enabled = !isLoading) {
        if (isLoading) {
            // The 24dp spinner takes the place of the icon, in the same colour.
            CircularProgressIndicator(Modifier.size(24.dp), color = colors.content, strokeWidth = 2.dp)
        } else {
            val res = icon ?: iconResource
            // With neither icon name given, the button is an empty tappable area.
            if (res != null) Icon(painterResource(res), contentDescription, Modifier.size(32.dp), tint = colors.content)
        }
    }
}
