/*
 * Full order overview card: it inflates its layout into itself, then setOrderInformation passes
 * the same order to the trip summary and total-price child views and fills a vertical traveler
 * list. The close button only forwards taps to a callback the caller supplies. Child views are
 * found by id on every call, so the layout must already be inflated.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.OrderTravelerInformation

class ExpandedOrderOverviewTicket @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Runs for all three constructors that JvmOverloads generates, so child views exist before any
     * setter is called.
     */
    init {
        inflate(context, R.layout.view_order_overview_ticket, this)
    }

    fun setOnCloseButtonSelected(closeButtonClickListener: () -> Unit) {
        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            closeButtonClickListener()
        }
    }

    fun setOrderInformation(orderInformation: OrderInformation) {
        findViewById<TripOverview>(R.id.tripOverview).setOrderInformation(orderInformation)
        findViewById<OrderOverviewTotalPrice>(R.id.orderOverviewTotalPrice).setOrderInformation(orderInformation)
        setupTravelersList(orderInformation.travelers)
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever list the RecyclerView
     * showed before.
     */
    private fun setupTravelersList(travelers: List<OrderTravelerInformation>) {
        val adapter = TravelerPriceOverviewAdapter()
        findViewById<RecyclerView>(R.id.travelersRecyclerView).run {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }
        adapter.travelers = travelers
    }
}
