/*
 * Turns text marked up with bold tags into a styled string, where the whole text gets the regular
 * typeface and each tagged run the bold one. Strong and bold tags are first rewritten to b and the
 * match positions are found in that text. The b tags are then removed, and each position is
 * shifted back by the tag lengths already removed before it.
 */
package nl.calvino.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern
import nl.calvino.components.textview.CustomTypefaceSpan

/**
 * Builds a spannable text with a regular font, using the bold font for parts
 * wrapped in <b>, <strong> or <bold> tags.
 */
class MultipleFontSpanCreator(
    private var fontRegular: Typeface,
    private var fontBold: Typeface
) {

    companion object {
        /**
         * Length of "<b>" plus "</b>", which are removed once for each bold run.
         */
        private const val BOLD_CHARACTER_COUNT = 7
        private const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
        private val pattern: Pattern = Pattern.compile(HTML_PATTERN)
    }

    fun createSpannableText(text: String) : SpannableStringBuilder? {
        if (!hasHTMLTags(text))
            // Null, rather than plain styling, signals text without any tag, so callers must
            // handle it.
            return null

        val sanitizedText = smartStripText(text)
        val boldTagsIndex: List<Pair<Int, Int>> = retrieveBoldTagsIndex(sanitizedText)
        val cleanText = sanitizedText.replace("<b>", "").replace("</b>", "")
        val spannableStringBuilder = SpannableStringBuilder(cleanText)

        var removedTags = 0

        spannableStringBuilder.setSpan(
            CustomTypefaceSpan(fontRegular), 0, cleanText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        boldTagsIndex.forEach {
            // Example: in "a<b>cd</b>" the match spans 1 to 10; the first run shifts its start by
            // 0 and its end by 7, giving "cd" at 1..3 in "acd".
            val startIndex = it.first - (removedTags * BOLD_CHARACTER_COUNT)
            val endIndex = it.second
            removedTags++
            spannableStringBuilder.setSpan(
                CustomTypefaceSpan(fontBold),
                startIndex,
                endIndex - (removedTags * BOLD_CHARACTER_COUNT),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return spannableStringBuilder
    }

    private fun smartStripText(text: String): String {
        return text.replace("<strong>", "<b>")
            .replace("</strong>", "</b>")
            .replace("<bold>", "<b>")
            .replace("</bold>", "</b>")
    }

    private fun retrieveBoldTagsIndex(text: String): List<Pair<Int, Int>> {
        // DOTALL and the lazy .*? let a bold run span line breaks and stop at its nearest closing
        // tag.
        val pattern = Pattern.compile("(<b>.*?</b>)", Pattern.DOTALL)
        return createPairList(pattern, text)
    }

    private fun createPairList(pattern: Pattern, text: String): List<Pair<Int, Int>> {
        val pairList = mutableListOf<Pair<Int, Int>>()
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            pairList.add(Pair(matcher.start(), matcher.end()))
        }
        return pairList
    }

    private fun hasHTMLTags(text: String): Boolean {
        val matcher = pattern.matcher(text)
        return matcher.find()
    }
}
