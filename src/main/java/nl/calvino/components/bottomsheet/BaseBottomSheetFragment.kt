/*
 * Builds an abstract bottom sheet dialog whose header, optional description, optional primary
 * button and list come from values that subclasses supply. onCreateView inflates one shared
 * layout, then onViewCreated fills in the header, close icon, description, validation message,
 * button and RecyclerView in a single pass. Taps on the close image and on the primary button go
 * to the subclass's Listener, and nothing happens when that listener is null. validationMessage
 * and saveButton are assigned only during onViewCreated, so subclasses must not read them before
 * then.
 */
package nl.calvino.components.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.calvino.components.R
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.recyclerview.genericcomponents.GenericRecyclerAdapter
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.utils.showIf

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val listener: Listener?

    abstract val titleResId: Int
    /**
     * A value of -1 means there is no description, and setDescription then hides the body text.
     */
    open val description: Int = -1
    /**
     * A value of -1 hides the primary button and leaves its text null.
     */
    open val primaryButtonTitleResId: Int = -1
    abstract val adapter: GenericRecyclerAdapter<*>

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun setupViews(view: View) {
        view.findViewById<TextViewExtended>(R.id.bottom_sheet_header_text).text = getString(titleResId)
        view.findViewById<ImageView>(R.id.bottom_sheet_close_image).setOnClickListener { listener?.onDismiss() }
        setDescription(view)
        // Reading validationMessage before this assignment throws
        // UninitializedPropertyAccessException.
        validationMessage = view.findViewById(R.id.bottomSheetValidationMessage)
        setButton(view)

        view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            // The this@ qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@BaseBottomSheetFragment.adapter
        }
    }

    private fun setDescription(view: View) {
        view.findViewById<TextViewExtended>(R.id.bottom_sheet_body_text).let { textView ->
            textView.text = if (description != -1) getString(description) else null
            textView.showIf(description != -1)
        }
    }

    private fun setButton(view: View) {
        saveButton = view.findViewById(R.id.saveButton)
        saveButton.apply {
            setOnClickListener { listener?.onPrimaryButton() }
            text = if (primaryButtonTitleResId != -1) getString(primaryButtonTitleResId) else null
            showIf(primaryButtonTitleResId != -1)
        }
    }

    /**
     * The private setters mean only this class assigns these views, while subclasses may read them
     * once the view exists.
     */
    protected lateinit var validationMessage: TextViewExtended
        private set
    protected lateinit var saveButton: ButtonExtended
        private set

    interface Listener {
        fun onPrimaryButton()
        fun onDismiss()
    }
}
