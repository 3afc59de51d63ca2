/*
 * Hosts one TravelersFragment and connects it to two bottom sheets: an age-group picker and a
 * discount-card editor. Callers open a sheet through openAgeGroupBottomSheet or
 * showDiscountCardsBottomSheet. Each sheet reports back through listener callbacks. These find the
 * travelers fragment by tag, push the change into it, then remove the sheet. The fragment and both
 * sheets are located only through the fixed tags in the companion object. Each must be added under
 * its tag, or the callbacks silently do nothing.
 */
package nl.calvino.mobile.android.booker.travelers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.calvino.components.bottomsheet.singletextrow.SingleTextRow
import nl.calvino.components.bottomsheet.singletextrow.SingleTextRowBottomSheetFragment
import nl.calvino.mobile.android.booker.travelers.discountcard.DiscountCardBottomSheetFragment
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem

class TravelersActivity : AbstractActivity(), SingleTextRowBottomSheetFragment.BottomSheetClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // Add the fragment only on a fresh start; after recreation the fragment manager restores
        // it under the same tag, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.fragment_container_view,
                    TravelersFragment.newInstance(),
                    TRAVELERS_FRAGMENT_TAG,
                )
            }
        }
    }

    /**
     * selectedTravelerId goes into the sheet, and the selectedId that onItemClick later receives
     * is forwarded as the traveler id.
     */
    fun openAgeGroupBottomSheet(rows: List<SingleTextRow>, selectedTravelerId: Int) {
        val bottomSheet = SingleTextRowBottomSheetFragment.newInstance(
            nl.calvino.components.R.string.select_age_group,
            rows,
            selectedTravelerId,
        )
        // This tag must match the one onCloseClick looks up, or the sheet cannot be removed.
        bottomSheet.show(supportFragmentManager, AGE_GROUP_BOTTOM_SHEET_FRAGMENT_TAG)
    }

    /**
     * The clicked row's id is applied as the age group before the sheet is removed.
     */
    override fun onItemClick(rowId: String, selectedId: Int) {
        updateTravelersAgeGroup(rowId, selectedId)
        onCloseClick()
    }

    /**
     * Also called after an item click; if nothing of the expected type is under the tag, it does
     * nothing.
     */
    override fun onCloseClick() {
        val ageGroupFragment = supportFragmentManager.findFragmentByTag(
            AGE_GROUP_BOTTOM_SHEET_FRAGMENT_TAG,
        ) as? SingleTextRowBottomSheetFragment
        if (ageGroupFragment != null) {
            supportFragmentManager.commit {
                remove(ageGroupFragment)
            }
        }
    }

    private fun updateTravelersAgeGroup(ageGroup: String, selectedTravelerId: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(TRAVELERS_FRAGMENT_TAG)
        // A missing fragment or one of another type is skipped without error.
        if (fragment is TravelersFragment) {
            fragment.updateTravelersAgeGroup(ageGroup, selectedTravelerId)
        }
    }

    /**
     * No card data is passed along; the fragment is asked to refresh its travelers as a whole.
     */
    private fun updateDiscountCards() {
        val fragment = supportFragmentManager.findFragmentByTag(TRAVELERS_FRAGMENT_TAG)
        if (fragment is TravelersFragment) {
            fragment.updateTravelers()
        }
    }

    fun showDiscountCardsBottomSheet(travelerItem: TravelerItem) {
        val discountCardsBottomSheet = DiscountCardBottomSheetFragment.newInstance(travelerItem)
        // The listener is assigned after newInstance and before show, so it is in place when the
        // sheet appears.
        discountCardsBottomSheet.discountCardBottomSheetListener = object :
            DiscountCardBottomSheetFragment.DiscountCardBottomSheetListener {
            override fun onConfirmClick() {
                updateDiscountCards()
                // Confirm refreshes the fragment before removing the sheet; dismiss only removes
                // it.
                dismissSheet()
            }

            override fun onDismissClick() {
                dismissSheet()
            }

            // Finds the sheet by tag rather than using the captured instance, and removes it only
            // if found.
            private fun dismissSheet() {
                val discountCardFragment = supportFragmentManager.findFragmentByTag(
                    DISCOUNT_CARDS_BOTTOM_SHEET_FRAGMENT_TAG,
                ) as? DiscountCardBottomSheetFragment
                if (discountCardFragment != null) {
                    supportFragmentManager.commit {
                        remove(discountCardFragment)
                    }
                }
            }
        }
        discountCardsBottomSheet.show(supportFragmentManager, DISCOUNT_CARDS_BOTTOM_SHEET_FRAGMENT_TAG)
    }

    companion object {
        private const val TRAVELERS_FRAGMENT_TAG = "travelers_fragment_tag"
        private const val AGE_GROUP_BOTTOM_SHEET_FRAGMENT_TAG = "age_group_bottom_sheet_fragment_tag"
        private const val DISCOUNT_CARDS_BOTTOM_SHEET_FRAGMENT_TAG =
            "discount_cards_bottom_sheet_fragment_tag"

        fun getStartIntent(context: Context) =
            Intent(context, TravelersActivity::class.java).apply {
                // With REORDER_TO_FRONT, an existing TravelersActivity in the task is brought
                // forward instead of a new one being created.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
    }
}
