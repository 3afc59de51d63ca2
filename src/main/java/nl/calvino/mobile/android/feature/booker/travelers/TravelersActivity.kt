/*
 * Hosts the travelers fragment and the two bottom sheets shown over it: an age group picker and a
 * discount card sheet. Each sheet is shown under a fixed tag so that later callbacks can find it
 * again and remove it in a fragment transaction. An age group pick is forwarded by tag to the
 * hosted fragment, and then the picker is closed. Confirming the discount card sheet asks the
 * fragment to refresh its travelers before the sheet is removed, while dismissing only removes it.
 */
package nl.calvino.mobile.android.feature.booker.travelers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import nl.dortaren.travelplanner.AbstractActivity
import nl.calvino.mobile.android.R
import nl.calvino.mobile.android.booker.travelers.discountcard.DiscountCardBottomSheetFragment
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.ui_common.legacy.bottomsheet.singletextrow.SingleTextRow
import nl.calvino.components.bottomsheet.singletextrow.SingleTextRowBottomSheetFragment
import nl.calvino.mobile.android.booker.travelers.TravelersFragment

class TravelersActivity : AbstractActivity(), SingleTextRowBottomSheetFragment.BottomSheetClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        // Only on first creation: after a configuration change the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, TravelersFragment.newInstance(), TRAVELERS_FRAGMENT_TAG)
            }
        }
    }

    companion object {
        private const val TRAVELERS_FRAGMENT_TAG = "travelers_fragment_tag"
        private const val AGE_GROUP_BOTTOM_SHEET_FRAGMENT_TAG = "age_group_bottom_sheet_fragment_tag"
        private const val DISCOUNT_CARDS_BOTTOM_SHEET_FRAGMENT_TAG = "discount_cards_bottom_sheet_fragment_tag"

        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, TravelersActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of this activity to the top of the task
            // instead of starting a second one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }

    fun openAgeGroupBottomSheet(rows: List<SingleTextRow>, selectedTravelerId: Int) {
        SingleTextRowBottomSheetFragment
            .newInstance(nl.calvino.ui_common.R.string.select_age_group, rows, selectedTravelerId)
            .show(supportFragmentManager, AGE_GROUP_BOTTOM_SHEET_FRAGMENT_TAG)
    }

    /**
     * rowId is the chosen row's id and is passed on as the age group code, and selectedId is
     * passed through as the traveler id.
     */
    override fun onItemClick(rowId: String, selectedId: Int) {
        updateTravelersAgeGroup(rowId, selectedId)
        onCloseClick()
    }

    /**
     * If the picker is already gone, the as? cast yields null and nothing is committed.
     */
    override fun onCloseClick() {
        (supportFragmentManager.findFragmentByTag(AGE_GROUP_BOTTOM_SHEET_FRAGMENT_TAG) as? SingleTextRowBottomSheetFragment)?.let {
            supportFragmentManager.commit {
                remove(it)
            }
        }
    }

    /**
     * The call is dropped if the travelers fragment is not found under its tag.
     */
    private fun updateTravelersAgeGroup(ageGroup: String, selectedTravelerId: Int) {
        (supportFragmentManager.findFragmentByTag(TRAVELERS_FRAGMENT_TAG) as? TravelersFragment)?.let {
            it.updateTravelersAgeGroup(ageGroup, selectedTravelerId)
        }
    }

    private fun updateDiscountCards() {
        (supportFragmentManager.findFragmentByTag(TRAVELERS_FRAGMENT_TAG) as? TravelersFragment)?.let {
            it.updateTravelers()
        }
    }

    /**
     * The listener is attached before show, and each callback removes the sheet by its tag. Only
     * confirm refreshes the hosted fragment's travelers before removing the sheet.
     */
    fun showDiscountCardsBottomSheet(travelerItem: TravelerItem) {
        DiscountCardBottomSheetFragment.newInstance(travelerItem).apply {
            setDiscountCardBottomSheetListener(object : DiscountCardBottomSheetFragment.DiscountCardBottomSheetListener {
                override fun onConfirmClick() {
                    this@TravelersActivity.updateDiscountCards()
                    dismissSheet()
                }

                override fun onDismissClick() {
                    dismissSheet()
                }

                private fun dismissSheet() {
                    (supportFragmentManager.findFragmentByTag(DISCOUNT_CARDS_BOTTOM_SHEET_FRAGMENT_TAG) as? DiscountCardBottomSheetFragment)?.let { fragment ->
                        supportFragmentManager.commit {
                            remove(fragment)
                        }
                    }
                }
            })
        }.show(supportFragmentManager, DISCOUNT_CARDS_BOTTOM_SHEET_FRAGMENT_TAG)
    }
}
