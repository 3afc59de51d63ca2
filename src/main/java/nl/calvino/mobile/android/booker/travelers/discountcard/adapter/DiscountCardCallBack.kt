/*
 * Tells DiffUtil how the flat discount card list changed: rows match by group name or card code,
 * and matched rows count as unchanged when their check, enabled and expanded flags agree.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.adapter

import nl.calvino.components.recyclerview.genericcomponents.GenericDiffCallBack
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel.CardInfo
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel.GroupInfo

class DiscountCardCallBack(
    override val oldList: List<DiscountCardData>,
    override val newList: List<DiscountCardData>
) : GenericDiffCallBack<DiscountCardData>(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            // A group never matches a card, so a row that changes kind is removed and inserted.
            oldItem is GroupInfo && newItem is GroupInfo -> oldItem.discountCardGroupName == newItem.discountCardGroupName
            // Cards match by code alone, so the same code under two groups matches across them.
            oldItem is CardInfo && newItem is CardInfo -> oldItem.code == newItem.code
            else -> false
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        return when {
            // Only these flags are compared; a change in any other field alone does not trigger a
            // rebind.
            oldItem is GroupInfo && newItem is GroupInfo ->
                oldItem.expanded == newItem.expanded &&
                    oldItem.showCheckMark == newItem.showCheckMark
            oldItem is CardInfo && newItem is CardInfo ->
                oldItem.checked == newItem.checked &&
                    oldItem.enabled == newItem.enabled &&
                    oldItem.isGroupExpanded == newItem.isGroupExpanded
            else -> false
        }
    }
}
