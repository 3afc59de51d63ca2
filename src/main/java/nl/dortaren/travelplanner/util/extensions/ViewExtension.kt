/*
 * Wraps a View so its click listener and visibility can be set, each call returning the same view.
 */
package nl.dortaren.travelplanner.util.extensions

import android.view.View

class ViewExtension(val view: View) {

    fun click(f: (view: View?) -> Unit): View? {
        view.setOnClickListener(f)
        return view
    }

    fun visibleOrGone(visible: Boolean): View? {
        when (visible) {
            true -> {
                view.visibility = View.VISIBLE
            }
            false -> {
                // GONE, unlike INVISIBLE, also frees the view's layout space.
                view.visibility = View.GONE
            }
        }
        return view
    }

}
