/*
 * Models the bottom sheet's screen state; the only state defined is Loaded, which carries the card
 * UI model.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard

import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel

internal sealed class DiscountCardBottomSheetUiState {
    data class Loaded(val discountCardUiModel: DiscountCardUiModel) : DiscountCardBottomSheetUiState()
}
