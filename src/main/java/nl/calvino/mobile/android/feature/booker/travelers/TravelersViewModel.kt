/*
 * Holds the editable traveler list for a booking, built from the repository's stored travelers,
 * and publishes it as UI state plus one-shot navigation events. Each change copies the current
 * item list, mutates items and passes the list to createUIState, which recomputes supervision
 * validity, the max-travelers message and whether adding is allowed. Babies use two age codes,
 * with and without seat, that share one configured passenger type. A flag keeps the supervision
 * error hidden after the user dismisses it, until the list validates again. confirm writes the
 * items back to the repository and saves the selected cards before emitting the confirmed event.
 */
package nl.calvino.mobile.android.feature.booker.travelers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.calvino.common.utils.threading.SingleLiveEvent
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.external.PassengerType
import nl.calvino.mobile.offer.model.TravelOfferDiscountCard
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import nl.calvino.mobile.android.booker.offer.validation.PassengerListVerifier
import nl.calvino.mobile.android.booker.travelers.discountcard.extension.getFilteredDiscountCards
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItemBabyOptionalSeatSelection
import nl.calvino.mobile.android.booker.travelers.domain.TravelersNavigationState
import nl.calvino.mobile.android.booker.travelers.helper.PassengerTypeExtension
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository
import nl.calvino.mobile.android.booker.travelers.view.TravelersMessage
import nl.calvino.mobile.android.booker.travelers.view.TravelersMessageType
import nl.calvino.mobile.android.booker.travelers.view.TravelersUiState
import nl.calvino.mobile.android.home.discount.DiscountCardUseCase
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTravelerItemBabyOptionalSeatSelectionType
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithSeat
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithoutSeat
import nl.calvino.ui_common.R
import nl.calvino.ui_common.legacy.bottomsheet.singletextrow.SingleTextRow

class TravelersViewModel(
    private val repository: LocalTravelerRepository,
    private val discountCardUsecase: DiscountCardUseCase,
    configurationRepository: ConfigurationRepository,
) : ViewModel() {

    private var suppressBabyMessage = false
    private var suppressErrorMessage = false

    private val passengerTypes = configurationRepository.passengerTypes
    private val navigationState = SingleLiveEvent<TravelersNavigationState>()
    val navigationStateObservable: LiveData<TravelersNavigationState>
        get() = navigationState

    /**
     * Property initializers run in order, and initialUIState reads passengerTypes, so that
     * property must stay declared above this one.
     */
    private val uiStateData = MutableLiveData(initialUIState())
    val uiStateObservable: LiveData<TravelersUiState>
        get() = uiStateData

    /**
     * The !! holds because uiStateData starts with a value and is only ever set from
     * createUIState.
     */
    private val uiState: TravelersUiState
        get() = uiStateData.value!!

    private fun initialUIState(): TravelersUiState =
        repository.getTravelers().mapIndexed { index, traveler ->
            createTravelerItem(traveler, index)
        }.let { createUIState(it, false) }

    /**
     * Read fresh on each access, so card filtering follows the use case's current route groups.
     */
    private val discountCardGroups: List<DiscountCardGroup>
        get() = discountCardUsecase.currentRouteDiscountCardGroups.value

    private fun createTravelerItem(
        traveler: TravelOfferTraveler,
        index: Int,
    ): TravelerItem {
        val cards = traveler.cards
        // Keeps only the traveler cards whose code matches a card in some current group, and a
        // null card list becomes empty. For example, cards A and B against groups offering only B
        // keep just B.
        val availableCards = (cards ?: emptyList()).filter { travelerCard ->
            discountCardGroups.flatMap { discountCardGroup ->
                discountCardGroup.discountCards
            }.any { discountCard ->
                discountCard.code == travelerCard.code
            }
        }
        val passengerType = traveler.ageType.findPassengerType()
        // Unknown age type: fall back to the default traveler's age type and keep the available cards
        return if (passengerType == null) {
            val defaultTraveler = repository.createDefaultTraveler()
            // An unknown or null age type gets an empty ageName. It keeps the route's cards and
            // gets the default baby seat state.
            TravelerItem(
                index = index,
                code = defaultTraveler.ageType,
                ageName = "",
                discountCards = availableCards
            )
        } else {
            // code comes from the found passenger type, not from ageType. For C_0_S it is
            // therefore the configured baby type's code, and the seat is recorded only in the
            // selection state below.
            TravelerItem(
                index = index,
                code = passengerType.code,
                ageName = passengerType.name,
                discountCards = availableCards,
                babyOptionalSeatSelectionState = when (traveler.ageType) {
                    BABY_WITHOUT_SEAT_CODE -> {
                        TravelerItemBabyOptionalSeatSelection.Baby(BabyWithoutSeat)
                    }
                    BABY_WITH_SEAT_CODE -> {
                        TravelerItemBabyOptionalSeatSelection.Baby(BabyWithSeat)
                    }
                    else -> {
                        TravelerItemBabyOptionalSeatSelection.NoBaby
                    }
                }
            )
        }
    }

    /**
     * A null receiver yields null without a lookup.
     */
    private fun String?.findPassengerType(): PassengerType? = this?.let {
        with(PassengerTypeExtension) {
            passengerTypes.getPassengerTypeByAgeGroup(
                if (it == BABY_WITH_SEAT_CODE) {
                    // Reset BABY_WITH_SEAT_CODE to BABY_WITHOUT_SEAT_CODE, to be able to find the configured baby PassengerType
                    BABY_WITHOUT_SEAT_CODE
                } else {
                    it
                }
            )
        }
    }

    fun addTraveler() {
        // With 4 items this does nothing, and the UI also hides the option through
        // addTravelerEnabled.
        if (uiState.travelerItems.isMaxReached().not()) {
            val newTraveler = repository.createDefaultTraveler()
            val updatedTravelerList = uiState.travelerItems.toMutableList().apply {
                // size before add becomes the new item's index, so a third traveler gets 2,
                // keeping each index equal to its list position.
                add(createTravelerItem(newTraveler, size))
            }
            updateTravelersUIState(updatedTravelerList, true)
        }
    }

    fun deleteTraveler(index: Int) {
        val updatedTravelerList = uiState.travelerItems.toMutableList().apply {
            // Deleting the only traveler throws IllegalStateException, and an out-of-range index
            // makes removeAt throw.
            if (size == 1) error("Cannot delete last traveler")
            removeAt(index)
            // The TravelerItem objects are shared with the previous state and are renumbered in
            // place. For example, removing index 1 of 4 turns the old 2 and 3 into 1 and 2.
            for (i in index until size) {
                get(i).index = i
            }
        }
        updateTravelersUIState(updatedTravelerList, false)
    }

    fun getAgeGroupTextRows(selected: Int): List<SingleTextRow> {
        // The lookup is by the item's index field, and a missing traveler throws
        // NullPointerException.
        val selectedItem = (uiState.travelerItems.find { it.index == selected })!!
        return passengerTypes.map {
            // A seated baby's C_0_S is compared as C_0, so the configured baby row shows as
            // selected.
            createSingleTextRow(it, if (selectedItem.code == BABY_WITH_SEAT_CODE) BABY_WITHOUT_SEAT_CODE else selectedItem.code)
        }
    }

    private fun createSingleTextRow(passengerType: PassengerType, selectedAgeGroup: String?) =
        SingleTextRow(
            id = passengerType.code!!,
            description = passengerType.name!!,
            isSelected = passengerType.code == selectedAgeGroup
        )

    /**
     * The found item is mutated in place and then republished through the copied list.
     */
    fun updateTravelerAgeGroup(updatedAgeGroup: String, selectedTravelerId: Int) {
        val newTravelerItems = uiState.travelerItems.toMutableList()
        val travelerToUpdate =
            (newTravelerItems.find { it.index == selectedTravelerId })!!
        val oldAgeGroup = travelerToUpdate.code
        // Throws if the chosen code has no configured passenger type.
        val passengerType = updatedAgeGroup.findPassengerType()!!
        travelerToUpdate.code = updatedAgeGroup
        travelerToUpdate.ageName = passengerType.name!!
        travelerToUpdate.discountCards = discountCards(
            oldAgeGroup = oldAgeGroup,
            updatedAgeGroup = updatedAgeGroup,
            travelerItem = travelerToUpdate
        )
        travelerToUpdate.babyOptionalSeatSelectionState =
            if (travelerToUpdate.code == BABY_WITHOUT_SEAT_CODE || travelerToUpdate.code == BABY_WITH_SEAT_CODE) {
                TravelerItemBabyOptionalSeatSelection.Baby(BabyWithoutSeat)
            } else {
                TravelerItemBabyOptionalSeatSelection.NoBaby
            }
        updateTravelersUIState(newTravelerItems, true)
    }

    /**
     * Republishes the current items so that validation and messages are recomputed.
     */
    fun updateTravelers() {
        updateTravelersUIState(uiState.travelerItems, true)
    }

    /**
     * Cards survive an age group change only when the card lists filtered for the old and new
     * groups are equal. Otherwise the traveler's cards are cleared.
     */
    private fun discountCards(
        oldAgeGroup: String?,
        updatedAgeGroup: String,
        travelerItem: TravelerItem,
    ): List<TravelOfferDiscountCard> =
        if (discountCardGroups.getFilteredDiscountCards(oldAgeGroup) ==
            discountCardGroups.getFilteredDiscountCards(updatedAgeGroup)
        ) {
            travelerItem.discountCards
        } else {
            emptyList()
        }

    /**
     * verifyTravelers runs first because it may reset suppressErrorMessage, which
     * travelersValidationMessage then reads. The supervision error is listed before the
     * max-travelers notice.
     */
    private fun createUIState(travelerItems: List<TravelerItem>, scrollDown: Boolean): TravelersUiState {
        val isValid = travelerItems.verifyTravelers()
        val maxTravelersReached = travelerItems.isMaxReached()
        val maxTravelersMessage =
            if (maxTravelersReached) TravelersMessage(R.string.travelers_max_travelers, TravelersMessageType.MAX_TRAVELERS) else null
        val activeMessage = listOfNotNull(
            isValid.travelersValidationMessage(),
            maxTravelersMessage
        )
        return TravelersUiState(
            travelerItems = travelerItems,
            messages = activeMessage,
            scrollDown = scrollDown,
            addTravelerEnabled = maxTravelersReached.not(),
            valid = isValid
        )
    }

    private fun updateTravelersUIState(travelerItems: List<TravelerItem>, scrollDown: Boolean) {
        uiStateData.value = createUIState(travelerItems, scrollDown)
    }

    /**
     * 4 or more items count as full.
     */
    private fun List<TravelerItem>.isMaxReached() = size >= MAX_TRAVELERS

    fun confirm() {
        val updatedTravelers = uiState.travelerItems.map {
            it.updateTraveler()
        }
        // The repository receives a new ArrayList of travelers rebuilt from each item's code and
        // cards.
        repository.updateTravelers(ArrayList(updatedTravelers))
        discountCardUsecase.saveSelectedCards()
        // Emitted only after the travelers and cards are saved.
        navigationState.value = TravelersNavigationState.TravelersConfirmed
    }

    private fun TravelerItem.updateTraveler(): TravelOfferTraveler =
        TravelOfferTraveler(
            ageType = this.code,
            cards = this.discountCards
        )

    fun updateDiscountCards(index: Int) {
        // Uses list position, unlike the index-field lookups elsewhere; the two agree because
        // indexes are renumbered on add and delete.
        val selectedTraveler = uiState.travelerItems[index]
        navigationState.value = TravelersNavigationState.OpenDiscountCards(selectedTraveler)
    }

    private fun List<TravelerItem>.verifyTravelers(): Boolean {
        val travelerAgeGroups = map { it.code }
        // Copies the configured types and, when a C_0 type exists, adds a C_0_S type with the same
        // name so the verifier recognizes seated babies.
        val specialPassengerCodes = ArrayList(passengerTypes).apply {
            // add seat variant of baby if there is a baby
            firstOrNull { it.code == BABY_WITHOUT_SEAT_CODE }?.let {
                add(PassengerType(BABY_WITH_SEAT_CODE, it.name, 0, 3, false, false))
            }
        }
        val verificationResult = PassengerListVerifier().verifyPassengerList(travelerAgeGroups, specialPassengerCodes)
        // Only NO_SUPERVISION counts as invalid. A valid list clears suppressErrorMessage, so a
        // later invalid list shows the error again.
        return (PassengerListVerifier.VerificationResult.NO_SUPERVISION != verificationResult).also {
            if (it) {
                suppressErrorMessage = false
            }
        }
    }

    private fun Boolean.travelersValidationMessage() =
        when {
            // The error is hidden while the list is valid or after the user has dismissed it.
            this || suppressErrorMessage -> null
            else -> TravelersMessage(R.string.no_supervision_error_message, TravelersMessageType.ERROR)
        }

    /**
     * Dismissing an error or baby message sets its flag and republishes, keeping the current
     * scroll flag. The max-travelers message instead emits the web navigation and leaves the state
     * untouched.
     */
    fun handleMessage(message: TravelersMessage) {
        when (message.type) {
            TravelersMessageType.ERROR -> suppressErrorMessage = true
            TravelersMessageType.BABY -> suppressBabyMessage = true
            TravelersMessageType.MAX_TRAVELERS -> {
                navigationState.value = TravelersNavigationState.ContinueOnWeb(R.string.travelers_website_url)
                return
            }
        }
        updateTravelersUIState(uiState.travelerItems, uiState.scrollDown)
    }

    fun setBabyOptionalSeat(
        selectedTravelerId: Int,
        babyOptionalSeatSelection: NsiTravelerItemBabyOptionalSeatSelectionType,
    ) {
        val newTravelerItems = uiState.travelerItems.toMutableList()
        // An unknown id changes nothing, but the state is still republished.
        newTravelerItems.find { it.index == selectedTravelerId }?.let { selectedTraveler ->
            val babyAgeGroup = when (babyOptionalSeatSelection) {
                BabyWithoutSeat -> BABY_WITHOUT_SEAT_CODE
                BabyWithSeat -> BABY_WITH_SEAT_CODE
            }

            // The code itself carries the seat choice, and confirm writes it back as ageType.
            selectedTraveler.code = babyAgeGroup

            selectedTraveler.babyOptionalSeatSelectionState =
                TravelerItemBabyOptionalSeatSelection.Baby(
                    babyOptionalSeatSelectionType = babyOptionalSeatSelection
                )
        }

        updateTravelersUIState(newTravelerItems, true)
    }

    companion object {
        private const val MAX_TRAVELERS = 4
        private const val BABY_WITHOUT_SEAT_CODE = "C_0"
        /**
         * C_0_S has no configured passenger type of its own, so lookups and verification map it
         * onto the C_0 type.
         */
        private const val BABY_WITH_SEAT_CODE = "C_0_S"
    }
}
