/*
 * Describes how to fill an inflated row view with one item's data.
 */
package nl.calvino.components.recyclerview.genericcomponents

import android.view.View

interface GenericSimpleRecyclerBindingInterface<T> {
    fun bindData(item: T, view: View)
}
