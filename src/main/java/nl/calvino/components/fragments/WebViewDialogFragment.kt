/*
 * Dialog that shows a title, a close button and a web page. It reads the title and url from the
 * arguments that newInstance stores. Built any other way, it has no arguments and requireArguments
 * throws when the view is created.
 */
package nl.calvino.components.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import nl.calvino.components.databinding.FragmentWebviewBinding

/**
 * Dialog that shows a web page under a title, with a close button.
 */
class WebViewDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebviewBinding.inflate(inflater, container, false)
        binding.title.text = requireArguments().getString(ARG_TITLE)
        binding.closeButton.setOnClickListener { dismiss() }
        // A null url leaves the web view blank. The load runs on each view creation, so a
        // recreated view loads the page again.
        requireArguments().getString(ARG_URL)?.let { binding.webview.loadUrl(it) }
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        /**
         * The values go into the arguments Bundle, so they are still there when the fragment is
         * recreated.
         */
        fun newInstance(title: String, url: String?): WebViewDialogFragment =
            WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                }
            }
    }
}
