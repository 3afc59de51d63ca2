/*
 * Adapts a list of SingleTextRow items into rows inflated from a single-text layout. Each bind
 * hands the same listener and selectedId to the holder, which sets the text, the click handling
 * and the background.
 */
package nl.calvino.components.bottomsheet.singletextrow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.bottomsheet.singletextrow.SingleTextRowBottomSheetFragment.BottomSheetClickListener

class SingleTextRowBottomSheetAdapter(private val mListener: BottomSheetClickListener?, private val rows: List<SingleTextRow>, private val selectedId: Int) :
    RecyclerView.Adapter<SingleTextRowBottomSheetViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SingleTextRowBottomSheetViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.bottom_sheet_single_text_row, viewGroup,
                false)
        return SingleTextRowBottomSheetViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: SingleTextRowBottomSheetViewHolder, position: Int) {
        // selectedId is the same for every position and is sent back unchanged on click.
        holder.bind(rows[position], mListener, selectedId)
    }
}
