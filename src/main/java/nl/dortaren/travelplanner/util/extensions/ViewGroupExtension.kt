/*
 * Wraps a ViewGroup to inflate a layout into it and to toggle its visibility.
 */
package nl.dortaren.travelplanner.util.extensions

import android.view.View
import android.view.ViewGroup

class ViewGroupExtension(val view: ViewGroup) {

    fun inflate(layout: Int) {
        // Passing view as root attaches the inflated layout to it as a child.
        View.inflate(view.context, layout, view)
    }

    fun visibleOrGone(visible: Boolean): View? {
        when (visible) {
            true -> {
                view.visibility = View.VISIBLE
            }
            false -> {
                view.visibility = View.GONE
            }
        }
        return view
    }

}
