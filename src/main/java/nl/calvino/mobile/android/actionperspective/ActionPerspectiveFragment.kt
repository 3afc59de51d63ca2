/*
 * Shows a conversation-style screen of server-provided messages, each rendered as HTML in a
 * WebView with optional tappable answer options, plus an inline feedback prompt, an error view
 * with retry, and a Compose bottom sheet for the helpdesk. The view model's LiveData streams add
 * and remove messages and switch between loading and error. Its state flow drives the inline
 * feedback view, the delay-compensation web screen and the bottom sheet, and its navigation flow
 * opens the feedback form. selectedOptionView and selectedOptionIsLast are shared by the options
 * of every message, so only one option is highlighted at a time. onViewCreated must bind the
 * layout before the observers and bottom sheet are set up, because they all read binding or
 * messagesView.
 */
package nl.calvino.mobile.android.actionperspective

import android.animation.ObjectAnimator
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.ns.nessie.components.sheet.NesModalBottomSheetLayout
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.databinding.FragmentActionperspectiveBinding
import nl.dortaren.travelplanner.databinding.ViewActionPerspectiveErrorBinding
import nl.dortaren.travelplanner.databinding.ViewActionPerspectiveMessageBinding
import nl.dortaren.travelplanner.feedback.UsabillaFeedbackManager
import nl.dortaren.travelplanner.feedback.UsabillaFormHelper
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.api.models.actionperspective.Message as ActionPerspectiveMessage
import nl.calvino.mobile.android.delaycompensation.DelayCompensationIntent
import nl.calvino.mobile.android.helpdesk.HelpdeskFragmentCompose
import nl.calvino.utils.show
import nl.calvino.utils.showIf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.slf4j.LoggerFactory
import java.nio.charset.StandardCharsets
import nl.calvino.components.R as ComponentsR

class ActionPerspectiveFragment : Fragment(R.layout.fragment_actionperspective) {

    /**
     * Created lazily on first access, which is inside initObservables, so the early return for a
     * missing URL in onViewCreated finishes the activity before the view model is built.
     * requireArguments throws if the fragment has no arguments bundle; absent keys are passed on
     * as null.
     */
    internal val viewModel by viewModel<ActionPerspectiveViewModel> {
        parametersOf(
            requireArguments().getString("intent:actionPerspectiveUrl"),
            requireArguments().getString("intent:journeyId"),
        )
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentActionperspectiveBinding

    private lateinit var messagesView: ViewGroup
    /**
     * Holds only the most recently created inline feedback view, so removeLastInlineFeedbackView
     * can take it out before the next state is handled.
     */
    private lateinit var feedbackView: ComposeView

    /**
     * The highlighted option's content view across all messages; null until the first tap.
     */
    private var selectedOptionView: View? = null
    /**
     * Remembered with the selection because the bottom option uses a different background, and the
     * right one must be restored when the selection moves.
     */
    private var selectedOptionIsLast = false

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val webActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onWebActivityResult(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentActionperspectiveBinding.bind(view)
        messagesView = binding.messagesView

        (requireActivity() as AbstractActivity).initToolbar(ComponentsR.string.action_perspective_message_title)

        // Without this, onCreateOptionsMenu is not called and the helpdesk menu item never
        // appears.
        setHasOptionsMenu(true)

        // Reads the activity's intent rather than the fragment arguments; when the URL is absent,
        // the return skips all observers and the bottom sheet, so nothing on screen is ever
        // updated.
        if ((requireActivity().intent?.extras?.get("intent:actionPerspectiveUrl") as String?) == null) {
            LOGGER.warn("missing url parameter")
            activity?.finish()
            return
        }

        TrackerUtil.countScreenName(requireActivity(), "ActionPerspective")

        initObservables()
        initBottomSheet()
    }

    private fun initObservables() {
        viewModel.addMessageObservable.observe(viewLifecycleOwner, this::addMessage)
        viewModel.removeMessagesObservable.observe(viewLifecycleOwner, this::removeMessages)
        viewModel.viewStateObservable.observe(viewLifecycleOwner, this::render)

        // repeatOnLifecycle cancels collection when the view stops and restarts it on start;
        // collectLatest cancels a still-running handler when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEventFlow
                    .collectLatest {
                        navigateTo(it)
                    }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A StateFlow hands its current value to each new collector, so handleState runs
                // again with the same state after every restart.
                viewModel.actionPerspectiveStateStateFlow
                    .collectLatest {
                        handleState(it)
                    }
            }
        }
    }

    internal fun handleState(state: ActionPerspectiveState) {
        // Runs before every state, including repeats after a restart, so a Feedback state replaces
        // the previous inline view instead of stacking a second one.
        removeLastInlineFeedbackView()
        when (state) {
            is ActionPerspectiveState.Feedback -> addInlineFeedbackView(state.isSubmitted)
            is ActionPerspectiveState.DelayCompensation -> onOpenDelayWeb()
            else -> Unit
        }
    }

    internal fun navigateTo(navigationState: ActionPerspectiveNavigationState) {
        // Resolved from the Koin scope on every navigation event.
        val feedbackManager = getKoinScope().get<UsabillaFeedbackManager>()

        when (navigationState) {
            is ActionPerspectiveNavigationState.FeedbackForm -> {
                TrackerUtil.countScreenName(requireActivity(), "APFeedbackOpened-Android")
                val helper = UsabillaFormHelper(feedbackManager.usabilla, parentFragmentManager)
                helper.loadForm(
                    isDutch = navigationState.isDutch,
                    trackerParamList = navigationState.trackerParamList,
                ) {
                    // The form's close result is handed back to the view model.
                    viewModel.onFeedbackClosed(it)
                }
            }
        }
    }

    internal fun render(viewState: ActionPerspectiveViewState) {
        when (viewState) {
            is ActionPerspectiveViewState.Loading -> showLoading(viewState.isLoading)
            is ActionPerspectiveViewState.Error -> showError(viewState.showLink)
        }
    }

    private fun showLoading(loading: Boolean) {
        // Starting a load clears every message, error view and inline feedback view from the list.
        if (loading) messagesView.removeAllViews()

        if (view == null) return
        val loader = binding.loader

        if (loading) {
            loader.setText(ComponentsR.string.action_pespective_loading)
            loader.startLoader()
        } else {
            loader.stopLoader()
        }
    }

    @Suppress("UnsafeCallOnNullableType")
    private fun showError(showLink: Boolean) {
        // Stops the loader without clearing the list, then appends the error view below whatever
        // messages are present.
        showLoading(false)

        // Inflated against messagesView for its layout params but not attached; addView below
        // attaches it.
        val binding = ViewActionPerspectiveErrorBinding.inflate(layoutInflater, messagesView, false)
        binding.retryButton.setOnClickListener {
            viewModel.onErrorRetryButtonClick()
        }

        showErrorLinkIfNeeded(showLink, binding)

        messagesView.addView(binding.root)
        binding.root.show()
    }

    private fun showErrorLinkIfNeeded(shouldShowLink: Boolean, viewActionPerspectiveErrorBinding: ViewActionPerspectiveErrorBinding) {
        val helpdeskLinkView = viewActionPerspectiveErrorBinding.helpdeskLink
        helpdeskLinkView.showIf(shouldShowLink)
        // The same view model call as the helpdesk menu item.
        helpdeskLinkView.setOnClickListener { viewModel.openHelpdesk() }
        val errorMessage = getString(ComponentsR.string.action_perspective_error_link).let {
            // FROM_HTML_MODE_LEGACY exists only from API 24; on older devices the raw string is
            // wrapped unparsed, so any markup in it is not interpreted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                SpannableString(it)
            }
        }
        helpdeskLinkView.text = errorMessage
    }

    internal fun addMessage(message: ActionPerspectiveMessage) {
        val messageBinding = ViewActionPerspectiveMessageBinding.inflate(layoutInflater)

        messageBinding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The tag lets removeMessages find this view later by comparing it with a message
        // identifier.
        messageBinding.root.tag = message.identifier

        val bodyView = messageBinding.bodyView
        // Inject the local stylesheet into the message html
        bodyView.loadDataWithBaseURL(
            null,
            message.body.replace(
                "</head>",
                "<link rel=\"stylesheet\" href=\"file:///android_asset/action-perspective-message.css\" />\n</head>"
            ),
            HTML_MIME_TYPE,
            StandardCharsets.UTF_8.name(),
            null
        )

        // Scrolling waits for onPageFinished because the WebView's height, and so the list height,
        // is only known once the HTML has loaded.
        if (viewModel.scrollToEnd) {
            bodyView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    scrollToEnd()
                }
            }
        }

        addOptions(message, messageBinding)

        messagesView.addView(messageBinding.root)
    }

    private fun scrollToEnd() {
        // Animates towards the full height of the message container over 2000 ms, which is at or
        // past the bottom of the scrolled content.
        ObjectAnimator.ofInt(binding.messagesScrollView, "scrollY", messagesView.height)
            .setDuration(NEW_MESSAGE_SCROLL_DURATION).start()
    }

    @Suppress("LongMethod")
    private fun addOptions(message: ActionPerspectiveMessage, viewActionPerspectiveMessageBinding: ViewActionPerspectiveMessageBinding) {
        val optionsLayout = viewActionPerspectiveMessageBinding.options

        val optionCount = message.options.size
        // Messages without options hide the options area and keep noOptionBottomView; messages
        // with options hide that view instead.
        optionsLayout.showIf(optionCount > 0)
        if (optionCount == 0) return

        viewActionPerspectiveMessageBinding.noOptionBottomView.visibility = View.GONE

        for (optionIndex in 0 until optionCount) {
            // With three options, only index 2 is last and gets the bottom-edge drawable instead
            // of a flat colour.
            val isLastOption = optionIndex == (optionCount - 1)
            val option = message.options[optionIndex]

            val optionView = layoutInflater.inflate(R.layout.view_action_perspective_option, optionsLayout, false)
            val optionContentView = optionView.findViewById<View>(R.id.optionContent)
            optionView.setOnClickListener {
                val messageTag = message.analyticsTag
                val optionTag = option.analyticsTag
                // Tracking needs both tags; if either is null the tap is still passed to the view
                // model, just not counted.
                if (messageTag != null && optionTag != null) {
                    TrackerUtil.countEvent(
                        "action_perspective_option",
                        TrackerParam("ap_parent_message", messageTag),
                        TrackerParam("ap_selected_option", optionTag)
                    )
                }

                viewModel.optionSelected(message, option)

                // Unhighlights the previous selection, which may belong to another message, using
                // that option's own last-position flag.
                selectedOptionView?.let { setOptionState(it, false, selectedOptionIsLast) }
                selectedOptionView = optionContentView
                selectedOptionIsLast = isLastOption
                setOptionState(optionContentView, true, selectedOptionIsLast)
            }
            // Every option starts unselected.
            setOptionState(optionContentView, false, isLastOption)

            optionView.findViewById<TextViewExtended>(R.id.optionText).text = option.title
            optionsLayout.addView(optionView)
        }
    }

    private fun addInlineFeedbackView(submitted: Boolean) {
        if (submitted) {
            TrackerUtil.countScreenName(requireActivity(), "APFeedbackConfirmed-Android")
        } else {
            TrackerUtil.countScreenName(requireActivity(), "APFeedbackRequested-Android")
        }
        // Built and stored right away, but only added to the list inside post, so the add and the
        // scroll run after the current layout pass.
        val composeView = ComposeView(requireContext()).apply {
            setNsiContent { ActionPerspectiveInlineFeedback(submitted) { viewModel.onFeedbackRequest() } }
        }
        feedbackView = composeView

        binding.messagesScrollView.post {
            messagesView.addView(composeView)
            scrollToEnd()
        }
    }

    private fun removeLastInlineFeedbackView() {
        runCatching {
            // runCatching absorbs the exception thrown when feedbackView was never assigned, and
            // removeView ignores a view that is no longer a child.
            messagesView.removeView(feedbackView)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun initBottomSheet() {
        binding.bottomSheetView.setNsiContent {
            val coroutineScope = rememberCoroutineScope()
            val bottomSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmValueChange = {
                    if (it == ModalBottomSheetValue.Hidden) {
                        // Any change to Hidden, such as a swipe down, resets the view model's
                        // state, so the sheet closing and the state stay in step.
                        coroutineScope.launch { viewModel.resetStateFlow() }
                    }
                    true
                },
                skipHalfExpanded = true
            )
            val actionPerspectiveState = viewModel.actionPerspectiveStateStateFlow.collectAsStateWithLifecycle()

            // Restarts whenever the state changes: Helpdesk opens the sheet, and every other state
            // closes it when it is open.
            LaunchedEffect(actionPerspectiveState.value) {
                // Hiding only when visible avoids launching a hide animation for every
                // non-Helpdesk state while the sheet is already closed.
                when (actionPerspectiveState.value) {
                    is ActionPerspectiveState.Helpdesk -> coroutineScope.launch { bottomSheetState.show() }
                    else -> if (bottomSheetState.isVisible) coroutineScope.launch { bottomSheetState.hide() }
                }
            }

            NesModalBottomSheetLayout(
                sheetContent = { ActionPerspectiveSheet(actionPerspectiveState.value) },
                sheetState = bottomSheetState,
            ) {
                // Enabled only while the sheet shows; otherwise back presses go to the activity as
                // usual.
                BackHandler(enabled = bottomSheetState.isVisible) {
                    coroutineScope.launch { bottomSheetState.hide() }
                    viewModel.resetStateFlow()
                }
            }
        }
    }

    @Composable
    internal fun ActionPerspectiveSheet(actionPerspectiveState: ActionPerspectiveState) {
        // Only the Helpdesk state has sheet content; in every other state the sheet is empty, and
        // the LaunchedEffect keeps it hidden.
        when (actionPerspectiveState) {
            is ActionPerspectiveState.Helpdesk -> HelpdeskFragmentCompose(dnr = actionPerspectiveState.dnr)
            else -> {} // no other states can be handled
        }
    }

    private fun setOptionState(optionContentView: View, isSelected: Boolean, isLast: Boolean) {
        // The bottom option uses a drawable in both states; the others switch between two flat
        // colours.
        if (isLast) {
            optionContentView.setBackgroundResource(if (isSelected) R.drawable.action_perspective_message_background_bottom_selected else R.drawable.action_perspective_message_background_bottom)
        } else {
            optionContentView.setBackgroundColor(requireContext().getColor(if (isSelected) ComponentsR.color.light_blue_edit else ComponentsR.color.ns_white))
        }

        optionContentView.findViewById<TextViewExtended>(R.id.optionText).setTextColor(
            requireContext().getColor(if (isSelected) ComponentsR.color.action_perspective_option_color_selected else ComponentsR.color.action_perspective_option_color)
        )

        optionContentView.findViewById<ImageView>(R.id.optionChevron).setImageResource(if (isSelected) R.drawable.ic_chevron_right_white else R.drawable.ic_chevron_right_blue)
    }

    internal fun removeMessages(messages: List<ActionPerspectiveMessage>) {
        // Compares every child's tag with each identifier, so all children carrying that
        // identifier are removed, and unknown identifiers remove nothing.
        messages.forEach { message ->
            messagesView.children.forEach { view ->
                if (view.tag == message.identifier) messagesView.removeView(view)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.optionsmenu_helpdesk, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.helpdesk -> {
                viewModel.openHelpdesk()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun onWebActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // Both OK and cancelled results notify the view model; any other result code is
            // ignored.
            RESULT_OK, RESULT_CANCELED -> viewModel.onWebResult()
        }
    }

    private fun onOpenDelayWeb() {
        // Without a context, the return leaves the state untouched, so the reset below only runs
        // once a launch was requested.
        context?.let {
            webActivityLauncher.launch(DelayCompensationIntent.getStartIntent(it))
        } ?: return
        viewModel.resetStateFlow()
    }

    companion object {

        private val LOGGER = LoggerFactory.getLogger(ActionPerspectiveFragment::class.java)

        private const val HTML_MIME_TYPE = "text/html; charset=utf-8"
        private const val NEW_MESSAGE_SCROLL_DURATION = 2000L

        /**
         * The bundle must carry the "intent:actionPerspectiveUrl" and "intent:journeyId" strings
         * that the view model factory reads.
         */
        fun newInstance(args: Bundle): ActionPerspectiveFragment {
            val fragment = ActionPerspectiveFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
