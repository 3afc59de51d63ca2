/*
 * Builds a compound view that shows the order contact's email and full name above a vertical
 * RecyclerView of travelers fed by TravelersAdapter. Both constructors call initLayout, so the
 * RecyclerView field is set before any public method runs. setInformation fills in the data, and
 * setEditButton connects the edit view's click to a caller's callback.
 */
package nl.calvino.components.booker.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.recyclerview.ScrollControlLinearLayoutManager
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.OrderTravelerInformation

class PaymentTravelerOverview : ConstraintLayout {

    private lateinit var travelersRecyclerView: RecyclerView

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs : AttributeSet): super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_booker_payment_contact_information, this)

        this.travelersRecyclerView = findViewById(R.id.travelersRecyclerView)
        // This manager serves only until setInformation, which puts a
        // ScrollControlLinearLayoutManager in its place on every call.
        this.travelersRecyclerView.layoutManager = LinearLayoutManager(this.context)
        this.travelersRecyclerView.setHasFixedSize(false)
    }

    fun setInformation(contactInformation: OrderTravelerInformation, travelers: List<OrderTravelerInformation>) {
        // A fresh adapter on each call replaces the previous list outright instead of updating it.
        val adapter = TravelersAdapter(travelers)
        travelersRecyclerView.adapter = adapter
        travelersRecyclerView.layoutManager = ScrollControlLinearLayoutManager(context, false)

        findViewById<TextViewExtended>(R.id.txtContactMail).text(contactInformation.orderContact.email)
        // Name and surname are joined with a single space between them.
        findViewById<TextViewExtended>(R.id.txtContactName).text("${contactInformation.orderContact.name} " +
                "${contactInformation.orderContact.surname}")
    }

    fun setEditButton(onClick:() -> Unit) {
        findViewById<View>(R.id.editTravelersInformation).setOnClickListener { onClick() }
    }

}
