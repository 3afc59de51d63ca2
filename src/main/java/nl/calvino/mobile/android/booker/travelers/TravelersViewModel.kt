/*
 * Keeps the editable list of travelers for a booking: it loads the stored travelers as
 * TravelerItems, lets the screen add, delete and retype them, and writes them back on confirm.
 * Every change copies the item list, updates the items themselves, and runs createUIState again,
 * so validation, the cap message and the messages shown always match the current list. One-off
 * navigation goes through a SingleLiveEvent. The suppression flags hide a message the user has
 * dismissed until the state changes enough to reset them.
 */
package nl.calvino.mobile.android.booker.travelers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTravelerItemBabyOptionalSeatSelectionType
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.calvino.components.R
import nl.calvino.components.bottomsheet.singletextrow.SingleTextRow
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
import nl.calvino.mobile.android.util.SingleLiveEvent

class TravelersViewModel(
    private val repository: LocalTravelerRepository,
    private val discountCardUsecase: DiscountCardUseCase,
    configurationRepository: ConfigurationRepository,
) : ViewModel() {

    companion object {
        /**
         * Counts the items in the list. With four travelers isMaxReached is true, addTraveler does
         * nothing and the max-travelers message is shown.
         */
        private const val MAX_TRAVELERS = 4
        private const val BABY_WITH_SEAT_CODE = "C_0_S"
        private const val BABY_WITHOUT_SEAT_CODE = "C_0"
    }

    private val passengerTypes: List<PassengerType> = configurationRepository.passengerTypes

    private val navigationState =
        SingleLiveEvent<TravelersNavigationState>()
    val navigationStateObservable: LiveData<TravelersNavigationState>
        get() = navigationState

    /**
     * Seeded at construction from the repository's travelers, so uiState's non-null assertion
     * holds from the first read.
     */
    private val uiStateData = MutableLiveData(initialUIState())
    val uiStateObservable: LiveData<TravelersUiState>
        get() = uiStateData
    private val uiState: TravelersUiState
        get() = uiStateData.value!!

    private fun initialUIState(): TravelersUiState {
        val travelers = repository.travelers
        return createUIState(
            travelers.mapIndexed { index, traveler ->
                createTravelerItem(traveler, index)
            },
            false
        )
    }

    /**
     * Set when the user dismisses the supervision error. It is cleared by verifyTravelers as soon
     * as the list passes again, so the error comes back if the list fails later.
     */
    private var suppressErrorMessage = false
    private var suppressBabyMessage = false

    private val discountCardGroups: List<DiscountCardGroup>
        get() = discountCardUsecase.currentRouteDiscountCardGroups.value

    private fun createTravelerItem(traveler: TravelOfferTraveler, index: Int): TravelerItem {

        // Keeps only the cards whose code appears in some group for the current route. A traveler
        // with null cards gets an empty list.
        val discountCards = traveler.cards?.filter { card ->
            discountCardGroups
                .flatMap { it.discountCards }
                .any { it.code == card.code }
        } ?: emptyList()
        val passengerType = findPassengerType(traveler.ageType)

        // An age code with no configured passenger type is replaced by the default traveler's code
        // and an empty name. The baby selection argument is left out here, so the item falls back
        // to TravelerItem's default for it.
        if (passengerType != null) {
            val babyOptionalSeatSelectionState = when (traveler.ageType) {
                BABY_WITHOUT_SEAT_CODE -> TravelerItemBabyOptionalSeatSelection.Baby(
                    NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithoutSeat
                )

                BABY_WITH_SEAT_CODE -> TravelerItemBabyOptionalSeatSelection.Baby(
                    NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithSeat
                )

                else -> TravelerItemBabyOptionalSeatSelection.NoBaby
            }

            return TravelerItem(
                index,
                passengerType.code,
                passengerType.name.orEmpty(),
                discountCards.toMutableList(),
                babyOptionalSeatSelectionState
            )
        } else {
            // fallback to default passenger type
            val defaultTraveler = repository.createDefaultTraveler()

            return TravelerItem(
                index,
                defaultTraveler.ageType,
                "",
                discountCards.toMutableList()
            )
        }
    }

    /**
     * A null age group gives null, which sends createTravelerItem to its fallback and makes the
     * assertion in updateTravelerAgeGroup throw.
     */
    private fun findPassengerType(ageGroup: String?): PassengerType? = ageGroup?.let {
        val workingAgeGroup =
            if (it == BABY_WITH_SEAT_CODE) {
                // We need to use the BABY_WITHOUT_SEAT_CODE age group to do
                // a lookup for the "Baby" PassengerType.
                //
                // Performing a lookup with a BABY_WITH_SEAT_CODE age group will give us
                // nothing!
                BABY_WITHOUT_SEAT_CODE
            } else {
                it
            }
        with(PassengerTypeExtension) { passengerTypes.getPassengerTypeByAgeGroup(workingAgeGroup) }
    }

    fun addTraveler() {
        if (!isMaxReached(uiState.travelerItems)) {
            val traveler = repository.createDefaultTraveler()
            val workingTravelerItems = uiState.travelerItems.toMutableList()
            val nextIndex = workingTravelerItems.size
            workingTravelerItems.add(
                createTravelerItem(
                    traveler,
                    nextIndex
                )
            )
            updateTravelersUIState(
                workingTravelerItems,
                true
            )
        }
    }

    fun deleteTraveler(index: Int) {
        val workingTravelerItems = uiState.travelerItems.toMutableList()
        // Throws IllegalStateException when only one traveler is left. An index outside the list
        // makes removeAt throw.
        check(workingTravelerItems.size != 1) { "Cannot delete last traveler" }

        workingTravelerItems.removeAt(index)
        // Shifts the index of each later item down to its new position. Deleting index 1 of four
        // items turns items 2 and 3 into 1 and 2, so the list positions used by
        // updateDiscountCards still match.
        for (i in index until workingTravelerItems.size) {
            workingTravelerItems[i].index = i
        }

        updateTravelersUIState(
            workingTravelerItems,
            false
        )
    }

    fun getAgeGroupTextRows(selected: Int): List<SingleTextRow> {
        val workingTravelerItems = uiState.travelerItems.toMutableList()
        // Throws if no item has the selected index.
        val item = workingTravelerItems.firstOrNull { it.index == selected }!!
        return passengerTypes.map { passengerType: PassengerType ->
            createSingleTextRow(
                passengerType,
                if (item.code == BABY_WITH_SEAT_CODE) BABY_WITHOUT_SEAT_CODE else item.code
            )
        }
    }

    private fun createSingleTextRow(
        passengerType: PassengerType,
        selectedAgeGroup: String?
    ): SingleTextRow {
        val isSelected = passengerType.code == selectedAgeGroup
        // Throws if a configured passenger type has no code or name.
        return SingleTextRow(passengerType.code!!, passengerType.name!!, isSelected)
    }

    fun updateTravelerAgeGroup(
        updatedAgeGroup: String,
        selectedTravelerId: Int
    ) {
        val workingTravelerItems = uiState.travelerItems.toMutableList()
        val updatedTraveler = workingTravelerItems.firstOrNull { it.index == selectedTravelerId }!!
        val oldAgeGroup = updatedTraveler.code
        // Throws when the new age group has no passenger type.
        val passengerType = findPassengerType(updatedAgeGroup)!!

        updatedTraveler.code = updatedAgeGroup
        updatedTraveler.ageName = passengerType.name!!
        // Keeps the traveler's cards only when the old and new age groups filter to equal card
        // lists. Otherwise the cards are cleared, since they may not be valid for the new group.
        updatedTraveler.discountCards = discountCards(oldAgeGroup, updatedAgeGroup, updatedTraveler).toMutableList()
        // Choosing either baby code always resets the seat choice to without seat.
        // setBabyOptionalSeat changes it afterwards.
        if (updatedTraveler.code == BABY_WITHOUT_SEAT_CODE ||
            updatedTraveler.code == BABY_WITH_SEAT_CODE
        ) {
            updatedTraveler.babyOptionalSeatSelectionState =
                TravelerItemBabyOptionalSeatSelection.Baby(
                    NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithoutSeat
                )
        } else {
            updatedTraveler.babyOptionalSeatSelectionState =
                TravelerItemBabyOptionalSeatSelection.NoBaby
        }

        updateTravelersUIState(
            workingTravelerItems,
            true
        )
    }

    fun updateTravelers() {
        updateTravelersUIState(
            uiState.travelerItems,
            true
        )
    }

    private fun discountCards(
        oldAgeGroup: String,
        updatedAgeGroup: String,
        travelerItem: TravelerItem
    ): List<TravelOfferDiscountCard> {
        val cardsOld = discountCardGroups.getFilteredDiscountCards(oldAgeGroup)
        val cardsNew = discountCardGroups.getFilteredDiscountCards(updatedAgeGroup)
        // Compares the two filtered lists with list equality, so the same cards in a different
        // order count as different.
        return if (cardsOld == cardsNew) travelerItem.discountCards else emptyList()
    }

    private fun createUIState(
        travelerItems: List<TravelerItem>,
        scrollDown: Boolean
    ): TravelersUiState {

        val validationSuccess = verifyTravelers(travelerItems)
        val isMaxReached = isMaxReached(travelerItems)
        // The cap message is built on every rebuild while the limit holds. Dismissing it in
        // handleMessage opens the website instead of hiding it.
        val maxTravelersMessage =
            if (isMaxReached) {
                TravelersMessage(
                    R.string.travelers_max_travelers,
                    TravelersMessageType.MAX_TRAVELERS
                )
            } else {
                null
            }

        // The validation error is listed before the cap message. The negated cap check and the
        // validation result are passed along with the items.
        return TravelersUiState(
            travelerItems,
            listOfNotNull(
                travelersValidationMessage(validationSuccess),
                maxTravelersMessage
            ),
            scrollDown,
            !isMaxReached,
            validationSuccess
        )
    }

    private fun updateTravelersUIState(travelerItems: List<TravelerItem>, scrollDown: Boolean) {
        uiStateData.value = createUIState(travelerItems, scrollDown)
    }

    private fun isMaxReached(travelerItems: List<TravelerItem>): Boolean {
        return travelerItems.size >= MAX_TRAVELERS
    }

    fun confirm() {
        val items = uiState.travelerItems
        // The repository gets a new list of travelers built from each item's code and cards. The
        // index, name and baby selection state are not kept, because the baby choice is already
        // encoded in the code.
        repository.travelers = ArrayList(items.map { item -> updateTraveler(item) })
        // Runs after the travelers are stored and before the confirmed event, so observers of
        // TravelersConfirmed see both saved.
        discountCardUsecase.saveSelectedCards()
        navigationState.value = TravelersNavigationState.TravelersConfirmed
    }

    private fun updateTraveler(item: TravelerItem): TravelOfferTraveler {
        return TravelOfferTraveler(item.code, item.discountCards)
    }

    fun updateDiscountCards(index: Int) {
        // Looks the item up by list position rather than by its index field. The two agree because
        // deleteTraveler renumbers the items.
        val selectedItem = uiState.travelerItems[index]

        navigationState.value = TravelersNavigationState.OpenDiscountCards(selectedItem)
    }

    private fun verifyTravelers(travelerItems: List<TravelerItem>): Boolean {
        val passengerTypeCodes = travelerItems.map { it.code }
        // Works on a copy, so the configured passengerTypes list is never changed. The extra entry
        // is only added when a plain baby type is configured.
        val workingPassengerTypes = passengerTypes.toMutableList().also { list ->
            // The verifier needs a "baby with seat" type next to the configured baby type
            passengerTypes.firstOrNull { it.code == BABY_WITHOUT_SEAT_CODE }?.let { babyType ->
                list.add(
                    PassengerType(
                        BABY_WITH_SEAT_CODE,
                        babyType.name,
                        0,
                        3,
                        false,
                        false
                    )
                )
            }
        }

        // Only the NO_SUPERVISION result counts as a failure. Any other result from the verifier
        // lets the list pass.
        val result = PassengerListVerifier().verifyPassengerList(passengerTypeCodes, workingPassengerTypes)

        return (PassengerListVerifier.VerificationResult.NO_SUPERVISION != result).also {
            if (it) {
                // Reset supervision error message suppression flag when we are no longer in an invalid travelers scenario
                suppressErrorMessage = false
            }
        }
    }

    private fun travelersValidationMessage(success: Boolean): TravelersMessage? {
        // Returns null either when the list is valid or when the user has dismissed the error
        // while it stays invalid.
        return if (!success && !suppressErrorMessage) {
            TravelersMessage(
                R.string.no_supervision_error_message,
                TravelersMessageType.ERROR
            )
        } else {
            null
        }
    }

    fun handleMessage(message: TravelersMessage) {
        when (message.type) {
            // Opens the website and returns early, so the state is not rebuilt and the cap message
            // stays.
            TravelersMessageType.MAX_TRAVELERS -> {
                navigationState.value =
                    TravelersNavigationState.ContinueOnWeb(R.string.travelers_website_url)
                return
            }
            TravelersMessageType.ERROR -> suppressErrorMessage = true
            TravelersMessageType.BABY -> suppressBabyMessage = true
            else -> Unit
        }

        // Rebuilds the state with the current scroll flag, so the dismissed message drops out
        // without scrolling the list.
        updateTravelersUIState(uiState.travelerItems, uiState.scrollDown)
    }

    fun setBabyOptionalSeat(
        selectedTravelerId: Int,
        babyOptionalSeatSelection: NsiTravelerItemBabyOptionalSeatSelectionType
    ) {
        val workingTravelerItems = uiState.travelerItems.toMutableList()
        // An unknown id leaves the items unchanged, but the state is still published again with
        // the scroll flag set.
        workingTravelerItems.firstOrNull { it.index == selectedTravelerId }?.let {
            // Writes the code that matches the choice, so a later confirm stores the seat choice
            // through the code alone.
            it.code = when (babyOptionalSeatSelection) {
                NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithoutSeat -> BABY_WITHOUT_SEAT_CODE
                NsiTravelerItemBabyOptionalSeatSelectionType.BabyWithSeat -> BABY_WITH_SEAT_CODE
            }
            it.babyOptionalSeatSelectionState =
                TravelerItemBabyOptionalSeatSelection.Baby(babyOptionalSeatSelection)
        }

        updateTravelersUIState(workingTravelerItems, true)
    }
}
