/*
 * Trip summary block: it inflates its layout at construction, then setOrderInformation writes the
 * order's title and date, and the time and name of its origin and destination, into six text
 * views.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.OrderInformation

class TripOverview : ConstraintLayout {
    constructor(context: Context) : super(context) { initLayout(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initLayout(context) }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_order_overview_ticket_tripoverview, this)
    }

    /**
     * Views are looked up on every call; a missing origin or destination passes null for both its
     * time and its name rather than skipping those views.
     */
    fun setOrderInformation(orderInformation: OrderInformation) {

        findViewById<TextViewExtended>(R.id.title).text(orderInformation.title)
        findViewById<TextViewExtended>(R.id.date).text(orderInformation.orderDate)
        findViewById<TextViewExtended>(R.id.txtDepartureTime).text(orderInformation.origin?.hour)
        findViewById<TextViewExtended>(R.id.txtDepartureName).text(orderInformation.origin?.name)

        findViewById<TextViewExtended>(R.id.txtArrivalTime).text(orderInformation.destination?.hour)
        findViewById<TextViewExtended>(R.id.txtArrivalName).text(orderInformation.destination?.name)
    }
}
