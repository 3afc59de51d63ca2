/*
 * Binds a discount-card group header row. It shows the group name and an optional checkmark, plus
 * a minus icon when the group is expanded or a plus icon when it is not. A tap on the click
 * container reports the group's name to the callback. The icon also gets a string tag that matches
 * the drawable shown.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.databinding.CardGroupListItemBinding
import nl.calvino.mobile.android.booker.travelers.discountcard.adapter.DiscountCardData
import nl.calvino.utils.showIf

class DiscountCardGroupBinding(
    private val binding: CardGroupListItemBinding,
    private val onDiscountCardGroupClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Items that are not GroupInfo leave the view as it was.
     */
    fun bindData(item: DiscountCardData) = when (item) {
        is DiscountCardUiModel.GroupInfo -> {
            binding.title.setText(item.discountCardGroupName)
            binding.checkmark.showIf(item.showCheckMark)
            binding.image.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    if (item.expanded) R.drawable.ic_minus_2 else R.drawable.ic_plus_2
                )
            )
            // The tag comes from the same expanded flag as the drawable, so the two always agree.
            binding.image.tag = if (item.expanded) MIN_IMAGE_TAG else PLUS_IMAGE_TAG

            binding.cardGroupCheckboxClickContainer.setOnClickListener {
                // The callback identifies the group by its display name.
                onDiscountCardGroupClicked(item.discountCardGroupName)
            }
        }
        else -> {
            // no op
        }
    }

    /**
     * These are the tag strings for the minus and plus icons.
     */
    companion object {
        private const val MIN_IMAGE_TAG = "minus"
        private const val PLUS_IMAGE_TAG = "plus"
    }
}
