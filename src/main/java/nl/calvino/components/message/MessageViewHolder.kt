/*
 * Binds one MessageView.Model to a row. It always sets the text. The icon shows and the whole row
 * becomes clickable only when the model carries a callback, and the disclosure type picks which
 * icon appears.
 */
package nl.calvino.components.message

import android.text.Spanned
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.utils.hide
import nl.calvino.utils.show

class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView = itemView.findViewById<TextViewExtended>(R.id.message_text)
    private val messageButton = itemView.findViewById<AppCompatImageView>(R.id.message_button)

    fun bind(item: MessageView.Model) {
        setText(item.text)

        if (item.onSelected != null) {
            messageButton.setImageResource(buttonImageResource(item.disclosureType))
            messageButton.show()
            itemView.setOnClickListener {
                item.onSelected.invoke()
            }
        } else {
            // Holders are reused across rows, so an icon and listener left from an earlier row
            // must be cleared here.
            messageButton.hide()
            itemView.setOnClickListener(null)
        }
    }

    /**
     * Only CLOSE gets the close icon; ACTION and any other value get the chevron.
     */
    private fun buttonImageResource(disclosureType: MessageView.DisclosureType): Int {
        return if (disclosureType == MessageView.DisclosureType.CLOSE) {
            R.drawable.ic_close_icon
        } else {
            R.drawable.ic_chevron_tiny_right
        }
    }

    private fun setText(text: Spanned) {
        textView.text = text
    }
}
