/*
 * Gives the tab view at index, inside the layout's first child, the given view id.
 */
package nl.dortaren.travelplanner.util.extensions

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

fun TabLayout.setTabId(index: Int, id: Int) {
    val tabStrip = getChildAt(0) as ViewGroup
    val tab = tabStrip.getChildAt(index)
    tab.id = id
}
