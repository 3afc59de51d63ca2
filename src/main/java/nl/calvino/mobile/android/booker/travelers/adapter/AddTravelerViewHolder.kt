/*
 * Holds the add-traveler button and forwards its taps to a callback given at bind time.
 */
package nl.calvino.mobile.android.booker.travelers.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.R
import nl.calvino.components.buttons.ButtonExtended

internal class AddTravelerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val button: ButtonExtended = itemView.findViewById(R.id.add_traveler_button)

    /**
     * Each bind replaces the button's previous listener, so a recycled holder calls only the
     * latest callback.
     */
    fun bind(onClickListener: () -> Unit) {
        button.setOnClickListener {
            onClickListener.invoke()
        }
    }
}
