/*
 * Compares two traveler lists for DiffUtil: rows match by traveler index, and matched rows are
 * redrawn only when the items differ by equals.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import nl.calvino.components.recyclerview.genericcomponents.GenericDiffUtilCallBack
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem

class TravelerCallBack(
    private val oldList: List<TravelerItem>,
    private val newList: List<TravelerItem>
) : GenericDiffUtilCallBack<TravelerItem>(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An item at index 2 in both lists counts as the same traveler even if every other field
        // changed.
        return oldList[oldItemPosition].index == newList[newItemPosition].index
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition] == newList[newPosition]
    }

    override fun getNewList(): List<TravelerItem> {
        return newList
    }

    override fun getOldList(): List<TravelerItem> {
        return oldList
    }
}
