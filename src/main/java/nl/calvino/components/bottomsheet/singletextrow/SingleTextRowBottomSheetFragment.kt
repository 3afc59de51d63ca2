/*
 * Shows a bottom sheet of text rows whose title, rows and selected id arrive in the arguments
 * Bundle that newInstance builds. onAttach requires the host Context to implement
 * BottomSheetClickListener and stores it, and onDetach clears it again. setupViews then reads the
 * arguments and passes that listener to a new adapter, so row taps and close taps reach the host.
 * requireArguments throws if the fragment was created without arguments, so build it through
 * newInstance.
 */
package nl.calvino.components.bottomsheet.singletextrow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended

class SingleTextRowBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var recyclerView: RecyclerView
    private var mListener: BottomSheetClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun setupViews(view: View) {
        view.findViewById<TextViewExtended>(R.id.bottom_sheet_header_text).text =
                getString(requireArguments().getInt(EXTRA_TITLE))
        view.findViewById<ImageView>(R.id.icon_close).setOnClickListener { mListener?.onCloseClick() }

        recyclerView = view.findViewById(R.id.bottom_sheet_recycler_view)
        // If the rows entry is absent, the sheet shows an empty list instead of failing.
        val rows = requireArguments().getParcelableArrayList<SingleTextRow>(EXTRA_ROWS) ?: emptyList()
        // getInt returns 0 when the key is missing.
        val selectedId = requireArguments().getInt(EXTRA_SELECTED_ID)
        // onAttach runs before onViewCreated, so the listener handed to the adapter is already set
        // here.
        recyclerView.adapter = SingleTextRowBottomSheetAdapter(mListener, rows, selectedId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BottomSheetClickListener) {
            mListener = context
        } else {
            // A host that does not implement the interface makes the sheet fail at attach time
            // rather than drop taps without notice.
            throw RuntimeException("$context must implement ItemClickListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops the fragment from holding on to a host it is no longer
        // attached to.
        mListener = null
    }

    interface BottomSheetClickListener {
        /**
         * rowId is the tapped row's id, and selectedId is the value the sheet was created with.
         */
        fun onItemClick(rowId: String, selectedId: Int)
        fun onCloseClick()
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_ROWS = "EXTRA_ROWS"
        private const val EXTRA_SELECTED_ID = "EXTRA_SELECTED_ID"

        /**
         * bottomSheetTitle is passed to getString, so it must be a string resource id.
         */
        fun newInstance(
                bottomSheetTitle: Int,
                rows: List<SingleTextRow>,
                selectedId: Int
        ): SingleTextRowBottomSheetFragment {
            return SingleTextRowBottomSheetFragment().apply {
                arguments = bundleOf(
                        EXTRA_TITLE to bottomSheetTitle,
                        EXTRA_ROWS to rows,
                        EXTRA_SELECTED_ID to selectedId
                )
            }
        }
    }
}
