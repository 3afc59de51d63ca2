/*
 * Binds one SingleTextRow to a text view, forwarding taps to the listener together with the
 * sheet's selectedId. The background shows whether the row is selected.
 */
package nl.calvino.components.bottomsheet.singletextrow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.bottomsheet.singletextrow.SingleTextRowBottomSheetFragment.BottomSheetClickListener
import nl.calvino.components.textview.TextViewExtended

class SingleTextRowBottomSheetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textView: TextViewExtended = view.findViewById(R.id.row_text)

    fun bind(row: SingleTextRow, mListener: BottomSheetClickListener?, selectedId: Int) {
        textView.text = row.text
        textView.setOnClickListener { mListener?.onItemClick(row.id, selectedId) }

        // A selected row is painted yellow only when the listener is an Activity, because the
        // listener is used as the Context for resolving the color. Otherwise the background is
        // left as it was.
        if (row.isSelected) {
            if (mListener is Activity) {
                textView.setBackgroundColor(ContextCompat.getColor(mListener as Context, R.color.nsi_yellow))
            }
        } else {
            // Holders are reused, so an unselected row is reset to white to clear a yellow left
            // over from an earlier binding.
            textView.setBackgroundColor(Color.WHITE)
        }
    }
}
