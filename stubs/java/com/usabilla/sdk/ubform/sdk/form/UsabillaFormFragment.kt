// Stand-in for the Usabilla feedback SDK (not served by any registry here): a plain feedback form, a text
// field with Send and Cancel; closing it tells Usabilla.sharedFlowClosingForm whether feedback was sent.
package com.usabilla.sdk.ubform.sdk.form

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.usabilla.sdk.ubform.Usabilla

class UsabillaFormFragment : DialogFragment() {
    private var feedback: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val input = EditText(context).apply { hint = "Feedback" }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            // The form id itself is the title in this stub, unlike Usabilla, where the form
            // fetched for that id from its service sets what is shown.
            addView(TextView(context).apply { text = requireArguments().getString(FORM_ID) })
            addView(input)
            addView(Button(context).apply {
                text = "Send"
                setOnClickListener {
                    feedback = input.text.toString()
                    dismiss()
                }
            })
            addView(Button(context).apply {
                text = "Cancel"
                setOnClickListener { dismiss() }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Usabilla.formClosed(requireArguments().getString(FORM_ID).orEmpty(), feedback)
    }

    companion object {
        private const val FORM_ID = "formId"

        fun newInstance(formId: String) = UsabillaFormFragment().apply { arguments = bundleOf(FORM_ID to formId) }
    }
}
