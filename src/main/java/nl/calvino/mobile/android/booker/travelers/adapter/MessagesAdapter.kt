/*
 * Shows every message model in one MessageView row: the adapter reports one item when the list has
 * entries and none when it is empty, and each bind hands the whole list to MessagesViewHolder.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.R
import nl.calvino.components.message.MessageView

internal class MessagesAdapter : RecyclerView.Adapter<MessagesViewHolder>() {
    /**
     * Assigning a new list always triggers a full refresh, even when the contents are unchanged.
     */
    var models: List<MessageView.Model> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /*
     * We only have one message view so we need to check if the list is not empty
     */
    private val showMessageView get() = models.isNotEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesViewHolder {
        return MessagesViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MessagesViewHolder, position: Int) {
        holder.bind(models)
    }

    override fun getItemCount(): Int {
        return if (showMessageView) 1 else 0
    }

    /**
     * The layout resource id doubles as the view type, and onCreateViewHolder inflates it
     * directly.
     */
    override fun getItemViewType(position: Int): Int = R.layout.view_travelers_messages
}
