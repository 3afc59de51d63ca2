package nl.ns.nessie

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Test tags for the parts of a component: the caller's tag with the part's name after it. */
object NesTestTag {
    enum class Type {
        FORM_ROW, FORM_ROW_LABEL, FORM_ROW_VISIBILITY_TOGGLE,
    }

    /** Null when the caller gave no tag. */
    fun create(testTag: String?, type: Type): String? = testTag?.let { "${it}_${type.name}" }
}

/** Sets [tag] as the test tag; a null tag leaves the modifier as it is. */
fun Modifier.nesTestTag(tag: String?): Modifier = if (tag == null) this else testTag(tag)
