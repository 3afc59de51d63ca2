/*
 * Binds a list of message models to the single MessageView in an inflated messages row.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.R
import nl.calvino.components.message.MessageView

internal class MessagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val messageView: MessageView = itemView.findViewById(R.id.message_view)

    /**
     * The whole list is passed at once rather than split into separate rows.
     */
    fun bind(items: List<MessageView.Model>) {
        messageView.update(items)
    }
}
