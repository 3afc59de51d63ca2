/*
 * Shows a separator between ticket groups, inflating its layout into itself and writing the name
 * from its TicketsSeparatorViewData once, when the view is built. Nothing here changes the text
 * later, so a new name needs a new view.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tickets

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.dortaren.travelplanner.databinding.ViewMybookingsTicketseperatorV4Binding

class TicketsSeparatorView(context: Context, private val ticketsSeparatorViewData: TicketsSeparatorViewData) : FrameLayout(context)  {

    private lateinit var binding: ViewMybookingsTicketseperatorV4Binding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context){
        binding = ViewMybookingsTicketseperatorV4Binding.inflate(LayoutInflater.from(context), this, true)
        binding.text.text(ticketsSeparatorViewData.name)
    }
}
