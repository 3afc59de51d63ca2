/*
 * Shows discount card groups in one RecyclerView list, each group row followed by its cards when
 * those are marked expanded. setData flattens the groups into itemList, diffs the result against
 * the previous contents with DiscountCardCallBack and dispatches the changes. getItemViewType
 * picks a group or card row by item type, onCreateViewHolder builds the matching holder with its
 * click callbacks, and onBindViewHolder hands the item at that position to the holder.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.noties.markwon.Markwon
import nl.calvino.components.databinding.CardGroupListItemBinding
import nl.calvino.components.databinding.CardViewItemBinding
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardBinding
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardGroupBinding
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel.GroupInfo

class DiscountCardAdapter(
    private val markwon: Markwon,
    private val onDiscountCardGroupClicked: (String) -> Unit,
    private val onDiscountCardClicked: (String) -> Unit,
    private val onWebLinkClicked: (String) -> Unit,
    private val onCardCodeEditClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Flat list of group and card rows in display order; only setData replaces it, and adapter
     * positions index straight into it.
     */
    private val itemList = mutableListOf<DiscountCardData>()

    companion object {
        private const val GROUP_TYPE = 0
        private const val ITEM_TYPE = 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stops the RecyclerView's children from taking focus; this is set again each time a
        // holder is created.
        viewGroup.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            GROUP_TYPE -> DiscountCardGroupBinding(
                binding = CardGroupListItemBinding.inflate(layoutInflater, viewGroup, false),
                onDiscountCardGroupClicked = onDiscountCardGroupClicked
            )

            else -> DiscountCardBinding(
                binding = CardViewItemBinding.inflate(layoutInflater, viewGroup, false),
                markwon = markwon,
                onDiscountCardClick = onDiscountCardClicked,
                onWebLinkClick = onWebLinkClicked,
                onCardCodeEditClick = onCardCodeEditClick
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // A holder of any other type is left unbound.
        when (holder) {
            is DiscountCardGroupBinding -> holder.apply { bindData(item) }
            is DiscountCardBinding -> holder.apply { bindData(item) }
        }
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int =
        if (itemList[position] is GroupInfo) GROUP_TYPE else ITEM_TYPE

    /**
     * Example: group A with cards a1 and a2, both with isGroupExpanded true, and group B whose
     * cards have it false, gives [A, a1, a2, B].
     */
    fun setData(groupList: List<GroupInfo>) {
        val collection = mutableListOf<DiscountCardData>()

        groupList.forEach { group ->
            val filteredGroup = group.copy(discountCardsList = group.discountCardsList.map { it.copy() }.toMutableList())
            val filteredCards = filteredGroup.discountCardsList.filter { it.isGroupExpanded }
            collection.addAll(listOf(filteredGroup) + filteredCards)
        }

        // The callback's oldList is itemList itself, so the diff must be computed before itemList
        // is cleared, or every row would look newly inserted.
        val diffCallback = DiscountCardCallBack(itemList, collection)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        itemList.clear()
        itemList.addAll(collection)
        diffResult.dispatchUpdatesTo(this)
    }
}
