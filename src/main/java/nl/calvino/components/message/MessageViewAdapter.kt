/*
 * Adapter that inflates one row per model and binds it through MessageViewHolder. The item count
 * always matches the last list passed in.
 */
package nl.calvino.components.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R

/**
 * One row (view_message_item) per MessageView.Model; the caller reports changes after setModels.
 */
class MessageViewAdapter : RecyclerView.Adapter<MessageViewHolder>() {
    /**
     * Kept by reference, not copied. It starts empty, so the adapter shows no rows until setModels
     * is called.
     */
    private var models: List<MessageView.Model> = emptyList()

    fun setModels(models: List<MessageView.Model>) {
        this.models = models
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_message_item, parent, false))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Indexes the list directly, so positions are only valid while the list matches what was
        // last reported to RecyclerView.
        holder.bind(models[position])
    }

    override fun getItemCount(): Int = models.size
}
