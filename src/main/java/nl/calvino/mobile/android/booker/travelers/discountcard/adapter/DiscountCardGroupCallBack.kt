/*
 * Compares an old and a new list of discount card groups for a list diff: groups are matched by
 * name, and a matched pair counts as unchanged only if its state and card list are equal.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.adapter

import nl.calvino.components.recyclerview.genericcomponents.GenericDiffCallBack
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel.GroupInfo as DiscountCardGroupInfo
import nl.calvino.utils.isEqual

class DiscountCardGroupCallBack(override val oldList: List<DiscountCardGroupInfo>, override val newList: List<DiscountCardGroupInfo>) : GenericDiffCallBack<DiscountCardGroupInfo>(oldList, newList) {

    /**
     * Only the name is compared, so two groups with the same name count as one entry.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].discountCardGroupName ==
                    newList[newItemPosition].discountCardGroupName

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val info = oldList[oldPosition]
        val info1 = newList[newPosition]
        // A matched group needs rebinding when its expanded state, its check mark or its cards
        // change; the card lists are compared with isEqual.
        return info.expanded == info1.expanded
                && info.showCheckMark == info1.showCheckMark
                && info.discountCardsList.isEqual(info1.discountCardsList)
    }
}
