/*
 * Holds the state of discount card groups and their cards, plus a validation status carrying a
 * save-button flag and an optional message id. Groups and cards both implement DiscountCardData,
 * so either can appear where that type is expected. Many fields are var and the lists are mutable,
 * so callers update instances in place rather than copying them.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding

import nl.calvino.mobile.android.booker.travelers.discountcard.adapter.DiscountCardData

data class DiscountCardUiModel(
    val validationStatus: ValidationStatus = ValidationStatus(),
    val discountCardGroup: MutableList<GroupInfo> = mutableListOf(),
) {

    data class ValidationStatus(
        var saveButtonEnabled: Boolean = true,
        var validationMessageId: Int? = null,
    )

    data class GroupInfo(val discountCardGroupName: String,
                         val expanded: Boolean = false,
                         var showCheckMark: Boolean = false,
                         val discountCardsList: MutableList<CardInfo> = mutableListOf()):
        DiscountCardData

    /**
     * Because checked, enabled and the other var fields sit in the primary constructor, changing
     * them in place also changes this card's equals and hashCode.
     */
    data class CardInfo(
        val code: String,
        val name: String? = null,
        val description: String? = null,
        var checked: Boolean = false,
        var enabled: Boolean =true,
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
         * Returns the decimal text of value, for example 1234 gives "1234".
         */
        fun getCardNumber(): String {
            return "$value"
        }
    }
}
