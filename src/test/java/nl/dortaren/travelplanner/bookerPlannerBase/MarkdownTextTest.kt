/*
 * Checks that parseMarkdown removes markdown link and bold syntax from the text. Each link and
 * bold part is kept as an annotation over the remaining characters. Bracketed text that has no
 * link target right after it is left as it is.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test

/** Inline messages show markdown links as tappable text and bold parts in bold. */
class MarkdownTextTest {
    @Test
    fun linksAndBoldLoseTheirMarkup() {
        val text = parseMarkdown("Call **now** or see [the site](https://example.org/help).", Color.Red)

        // The markup characters are removed, so annotation offsets refer to this shorter text.
        assertEquals("Call now or see the site.", text.text)
        val link = text.getLinkAnnotations(0, text.length).single()
        assertEquals("https://example.org/help", (link.item as LinkAnnotation.Url).url)
        assertEquals("the site", text.text.substring(link.start, link.end))
        val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("now", text.text.substring(bold.start, bold.end))
    }

    @Test
    fun textWithoutMarkupStaysAsIs() {
        // The space between the brackets and the parentheses means no link is formed, and every
        // character stays.
        assertEquals("[not a link] (x)", parseMarkdown("[not a link] (x)", Color.Red).text)
    }
}
