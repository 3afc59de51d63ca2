/*
 * Lists the navigation outcomes the discount card bottom sheet can emit: dismiss, save and close,
 * open a URL, or show a card code for a named card group.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard

import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel

internal sealed class DiscountCardBottomSheetNavigationState {
    object Dismiss : DiscountCardBottomSheetNavigationState()
    data class OpenUrlInBrowser(val url: String) : DiscountCardBottomSheetNavigationState()
    data class DiscountCardCode(
        val discountCardGroupName: String,
        val discountCardInfo: DiscountCardUiModel.CardInfo
    ) : DiscountCardBottomSheetNavigationState()

    object SaveClose : DiscountCardBottomSheetNavigationState()
}
