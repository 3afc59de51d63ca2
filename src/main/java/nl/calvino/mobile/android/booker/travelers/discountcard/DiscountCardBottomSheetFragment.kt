/*
 * Shows a bottom-sheet dialog in which the user picks discount cards for one traveler and enters
 * card codes. newInstance puts the traveler in the arguments, and they are read when the Koin view
 * model is first created. onViewCreated binds the views and builds the adapter, then observes two
 * streams from the view model. UI state updates the card list, the validation message and the save
 * button. Navigation events go to the host listener, the browser or a card-code AlertDialog. Every
 * user action in the rows, dialog and buttons goes back to a view model callback.
 */
package nl.calvino.mobile.android.booker.travelers.discountcard

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.noties.markwon.Markwon
import nl.calvino.components.R
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.android.booker.travelers.discountcard.adapter.DiscountCardAdapter
import nl.calvino.mobile.android.booker.travelers.discountcard.viewholderbinding.DiscountCardUiModel
import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem
import nl.calvino.mobile.android.util.IntentUtil
import nl.calvino.utils.hide
import nl.calvino.utils.setMaxLength
import nl.calvino.utils.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DiscountCardBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The traveler in the arguments is the view model's constructor parameter. requireArguments
     * throws when there are no arguments, so create the fragment through newInstance.
     */
    private val viewModel: DiscountCardBottomSheetViewModel by viewModel {
        parametersOf(requireArguments().getSerializable(EXTRA_SELECTED_TRAVELER))
    }

    interface DiscountCardBottomSheetListener {
        fun onConfirmClick()
        fun onDismissClick()
    }

    /**
     * The host sets this listener. While it is null, Dismiss and SaveClose events are dropped
     * silently.
     */
    var discountCardBottomSheetListener: DiscountCardBottomSheetListener? = null

    /**
     * Keeps the card-code dialog across navigation events so that an open dialog is reused. Its
     * two buttons reset it to null, so the next event builds a fresh dialog.
     */
    private var dialog: AlertDialog? = null
    private lateinit var adapter: DiscountCardAdapter

    private lateinit var validationMessage: TextViewExtended
    private lateinit var saveButton: ButtonExtended

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_base_bottom_sheet, container, false)

    /**
     * setupViews must run before initObservers. The observers use the adapter and lateinit views,
     * and an emission before setup would hit uninitialized properties.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)

        initObservers()
    }

    private fun initObservers() {
        with(viewModel) {
            // Only the Loaded state is handled; any other state is ignored.
            uiStateObservable.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is DiscountCardBottomSheetUiState.Loaded -> updateNewState(uiState)
                }
            }
        }

        with(viewModel) {
            navigationObservable.observe(viewLifecycleOwner) { navigationTarget ->
                when (navigationTarget) {
                    is DiscountCardBottomSheetNavigationState.Dismiss -> discountCardBottomSheetListener?.onDismissClick()
                    is DiscountCardBottomSheetNavigationState.SaveClose -> discountCardBottomSheetListener?.onConfirmClick()
                    is DiscountCardBottomSheetNavigationState.OpenUrlInBrowser -> IntentUtil.openOnWeb(requireContext(), navigationTarget.url)
                    is DiscountCardBottomSheetNavigationState.DiscountCardCode -> renderCardCodeDialog(navigationTarget.discountCardGroupName, navigationTarget.discountCardInfo)
                }
            }
        }
    }

    /**
     * One Loaded state refreshes both the list and the validation area, so they always reflect the
     * same model.
     */
    private fun updateNewState(state: DiscountCardBottomSheetUiState.Loaded) {
        with(state.discountCardUiModel) {
            updateDiscountCards(discountCardGroup)
            updateValidationStatus(validationStatus)
        }
    }

    private fun updateDiscountCards(discountCardGroups: List<DiscountCardUiModel.GroupInfo>) {
        adapter.setData(discountCardGroups)
    }

    private fun updateValidationStatus(validationStatus: DiscountCardUiModel.ValidationStatus) {
        updateValidationMessage(validationStatus.validationMessageId)
        updateSaveButton(validationStatus.saveButtonEnabled)
    }

    /**
     * A null resource id hides the message. Otherwise the id is resolved to text before the
     * message is shown.
     */
    private fun updateValidationMessage(@StringRes validationMessageId: Int?) {
        if (validationMessageId != null) {
            validationMessage.text(getString(validationMessageId))
            validationMessage.show()
        } else {
            validationMessage.hide()
        }
    }

    /**
     * The colour and the enabled flag come from the same boolean, so the button's look matches
     * whether it can be clicked.
     */
    private fun updateSaveButton(saveButtonEnabled: Boolean) {
        saveButton.setBackgroundColor(confirmButtonBackgroundColor(saveButtonEnabled))
        saveButton.isEnabled = saveButtonEnabled
    }

    /**
     * Picks the colour resource and resolves it through requireContext, which throws if the
     * fragment is detached.
     */
    private fun confirmButtonBackgroundColor(canSave: Boolean): Int {
        val backgroundColor = if (canSave) R.color.ns_yellow
        else R.color.ns_yellow_disabled

        return requireContext().getColor(backgroundColor)
    }

    private fun setupViews(view: View) {
        setTitle(view)
        setDescription(view)
        setValidationMessage(view)
        setButton(view)
        setClose(view)

        val recyclerView = view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(view.context)
            // The qualified call is needed because, inside with(recyclerView), adapter refers to
            // the RecyclerView's own property. getAdapter also stores the instance in the fragment
            // field that updateDiscountCards uses.
            adapter = this@DiscountCardBottomSheetFragment.getAdapter()
        }
    }

    /**
     * Markwon renders markdown in the rows. The four view model references are passed in the order
     * the adapter's constructor declares them: group click, card click, web link, card-code edit.
     */
    private fun getAdapter(): DiscountCardAdapter = DiscountCardAdapter(
        Markwon.create(requireContext()),
        viewModel::onDiscountCardGroupClicked,
        viewModel::onDiscountCardClicked,
        viewModel::onWebLinkClick,
        viewModel::onCardCodeEditClick
    ).also { adapter = it }

    /**
     * Runs for every DiscountCardCode event. The dialog is built only while none is held; on every
     * call its text, save-button state and validation hint are refreshed from the card's
     * cardCodeValidation.
     */
    private fun renderCardCodeDialog(
        discountCardGroupName: String,
        discountCardInfo: DiscountCardUiModel.CardInfo
    ) {
        // A layout is inflated on every call, but it only becomes the dialog's view when a new
        // dialog is built.
        val dialogLayout = layoutInflater.inflate(R.layout.text_input_layout_floating_hint, null)
        val editText = dialogLayout.findViewById<EditText>(R.id.inputEditText)
        if (dialog == null) {
            dialogLayout.findViewById<TextView>(R.id.label).text =
                discountCardInfo.cardCodeValidation?.prefix ?: ""
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.hint =
                getString(R.string.discountcards_bottom_sheet_card_code_dialog_hint)
            // A requiredCodeLength of -1 or null leaves the input without a length cap.
            discountCardInfo.cardCodeValidation?.requiredCodeLength?.let {
                if (it != -1) {
                    editText.setMaxLength(it)
                }
            }

            editText.requestFocus()
            // The watcher is added before the setText below, so filling in the stored value also
            // reports it to onCardCodeTextChanged.
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    viewModel.onCardCodeTextChanged(
                        discountCardGroupName,
                        discountCardInfo,
                        s.toString()
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // setCancelable(false) means the dialog closes only through its two buttons. Each
            // button clears the field, so the next event builds a new dialog.
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.discountcards_bottom_sheet_card_code_dialog_title)
                .setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(R.string.save_button) { _, _ ->
                    viewModel.onCardCodeSaveClick(
                        discountCardGroupName,
                        discountCardInfo,
                        editText.text.toString()
                    )
                    this.dialog = null
                }
                .setNegativeButton(R.string.cancel_button) { _, _ ->
                    viewModel.onCardCodeDialogDismissed(discountCardInfo)
                    this.dialog = null
                }
                .create()

            // Opens the soft keyboard along with the dialog, so the focused field can take input
            // right away.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog?.window?.setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.white_dialog_background_with_radius
                )
            )
        }

        editText.setText(
            discountCardInfo.cardCodeValidation?.inputValue ?: ""
        )

        val isValid =
            discountCardInfo.cardCodeValidation?.isCardCodeValid ?: false

        // Save is enabled only when the view model marks the code valid. A missing
        // cardCodeValidation counts as invalid.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
            isValid

        // Shows the validation hint only once a full-length code has been entered and it is invalid.
        dialog?.findViewById<Group>(R.id.groupValidation)?.let { group ->
            if (dialog?.findViewById<EditText>(R.id.inputEditText)?.text?.length ==
                (discountCardInfo.cardCodeValidation?.requiredCodeLength
                    ?: editText.text.length)
                && !isValid
            ) {
                // For example, with requiredCodeLength 8 and an invalid code, the group appears at
                // 8 typed characters but stays hidden at 5. With -1, the length can never match,
                // so the hint never shows.
                group.show()
            } else group.hide()
        }
        dialog?.show()
    }

    private fun setValidationMessage(view: View) {
        validationMessage = view.findViewById(R.id.bottomSheetValidationMessage)
    }

    private fun setTitle(view: View) {
        view.findViewById<TextViewExtended>(R.id.bottom_sheet_header_text)
            .text = getString(R.string.discountcards_bottom_sheet_title)
    }

    private fun setDescription(view: View) {
        view.findViewById<TextViewExtended>(R.id.bottom_sheet_body_text)
            .setText(R.string.discountcards_bottom_sheet_description)
    }

    /**
     * The click only notifies the view model. Closing happens when a SaveClose event reaches the
     * listener.
     */
    private fun setButton(view: View) {
        saveButton = view.findViewById(R.id.saveButton)
        with(saveButton) {
            setOnClickListener { viewModel.onSaveClick() }
            setText(R.string.save_button)
        }
    }

    /**
     * The icon does not dismiss the sheet itself. The view model emits Dismiss, which is forwarded
     * to the listener.
     */
    private fun setClose(view: View) {
        view.findViewById<ImageView>(R.id.bottom_sheet_close_image).setOnClickListener {
            viewModel.onDismiss()
        }
    }

    companion object {

        private const val EXTRA_SELECTED_TRAVELER = "EXTRA_SELECTED_TRAVELER"
        const val TAG = "DiscountCardsBottomSheet"

        /**
         * The traveler is read back with getSerializable, so it must travel through the bundle as
         * a Serializable.
         */
        fun newInstance(
            travelerItem: TravelerItem
        ): DiscountCardBottomSheetFragment {
            val fragment = DiscountCardBottomSheetFragment()
            fragment.arguments = bundleOf(
                EXTRA_SELECTED_TRAVELER to travelerItem
            )
            return fragment
        }
    }
}
