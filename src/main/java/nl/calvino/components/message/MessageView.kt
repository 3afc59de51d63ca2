/*
 * Shows a short list of message rows that does not scroll. It inflates its layout, wires the
 * RecyclerView to a MessageViewAdapter with a divider between rows, and each update hands the
 * adapter a new list of models before redrawing all rows.
 */
package nl.calvino.components.message

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.recyclerview.DividerItemDecorator
import nl.calvino.components.recyclerview.ScrollControlLinearLayoutManager

class MessageView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    enum class DisclosureType {
        CLOSE, ACTION
    }

    private val adapter = MessageViewAdapter()

    init {
        View.inflate(context, R.layout.view_message, this)

        val list = findViewById<RecyclerView>(R.id.messages_list)
        // With scrolling off, the list cannot be scrolled by touch or fling.
        list.layoutManager = ScrollControlLinearLayoutManager(context, scrollingEnabled = false)
        list.adapter = adapter
        val divider = AppCompatResources.getDrawable(context, R.drawable.divider_message_view)
        list.addItemDecoration(DividerItemDecorator(divider))
    }

    /**
     * A null onSelected gives a row with no icon and no click handling.
     */
    data class Model(val text: Spanned,
                     val disclosureType: DisclosureType,
                     val onSelected: (() -> Unit)?)

    fun update(items: List<MessageView.Model>) {
        this.adapter.setModels(items)
        /**
         * All rows are rebound because no per-item change is reported.
         */
        adapter.notifyDataSetChanged()
    }
}
