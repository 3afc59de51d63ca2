/*
 * Builds the bottom sheet's group and card models once from the current route's discount card
 * groups. It then changes those same card objects in place as the user checks cards, expands
 * groups and enters card numbers. Every change runs createUiState, which recomputes each group's
 * check mark and the save button, then publishes a fresh list through uiState. One-off actions go
 * out through the navigation event: the card number dialog, a browser, saving and dismissing. Only
 * onSaveClick writes anything back into the traveler item passed in.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.calvino.mobile.configuration.model.DiscountCard
import nl.calvino.mobile.offer.model.TravelOfferDiscountCard
import nl.calvino.mobile.android.booker.travelers.discountcard.extension.filterApplicableDiscountCardsForAgeGroup
import nl.calvino.mobile.android.booker.travelers.discountcard.extension.getFilteredDiscountCards
import nl.calvino.mobile.android.booker.travelers.discountcard.extension.validateCardCode
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.mobile.android.home.discount.DiscountCardUseCase
import nl.calvino.mobile.android.util.SingleLiveEvent

/**
 * The discount cards of the current route that fit the traveler's age group, grouped, with the
 * traveler's cards checked. Saving writes the checked cards (with their card numbers) back into
 * the traveler item.
 */
internal class DiscountCardBottomSheetViewModel(
    private val initialTraveler: TravelerItem,
    getDiscountCardUseCase: DiscountCardUseCase,
) : ViewModel() {

    /**
     * Built once at construction from the route's groups that getFilteredDiscountCards keeps for
     * the traveler's code. Each group keeps only the cards that
     * filterApplicableDiscountCardsForAgeGroup lets through. It must stay declared before uiState,
     * because that initializer reads it and Kotlin runs property initializers in order.
     */
    private val groups: MutableList<DiscountCardUiModel.GroupInfo> =
        getDiscountCardUseCase.currentRouteDiscountCardGroups.value
            .getFilteredDiscountCards(initialTraveler.code)
            .map { group ->
                val cards = group.filterApplicableDiscountCardsForAgeGroup(initialTraveler.code)
                    .map { createCardInfo(it) }
                    .toMutableList()
                // Only a start value: createUiState recomputes showCheckMark from the cards on
                // every update.
                DiscountCardUiModel.GroupInfo(
                    discountCardGroupName = group.name.orEmpty(),
                    showCheckMark = cards.any { it.checked },
                    discountCardsList = cards,
                )
            }
            .toMutableList()

    /**
     * The first state is computed here, so observers get a Loaded state at once, with no loading
     * step.
     */
    private val uiState = MutableLiveData<DiscountCardBottomSheetUiState>(createUiState())
    val uiStateObservable: LiveData<DiscountCardBottomSheetUiState>
        get() = uiState

    /**
     * SingleLiveEvent hands each value to an observer once, so the dialog or browser is not
     * reopened when the screen subscribes again.
     */
    private val navigation = SingleLiveEvent<DiscountCardBottomSheetNavigationState>()
    val navigationObservable: LiveData<DiscountCardBottomSheetNavigationState>
        get() = navigation

    /**
     * A card counts as checked when the traveler already holds a card with the same code. Held
     * cards whose code is in none of the groups get no model, so onSaveClick drops them from the
     * traveler.
     */
    private fun createCardInfo(card: DiscountCard): DiscountCardUiModel.CardInfo {
        val selected = initialTraveler.discountCards.find { it.code == card.code }
        val numberField = card.rules?.discountCardNumberFieldProperties
        // A card asks for a card number when its rules describe a number field or a prefix.
        val validation = if (numberField != null || card.rules?.mandatoryPrefix != null) {
            val prefix = card.rules?.mandatoryPrefix.orEmpty()
            // Example: prefix "AB" and stored value "AB1234" give input "1234" and value 1234. A
            // stored value without the prefix is kept whole, and input with non-digits gives a
            // null value.
            val input = selected?.value?.removePrefix(prefix).orEmpty()
            DiscountCardUiModel.CardCodeValidation(
                prefix = prefix,
                value = input.toLongOrNull(),
                inputValue = input,
                requiredCodeLength = numberField?.maxLength,
            )
        } else {
            null
        }
        val cardInfo = DiscountCardUiModel.CardInfo(
            code = card.code,
            name = card.name,
            description = card.description,
            checked = selected != null,
            cardCodeValidation = validation,
        )
        // Validated only after cardInfo exists, because validateCardCode works on the card model.
        // A held card whose stored number is no longer valid therefore starts checked but invalid,
        // which keeps save disabled until it is corrected.
        validation?.isCardCodeValid = cardInfo.validateCardCode(validation?.inputValue.orEmpty())
        return cardInfo
    }

    private fun createUiState(): DiscountCardBottomSheetUiState {
        // Clicks change CardInfo.checked without touching the group, so the group check marks are
        // brought up to date here.
        groups.forEach { group -> group.showCheckMark = group.discountCardsList.any { it.checked } }
        // A checked card that needs a card number can only be saved with a valid one.
        val canSave = groups.flatMap { it.discountCardsList }
            .filter { it.checked }
            .all { it.cardCodeValidation?.isCardCodeValid ?: true }
        // With nothing checked, all() on the empty list is true, so save stays enabled and saving
        // clears the traveler's cards. Each call publishes a new list of group copies.
        return DiscountCardBottomSheetUiState.Loaded(
            DiscountCardUiModel(
                validationStatus = DiscountCardUiModel.ValidationStatus(saveButtonEnabled = canSave),
                discountCardGroup = groups.map { it.copy() }.toMutableList(),
            )
        )
    }

    private fun updateUiState() {
        uiState.value = createUiState()
    }

    /**
     * Searches the groups in order and returns the first card with that code together with its
     * group. A code found in two groups resolves to the first, and an unknown code gives null, so
     * callers return early.
     */
    private fun findCard(cardCode: String): Pair<DiscountCardUiModel.GroupInfo, DiscountCardUiModel.CardInfo>? =
        groups.firstNotNullOfOrNull { group ->
            group.discountCardsList.find { it.code == cardCode }?.let { group to it }
        }

    /**
     * Groups are matched by name, so with duplicate names only the first one toggles. Unknown
     * names change nothing.
     */
    fun onDiscountCardGroupClicked(groupName: String) {
        val index = groups.indexOfFirst { it.discountCardGroupName == groupName }
        if (index == -1) return
        val group = groups[index]
        val expanded = !group.expanded
        // The cards carry the expanded flag too, and the group is replaced by a copy with the new
        // value.
        group.discountCardsList.forEach { it.isGroupExpanded = expanded }
        groups[index] = group.copy(expanded = expanded)
        updateUiState()
    }

    fun onDiscountCardClicked(cardCode: String) {
        val (group, card) = findCard(cardCode) ?: return
        card.checked = !card.checked
        // The state is published before the dialog event, so the sheet already shows the card
        // checked when the number dialog opens.
        updateUiState()
        // A card that needs a number asks for it as soon as it is checked without a valid one.
        val validation = card.cardCodeValidation
        if (card.checked && validation != null && !validation.isCardCodeValid) {
            navigation.value = DiscountCardBottomSheetNavigationState.DiscountCardCode(group.discountCardGroupName, card)
        }
    }

    fun onWebLinkClick(url: String) {
        navigation.value = DiscountCardBottomSheetNavigationState.OpenUrlInBrowser(url)
    }

    /**
     * Opens the number dialog with the card as it stands, whether it is checked or not.
     */
    fun onCardCodeEditClick(cardCode: String) {
        val (group, card) = findCard(cardCode) ?: return
        navigation.value = DiscountCardBottomSheetNavigationState.DiscountCardCode(group.discountCardGroupName, card)
    }

    fun onCardCodeTextChanged(
        discountCardGroupName: String,
        discountCardInfo: DiscountCardUiModel.CardInfo,
        inputValue: String,
    ) {
        // Cards that ask for no number send no event.
        val validation = discountCardInfo.cardCodeValidation ?: return
        // Each keystroke is validated on a copy only. The models in groups stay unchanged until
        // onCardCodeSaveClick, so dismissing the dialog discards the typed text.
        val updated = discountCardInfo.copy(
            cardCodeValidation = validation.copy(
                inputValue = inputValue,
                isCardCodeValid = discountCardInfo.validateCardCode(inputValue),
            )
        )
        // Sent back so the open dialog refreshes its save button and hint.
        navigation.value = DiscountCardBottomSheetNavigationState.DiscountCardCode(discountCardGroupName, updated)
    }

    fun onCardCodeSaveClick(
        discountCardGroupName: String,
        discountCardInfo: DiscountCardUiModel.CardInfo,
        inputValue: String,
    ) {
        // The card is looked up again by code, because the model passed in may be a copy from
        // onCardCodeTextChanged that is not in groups.
        val (_, card) = findCard(discountCardInfo.code) ?: return
        val validation = card.cardCodeValidation ?: return
        // The input is stored without the prefix, and onSaveClick puts the prefix back. Input such
        // as "12a" stores a null value.
        val isValid = card.validateCardCode(inputValue)
        card.cardCodeValidation = validation.copy(
            inputValue = inputValue,
            value = inputValue.toLongOrNull(),
            isCardCodeValid = isValid,
        )
        // A valid number checks the card and an invalid one unchecks it, whatever its state was
        // before.
        card.checked = isValid
        updateUiState()
    }

    fun onCardCodeDialogDismissed(discountCardInfo: DiscountCardUiModel.CardInfo) {
        val (_, card) = findCard(discountCardInfo.code) ?: return
        // Without a valid number the card can't stay checked.
        if (card.cardCodeValidation?.isCardCodeValid != true) {
            card.checked = false
        }
        updateUiState()
    }

    fun onSaveClick() {
        // Replaces the traveler's whole list with the checked cards in group order. The number is
        // the prefix plus the typed digits, e.g. "AB" and "1234" give "AB1234", and it is null for
        // cards that ask for no number.
        initialTraveler.discountCards = groups.flatMap { it.discountCardsList }
            .filter { it.checked }
            .map { card ->
                TravelOfferDiscountCard(
                    card.code,
                    card.cardCodeValidation?.let { it.prefix + it.inputValue },
                )
            }
            .toMutableList()
        // Sent after the write, so whoever handles SaveClose already sees the updated traveler.
        navigation.value = DiscountCardBottomSheetNavigationState.SaveClose
    }

    fun onDismiss() {
        navigation.value = DiscountCardBottomSheetNavigationState.Dismiss
    }
}
