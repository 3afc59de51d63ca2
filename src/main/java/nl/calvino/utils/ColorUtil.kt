/*
 * Resolves a color resource id to its value using the context's theme.
 */
package nl.calvino.utils

import android.content.Context

class ColorUtil {
    companion object {
        fun getColor(context: Context, color: Int): Int {
            return context.resources.getColor(color, context.theme)
        }
    }
}
