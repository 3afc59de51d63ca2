/*
 * Turns ranges of a TextView's text into clickable links. handleUrlClicks sends the existing
 * URLSpans to a callback. applyHyperlinksFromAnnotations builds links from "action" annotations in
 * a string resource and matches each one to a HyperLinkActionData by name or index, then colors
 * it. Both set LinkMovementMethod, which lets the spans receive taps.
 */
package nl.calvino.utils

import android.graphics.Color
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import nl.calvino.extensions.isInteger

private const val ANNOTATED_ACTION_KEY = "action"

/**
 * Maintain the hyperlink styling but issue your own click action
 */
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val spannableText = SpannableStringBuilder.valueOf(text)
    // getSpans returns an array, so removing spans inside the loop does not disturb the iteration.
    // A null callback leaves the links styled but inert.
    for (span in spannableText.getSpans(0, spannableText.length, URLSpan::class.java)) {
        spannableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked?.invoke(span.url)
                }
            },
            spannableText.getSpanStart(span),
            spannableText.getSpanEnd(span),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Dropping the URLSpan leaves only the new ClickableSpan to handle a tap on this range.
        spannableText.removeSpan(span)
    }
    text = spannableText
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.applyHyperlinksFromAnnotations(
    resourceId: Int,
    vararg actions: HyperLinkActionData
) {
    val text = this.context.getText(resourceId)
    // Only resource text that carries spans, such as annotation tags, is a SpannedString. Plain
    // text leaves the view untouched, and so does text with no qualifying annotation.
    if (text is SpannedString) {
        val annotations = text.getSpans(0, text.length, Annotation::class.java)
        val spannableString = SpannableString(text)

        // Keys match case-insensitively as substrings, so "action" and "Action1" both qualify. The
        // matches are processed in key order.
        val sortedListOfActions = annotations.filter { annotation ->
            annotation.key.contains(ANNOTATED_ACTION_KEY, ignoreCase = true)
        }.sortedBy {
            it.key
        }

        if (sortedListOfActions.isEmpty()) return

        sortedListOfActions.forEach { annotation ->
            val actionTypeValue = annotation.value
            // Match by action name first, otherwise treat the value as an index into the actions
            val action = actions.firstOrNull {
                // A name match wins over an index: the value "1" picks an action named "1" if
                // there is one, else actions[1]. An out-of-range or non-integer value skips the
                // annotation.
                it.actionName != null && it.actionName == actionTypeValue
            } ?: actionTypeValue.takeIf(String::isInteger)?.let { actions.getOrNull(it.toInt()) } ?: return@forEach

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        action.onLinkClick()
                    }
                },
                text.getSpanStart(annotation),
                text.getSpanEnd(annotation),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // LinkColor is already a color int, while LinkColorRes is resolved against this view's
            // context.
            val linkColor = when (val linkColorType = action.linkColorType) {
                is HyperLinkColorType.LinkColor -> {
                    linkColorType.color
                }
                is HyperLinkColorType.LinkColorRes -> {
                    ContextCompat.getColor(this@applyHyperlinksFromAnnotations.context, linkColorType.colorRes)
                }
            }
            spannableString.setSpan(
                ForegroundColorSpan(linkColor),
                text.getSpanStart(annotation),
                text.getSpanEnd(annotation),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background that LinkMovementMethod's selection would
        // draw over a pressed link.
        highlightColor = Color.TRANSPARENT
        setText(spannableString)
    }
}
