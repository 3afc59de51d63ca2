/*
 * Adds a content description to this modifier's semantics without merging descendants; a null
 * description returns the modifier unchanged.
 */
package nl.calvino.ui_framework.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

fun Modifier.semantics(contentDescription: String? = null) =
    contentDescription?.let {
        semantics(mergeDescendants = false) {
            this.contentDescription = it
        }
    } ?: this
