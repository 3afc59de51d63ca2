/*
 * Adapter for traveler rows that swaps in a new list and animates only the rows DiffUtil reports
 * as changed.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import androidx.recyclerview.widget.DiffUtil
import nl.calvino.components.recyclerview.genericcomponents.GenericRecyclerAdapter
import nl.calvino.components.recyclerview.genericcomponents.GenericSimpleRecyclerBindingInterface
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem

class TravelersAdapter(override val layoutId: Int, bindingInterface: GenericSimpleRecyclerBindingInterface<TravelerItem>) :
    GenericRecyclerAdapter<TravelerItem>(layoutId, bindingInterface) {

    fun setData(newList: List<TravelerItem>) {
        // The diff must be computed before list is cleared, since the callback holds that same
        // list as its old list.
        val result = DiffUtil.calculateDiff(TravelerCallBack(oldList = list, newList = newList))
        list.clear()
        list.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

}
