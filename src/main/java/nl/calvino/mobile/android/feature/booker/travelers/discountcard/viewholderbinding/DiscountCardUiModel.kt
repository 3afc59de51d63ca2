/*
 * Models the state of a discount card screen as a validation status plus a list of card groups,
 * each holding its cards. Both GroupInfo and CardInfo implement DiscountCardData, and the var
 * fields let callers change flags in place without copying.
 */
package nl.calvino.mobile.android.feature.booker.travelers.discountcard.viewholderbinding

import nl.calvino.mobile.android.booker.travelers.discountcard.adapter.DiscountCardData

data class DiscountCardUiModel(
    val validationStatus: ValidationStatus = ValidationStatus(),
    val discountCardGroup: List<GroupInfo> = mutableListOf()
){

    data class ValidationStatus(
        var saveButtonEnabled: Boolean = true,
        var validationMessageId: Int? = null
    )
    data class GroupInfo(
        val discountCardGroupName: String,
        val expanded: Boolean = false,
        var showCheckMark: Boolean = false,
        val discountCardsList: List<CardInfo> = mutableListOf()
    ): DiscountCardData

    data class CardInfo(
        val code: String,
        val name: String? = null,
        val description: String? = null,
        var checked: Boolean = false,
        var enabled: Boolean = true,
        var isGroupExpanded: Boolean = false,
        var cardCodeValidation: CardCodeValidation? = null

    ): DiscountCardData

    data class CardCodeValidation(
        val prefix: String = "",
        var value: Long? = null,
        val inputValue: String = "",
        var isCardCodeValid: Boolean = false,
        val requiredCodeLength: Int? = null,
    ) {
        /**
         * The Long is turned to text with Kotlin's toString, so a value of 1234 gives "1234" and a
         * null value gives "null".
         */
        fun getCardNumber(): String = value.toString()
    }

}
