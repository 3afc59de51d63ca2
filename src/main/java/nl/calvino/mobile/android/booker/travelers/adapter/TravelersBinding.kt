/*
 * Fills one traveler row from a TravelerItem: number, age group, discount-card label, baby-seat
 * selector and which controls are visible. Each tap handler reports the traveler's index to a
 * callback from the constructor. Visibility follows the item's index, its baby-seat state and a
 * feature toggle.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTravelerItemBabyOptionalSeatSelect
import nl.dortaren.travelplanner.bookerPlannerBase.NsiTravelerItemBabyOptionalSeatSelectionType
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.calvino.components.recyclerview.genericcomponents.GenericSimpleRecyclerBindingInterface
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItemBabyOptionalSeatSelection
import nl.calvino.utils.click
import nl.calvino.utils.showIf

class TravelersBinding(
    private val onDelete: (index: Int) -> Unit,
    private val onModifyAgeGroup: (index: Int) -> Unit,
    private val onModifyDiscountCards:(index: Int) -> Unit,
    val onModifyBabyOptionalSeat: (index: Int, selected: NsiTravelerItemBabyOptionalSeatSelectionType) -> Unit,
    private val preferences: Preferences
): GenericSimpleRecyclerBindingInterface<TravelerItem> {
    override fun bindData(item: TravelerItem, view: View) {
        val travelerNumber = view.findViewById<TextView>(R.id.traveler_number)
        val travelerAgeGroup = view.findViewById<TextView>(R.id.traveler_age_name)
        val deleteTraveler = view.findViewById<ImageView>(R.id.traveler_delete)
        val modifyTraveler = view.findViewById<View>(R.id.age_group_container)
        val changeLoyaltyCardsContainer = view.findViewById<View>(R.id.loyalty_cards_container)
        val changeLoyaltyCards = view.findViewById<TextView>(R.id.traveler_loyalty_cards)
        val babySeatSelect = view.findViewById<ComposeView>(R.id.babyOptionalSeatSelectView)

        // Displayed numbers are one-based, so index 0 shows "1." and its tags end in 1.
        val number = (item.index + 1).toString()
        travelerNumber.text = "$number."
        travelerAgeGroup.text = item.ageName
        // Tags carry the displayed number, e.g. modifyTraveler3 and deleteTraveler3 for index 2,
        // giving each row's controls distinct tags.
        modifyTraveler.tag = "modifyTraveler$number"
        deleteTraveler.tag = "deleteTraveler$number"

        // With no cards the plain label is used; otherwise the label is formatted with the card
        // count, e.g. two cards passes 2.
        changeLoyaltyCards.text = if(item.discountCards.isEmpty()) {
            view.context.getString(nl.calvino.components.R.string.travelers_change_loyalty_cards)
        } else {
            view.context.getString(nl.calvino.components.R.string.travelers_change_loyalty_cards_with_users, item.discountCards.size)
        }

        // Listeners are reset on every bind because rows are recycled, and each one captures the
        // current item's index.
        deleteTraveler.click {
            onDelete.invoke(item.index)
        }
        modifyTraveler.click {
            onModifyAgeGroup.invoke(item.index)
        }
        changeLoyaltyCardsContainer.click {
            onModifyDiscountCards.invoke(item.index)
        }

        // The composable is only emitted for the Baby state; other states leave the content empty,
        // and the view is also hidden below.
        babySeatSelect.setNsiContent {
            val state = item.babyOptionalSeatSelectionState
            if (state is TravelerItemBabyOptionalSeatSelection.Baby) {
                NsiTravelerItemBabyOptionalSeatSelect(
                    selection = state.babyOptionalSeatSelectionType,
                    onModifyBabyOptionalSeat = { selectionType ->
                        onModifyBabyOptionalSeat(item.index, selectionType)
                    })
            }
        }

        babySeatSelect.showIf(item.babyOptionalSeatSelectionState is TravelerItemBabyOptionalSeatSelection.Baby)

        // The first traveler has no delete button, so the traveler at index 0 cannot be removed
        // from this row.
        deleteTraveler.showIf(item.index > 0)
        // The discount-card row only shows when the traveler discount cards feature is supported.
        changeLoyaltyCardsContainer.showIf(preferences.isFeatureSupported(Feature.ENABLE_TRAVELER_DISCOUNT_CARDS))
    }
}
