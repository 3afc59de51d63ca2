/*
 * Shows group items through the generic adapter, with setData replacing the whole inherited list
 * at once.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.adapter

import nl.calvino.components.recyclerview.genericcomponents.GenericRecyclerAdapter
import nl.calvino.components.recyclerview.genericcomponents.GenericSimpleRecyclerBindingInterface
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel.GroupInfo

class DiscountCardGroupAdapter(
    override val layoutId: Int,
    bindingInterface: GenericSimpleRecyclerBindingInterface<GroupInfo>
) : GenericRecyclerAdapter<GroupInfo>(layoutId, bindingInterface) {

    fun setData(newList: List<GroupInfo>) {
        list.clear()
        list.addAll(newList)
        // Every row is rebound on each call, with no per-item diff and no change animations.
        notifyDataSetChanged()
    }
}
