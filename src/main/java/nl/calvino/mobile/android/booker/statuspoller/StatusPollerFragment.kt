/*
 * Shows a spinning loader while a view model checks an order's status, built from the
 * OrderStatusRequest in the fragment's arguments. The fragment watches two LiveData streams from
 * the view model. UI states fill the title and message or raise an error dialog. Navigation states
 * send the user to the success page or back to payment selection. The handlers cast the host
 * activity to BookerSuccessInterface and BookerSuccessRouter, so the activity must implement both.
 * Screen views, status titles and errors are all counted in TrackerUtil under "PaymentPoller".
 */
package nl.calvino.mobile.android.booker.statuspoller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerSuccessError
import nl.calvino.mobile.android.booker.bookerInterfaces.BookerSuccessInterface
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType
import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo
import nl.calvino.mobile.android.booker.statuspoller.domain.StatusPollerNavigationState
import nl.calvino.mobile.android.booker.statuspoller.domain.StatusPollerUiState
import nl.calvino.mobile.android.booker.statuspoller.repository.OrderStatusRequest
import nl.calvino.mobile.android.booker.success.BookerSuccessRouter
import nl.calvino.mobile.android.booker.success.domain.BookerSuccess
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StatusPollerFragment : Fragment() {

    companion object {
        private const val ORDER_STATUS_POST_EXTRA = "ORDER_STATUS_POST_EXTRA"

        /**
         * The request goes into the arguments bundle so it survives fragment re-creation. The view
         * model factory reads it back under the same key.
         */
        fun newInstance(orderStatusRequest: OrderStatusRequest): StatusPollerFragment {
            val fragment = StatusPollerFragment()
            fragment.arguments = bundleOf(
                ORDER_STATUS_POST_EXTRA to orderStatusRequest
            )
            return fragment
        }
    }

    // Parameters are read lazily, when the view model is first requested
    private val viewModel: StatusPollerViewModel by viewModel {
        // requireArguments throws if the fragment was made without arguments. If the key is
        // missing, the view model receives a null parameter.
        parametersOf(requireArguments().getParcelable<OrderStatusRequest>(ORDER_STATUS_POST_EXTRA))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_booker_poller,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Both observers are bound to viewLifecycleOwner, so they can only be registered once the
        // view exists. They stop delivering when the view is destroyed.
        initObservers()
        TrackerUtil.countScreenName(requireActivity(), "PaymentPoller")
    }

    private fun initView(view: View) {
        // This animation runs on the fragment's own icon, apart from the activity-level loading
        // animation that the states start and stop.
        view.findViewById<ImageView>(R.id.loaderIcon).startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.rotate_indefinetely
            )
        )
    }

    private fun initObservers() {
        // Loading only starts the activity's animation. Loaded fills the text views. Error hands a
        // dialog to the activity.
        viewModel.getUiStateObservable().observe(viewLifecycleOwner, {
            when (it) {
                is StatusPollerUiState.Loading -> renderLoadingState()
                is StatusPollerUiState.Loaded -> renderLoadedState(it.statusPollerInfo)
                is StatusPollerUiState.Error -> renderErrorState(it.errorMessageInfo)
            }
        })

        // Each navigation state stops the activity's loading animation before routing, so the
        // loader does not keep running on the next screen.
        viewModel.getStatusPollerNavigationObservable().observe(viewLifecycleOwner, {
            when (it) {
                is StatusPollerNavigationState.NavigateToBookerSuccess -> openBookerSuccessFragment(
                    it.bookerSuccess
                )
                is StatusPollerNavigationState.NavigateToPaymentSelection -> openPaymentSelection()
            }
        })
    }

    private fun renderLoadingState() {
        (activity as BookerSuccessInterface).startLoadingAnimation()
    }

    private fun renderLoadedState(statusPollerInfo: StatusPollerUiState.StatusPollerInfo) {
        // The resolved title is reused as the tracker event label, so the event is named by the
        // displayed text.
        val statusTitle = getString(statusPollerInfo.statusTitleResIds)
        requireView().findViewById<TextView>(R.id.title).text = statusTitle
        requireView().findViewById<TextView>(R.id.message).text = getString(statusPollerInfo.statusMessageResId)
        TrackerUtil.countEvent("PaymentPoller", statusTitle)
    }

    private fun renderErrorState(errorMessageInfo: ErrorMessageInfo) {
        trackErrorType(errorMessageInfo)
        // For TRY_AGAIN, the primary button polls again through viewModel.getStatus() and the
        // secondary button returns to search. Any other type sets only a primary handler, which
        // returns to search.
        val errorDialogData = if (errorMessageInfo.buttonFunctionType == ButtonFunctionType.TRY_AGAIN) {
            BookerSuccessError(
                title = errorMessageInfo.title,
                message = errorMessageInfo.message,
                primaryButtonText = errorMessageInfo.firstButtonText,
                secondaryButtonText = errorMessageInfo.secondaryButtonText,
                primaryClickHandler = { viewModel.getStatus() },
                secondaryClickHandler = { (activity as BookerSuccessRouter).openBookerSearchScreen() }
            )
        } else {
            BookerSuccessError(
                title = errorMessageInfo.title,
                message = errorMessageInfo.message,
                primaryButtonText = errorMessageInfo.firstButtonText,
                secondaryButtonText = errorMessageInfo.secondaryButtonText,
                primaryClickHandler = { (activity as BookerSuccessRouter).openBookerSearchScreen() }
            )
        }
        (activity as BookerSuccessInterface).stopLoadingAnimation()
        (activity as BookerSuccessInterface).showErrorDialog(errorDialogData)
    }

    private fun trackErrorType(errorMessageInfo: ErrorMessageInfo) {
        // The error type's string form becomes the tracked action.
        TrackerUtil.countErrorEvent(
                category = "PaymentPoller",
                action = errorMessageInfo.errorType.toString()
        )
    }

    private fun openBookerSuccessFragment(bookerSuccess: BookerSuccess) {
        (activity as BookerSuccessInterface).stopLoadingAnimation()
        (activity as BookerSuccessRouter).openBookerSuccessPage(bookerSuccess)
    }

    private fun openPaymentSelection() {
        (activity as BookerSuccessInterface).stopLoadingAnimation()
        (activity as BookerSuccessRouter).openPaymentSelection()
    }

}
