package nl.ns.nessie.typography

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import nl.ns.nessie.theme.NesTheme

/**
 * Text in a design-system style. Callers name the style `style`, `typography`, `textStyle`,
 * `nsiStyle` or `type`, the colour `color` or `textColor`, the alignment `textAlign` or `align`;
 * the first one given wins. Without a style it is [NesTypography.textBase] in the theme's body colour;
 * without an alignment it is [LocalNesTextAlign]'s.
 */
@Composable
fun NesText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    typography: TextStyle? = null,
    textStyle: TextStyle? = null,
    nsiStyle: TextStyle? = null,
    type: TextStyle? = null,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    align: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    val textStyleToUse = style ?: typography ?: textStyle ?: nsiStyle ?: type ?: NesTypography.textBase
    val colorToUse = when {
        color != Color.Unspecified -> color
        textColor != Color.Unspecified -> textColor
        textStyleToUse.color != Color.Unspecified -> textStyleToUse.color
        else -> NesTheme.colors.textBody
    }
    Text(
        text = text,
        modifier = modifier,
        color = colorToUse,
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        textAlign = textAlign ?: align ?: LocalNesTextAlign.current,
        textDecoration = textDecoration,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = textStyleToUse,
    )
}

/** The alignment of the [NesText]s that name none: a component that centres its texts provides one. */
val LocalNesTextAlign = staticCompositionLocalOf<TextAlign?> { null }

/** [NesText] for text with spans; style as [typography] or [style], body colour unless the spans set one. */
@Composable
fun NesText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    typography: TextStyle? = null,
) {
    Text(text = text, modifier = modifier, color = NesTheme.colors.textBody, style = style ?: typography ?: NesTypography.textBase)
}
