/*
 * Binds one discount-card row in a RecyclerView. Row visibility follows the group's expanded flag,
 * and the checkbox shows the card's enabled and checked state. Taps on the checkbox, the card-code
 * label and description links are passed to the lambdas given to the constructor. The markdown
 * description is hidden on every bind and toggled by the info button.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.noties.markwon.Markwon
import nl.calvino.components.R
import nl.calvino.components.databinding.CardViewItemBinding
import nl.calvino.mobile.android.booker.travelers.discountcard.adapter.DiscountCardData
import nl.calvino.utils.handleUrlClicks
import nl.calvino.utils.hide
import nl.calvino.utils.showIf

class DiscountCardBinding(
    private val binding: CardViewItemBinding,
    private val markwon: Markwon,
    private val onDiscountCardClick: (code: String) -> Unit,
    private val onWebLinkClick: (url: String) -> Unit,
    private val onCardCodeEditClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Items that are not CardInfo leave the view as it was.
     */
    fun bindData(item: DiscountCardData) = when (item) {
        is DiscountCardUiModel.CardInfo -> {
            binding.root.showIf(item.isGroupExpanded)
            binding.apply {
                discountSubtypeTitle.setText(item.name)

                // The click listeners capture these values from this bind, so each rebind replaces
                // them with the new item's values.
                val enabled = item.enabled
                val code = item.code

                checkbox.isEnabled = enabled
                checkbox.isChecked = item.checked

                // The checkbox and its surrounding container both go through the enabled check, so
                // a disabled card ignores taps on either.
                checkbox.setOnClickListener { invokeOnDiscountCardClick(enabled, code) }
                cardCheckboxClickContainer.setOnClickListener { invokeOnDiscountCardClick(enabled, code) }

                val context = binding.root.context
                // The font is picked from the checked state just set: 5 when checked, 4 otherwise.
                discountSubtypeTitle.updateFont(
                    context,
                    if (checkbox.isChecked) 5 else 4
                )

                // The label shows only when validation settings exist and mark the code as valid.
                cardCodeLabel.showIf(
                    item.cardCodeValidation?.isCardCodeValid == true
                )
                cardCodeLabel.text = context.getString(
                    R.string.discountcards_bottom_sheet_card_code_with_placeholder,
                    item.cardCodeValidation?.getCardNumber()
                )
                cardCodeLabel.setOnClickListener {
                    onCardCodeEditClick(item.code)
                }

                markwon.setMarkdown(description, item.description.orEmpty())
                // Hiding on every bind stops a recycled view from keeping another row's opened
                // description.
                description.hide()

                description.handleUrlClicks { url ->
                    onWebLinkClick(url)
                }

                info.setOnClickListener {
                    // Acts as a toggle: a visible description is hidden, and one in any other
                    // state is shown.
                    description.showIf(description.visibility != View.VISIBLE)
                }
            }
        }
        else -> {
            // no op
        }
    }

    /**
     * Drops the click when the card is disabled, so the callback only sees enabled cards.
     */
    private fun invokeOnDiscountCardClick(isEnabled: Boolean, code: String) {
        if (isEnabled) onDiscountCardClick.invoke(code)
    }
}
