/*
 * Carries one flex fare option's title, price, selection flag, condition link, messages and
 * reference string.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

data class FlexItemModel(
    val title: String,
    val priceValue: PriceValue,
    val description: String,
    val isSelected: Boolean,
    val tariffConditionUrl: String,
    val includesTariffContingent: Boolean,
    val messages: List<String>,
    val reference: String
)
