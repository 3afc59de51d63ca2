/*
 * Shows and edits the travelers of a booking, stacking traveler rows, messages and an add-traveler
 * footer in one RecyclerView. Taps on rows, footer, messages and the confirm button go to
 * TravelersViewModel. The fragment redraws from each TravelersUiState it receives and handles each
 * navigation state by finishing the activity, opening a web page or asking the host activity for a
 * bottom sheet. Views and adapters must be built before the observers are attached, because
 * rendering writes to those lateinit fields. Bottom sheets open only when the context is a
 * TravelersActivity.
 */
package nl.calvino.mobile.android.booker.travelers

import android.os.Bundle
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.message.MessageView
import nl.calvino.mobile.android.booker.travelers.adapter.MessagesAdapter
import nl.calvino.mobile.android.booker.travelers.adapter.TravelersAdapter
import nl.calvino.mobile.android.booker.travelers.adapter.TravelersBinding
import nl.calvino.mobile.android.booker.travelers.adapter.TravelersFooterAdapter
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.mobile.android.booker.travelers.domain.TravelersNavigationState
import nl.calvino.mobile.android.booker.travelers.view.TravelersMessage
import nl.calvino.mobile.android.booker.travelers.view.TravelersMessageType
import nl.calvino.mobile.android.booker.travelers.view.TravelersUiState
import nl.calvino.mobile.android.util.IntentUtil
import nl.calvino.utils.enableIf
import nl.calvino.utils.strings.toHtml

import nl.dortaren.travelplanner.configuration.Preferences

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class TravelersFragment : Fragment(R.layout.fragment_travelers) {

    private lateinit var travelerList: RecyclerView
    private lateinit var travelersAdapter: TravelersAdapter
    private lateinit var confirmButton: ButtonExtended
    private lateinit var messagesAdapter: MessagesAdapter
    private lateinit var footerAdapter: TravelersFooterAdapter
    /**
     * Created lazily through Koin; the bound references in setupViews are its first access.
     */
    private val viewModel: TravelersViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        // This order matters: renderState writes to the lateinit adapters and button, so a state
        // handled before setupViews would throw UninitializedPropertyAccessException.
        setupObservers()
    }

    private fun setupViews(view: View) {
        (requireActivity() as AbstractActivity).setupToolbar(true)
        val preferences = get<Preferences>()
        travelerList = view.findViewById(R.id.traveler_list)
        travelersAdapter = TravelersAdapter(
            layoutId = R.layout.view_travelers_traveler,
            bindingInterface = TravelersBinding(
                onDelete = viewModel::deleteTraveler,
                onModifyAgeGroup = ::showAgeGroupBottomSheet,
                onModifyDiscountCards = viewModel::updateDiscountCards,
                onModifyBabyOptionalSeat = { position, selection ->
                    viewModel.setBabyOptionalSeat(position, selection)
                },
                preferences = preferences,
            )
        )

        messagesAdapter = MessagesAdapter()
        footerAdapter = TravelersFooterAdapter { viewModel.addTraveler() }
        // The order sets the row positions: all travelers first, then the messages, then the
        // footer last, which is the row the scroll in renderState aims for.
        val adapter = ConcatAdapter(
            travelersAdapter,
            messagesAdapter,
            footerAdapter,
        )

        travelerList.adapter = adapter

        confirmButton = view.findViewById(R.id.confirm_button)
        confirmButton.setOnClickListener { viewModel.confirm() }
    }

    /**
     * The same selected value both picks the text rows and is passed on as the current choice;
     * when the context is not a TravelersActivity, no sheet is shown.
     */
    private fun showAgeGroupBottomSheet(selected: Int) {
        val textRows = viewModel.getAgeGroupTextRows(selected)
        (context as? TravelersActivity)?.openAgeGroupBottomSheet(
            textRows,
            selected
        )
    }

    private fun showDiscountCardsBottomSheet(travelerItem: TravelerItem) {
        (context as? TravelersActivity)?.showDiscountCardsBottomSheet(travelerItem)
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed and
        // cannot reach views that no longer exist.
        viewModel.navigationStateObservable.observe(viewLifecycleOwner) {
            when (it) {
                is TravelersNavigationState.TravelersConfirmed -> {
                    requireActivity().finish()
                }

                is TravelersNavigationState.ContinueOnWeb -> navigateToWeb(it.url)
                is TravelersNavigationState.OpenDiscountCards -> showDiscountCardsBottomSheet(it.travelerItem)
            }
        }

        viewModel.uiStateObservable.observe(viewLifecycleOwner, ::renderState)
    }

    /**
     * Each state replaces the whole screen content: the button, the traveler rows, the messages
     * and the footer's enabled flag are all set from it.
     */
    private fun renderState(state: TravelersUiState) {
        renderSaveState(state.canSave)
        travelersAdapter.setData(state.travelerItems)
        messagesAdapter.models = messages(state.travelersMessages)
        footerAdapter.addTravelerEnabled = state.canAddTravelers
        // The item count is read only when the delayed runnable runs. For example, with 3
        // travelers, 1 message and the footer, the count is 5, so the list scrolls to position 4,
        // the footer.
        if (state.scrollDown) {
            travelerList.adapter?.let {
                // Scroll to the last item once the list has been updated
                travelerList.postDelayed({
                    travelerList.smoothScrollToPosition(it.itemCount - 1)
                }, 300L)
            }
        }
    }

    private fun renderSaveState(canSave: Boolean) {
        // The colour and the enabled state both follow canSave, so a disabled button also looks
        // disabled.
        confirmButton.setBackgroundColor(confirmButtonBackgroundColor(canSave))
        confirmButton.enableIf(canSave)
    }

    @ColorInt
    private fun confirmButtonBackgroundColor(canSave: Boolean): Int {
        val resource = if (canSave) nl.calvino.components.R.color.ns_yellow
        else nl.calvino.components.R.color.ns_yellow_disabled
        return requireContext().getColor(resource)
    }

    private fun messages(travelersMessages: List<TravelersMessage>): List<MessageView.Model> {
        return travelersMessages.map { message ->
            val text = requireContext().getString(message.text).toHtml()

            // Only MAX_TRAVELERS messages get an action disclosure; every other type gets a close
            // control. Either tap goes back to the view model with the original message.
            val disclosureType =
                if (message.type == TravelersMessageType.MAX_TRAVELERS) MessageView.DisclosureType.ACTION
                else MessageView.DisclosureType.CLOSE
            MessageView.Model(text, disclosureType) {
                viewModel.handleMessage(message)
            }
        }
    }

    /**
     * Passes an age group chosen outside the fragment on to the view model for the traveler with
     * the given id.
     */
    fun updateTravelersAgeGroup(ageGroup: String, selectedTravelerId: Int) {
        viewModel.updateTravelerAgeGroup(ageGroup, selectedTravelerId)
    }

    fun updateTravelers() {
        viewModel.updateTravelers()
    }

    /**
     * The url is a string resource id, resolved to text before the browser intent is built.
     */
    private fun navigateToWeb(@StringRes url: Int) {
        IntentUtil.openOnWeb(requireContext(), requireContext().getString(url))
    }

    companion object {
        fun newInstance() = TravelersFragment()
    }
}
