/*
 * Renders a string with inline links and bold text. parseMarkdown walks the regex matches, copies
 * the plain text between them and turns each match into a link or a bold span. MarkdownText caches
 * the result per text and link colour.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import nl.ns.nessie.theme.NesTheme
import nl.ns.nessie.typography.NesTypography

/**
 * The first alternative captures label and url, where the url has no spaces or ')'. The second
 * captures bold text lazily, so "**a** and **b**" gives two bold runs.
 */
private val markdownToken = Regex("""\[([^\]]+)]\(([^)\s]+)\)|\*\*(.+?)\*\*""")

/**
 * Shows [text] with its markdown links (`[label](url)`, opened on tap, in [linkColor]) and bold
 * (`**bold**`) parts; the rest is plain text.
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color = NesTheme.colors.textBrandPrimary,
    textStyle: TextStyle = NesTypography.textBase,
    style: TextStyle = textStyle,
) {
    // Parsed again only when text or linkColor changes.
    val annotated = remember(text, linkColor) { parseMarkdown(text, linkColor) }
    Text(text = annotated, modifier = modifier, style = style, color = NesTheme.colors.textBody)
}

internal fun parseMarkdown(text: String, linkColor: Color): AnnotatedString = buildAnnotatedString {
    var index = 0
    for (match in markdownToken.findAll(text)) {
        append(text.substring(index, match.range.first))
        // The groups of the alternative that did not match are empty, so a non-empty label means a
        // link.
        val (label, url, bold) = match.destructured
        if (label.isNotEmpty()) {
            withLink(LinkAnnotation.Url(url, TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)))) {
                append(label)
            }
        } else {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
        }
        // range.last is inclusive, so the next plain run starts one past it; a match at 3..10
        // resumes at 11.
        index = match.range.last + 1
    }
    // Appends the text after the last match, or the whole text when nothing matched.
    append(text.substring(index))
}
