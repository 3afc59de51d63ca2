/*
 * Lets scrolling in both directions be turned off once, at construction; when on, it defers to the
 * orientation checks of LinearLayoutManager.
 */
package nl.calvino.components.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollControlLinearLayoutManager(
    context: Context,
    private val scrollingEnabled: Boolean = true
) : LinearLayoutManager(context) {

    /**
     * With false, both checks return false, whatever the orientation.
     */
    override fun canScrollHorizontally() = scrollingEnabled && super.canScrollHorizontally()
    override fun canScrollVertically() = scrollingEnabled && super.canScrollVertically()
}
