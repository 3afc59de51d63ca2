/*
 * Shows payment methods in a RecyclerView and tracks one selected method plus an optional selected
 * sub-method. Rows bind with the current selection, and a click selects that row, which clears the
 * sub-selection and redraws every row. For methods with a non-empty sub-list, the click also
 * passes that sub-list to onSubItemSelector. The chosen sub-item later comes back through
 * setSelectedSubItem.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.R
import nl.calvino.components.booker.payment.viewholder.PaymentViewHolder
import nl.calvino.components.booker.payment.viewholder.PaymentViewHolderInterface
import nl.calvino.components.booker.payment.viewholder.PaymentWithSubViewHolder
import nl.calvino.networking.order.utils.PaymentInformation

class PaymentMethodAdapter(
    private val payments: List<PaymentInformation>,
    private val context: Context,
    private val onSubItemSelector: (List<PaymentInformation>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared by equality in onBindViewHolder to decide which row shows as selected.
     */
    var selectedPaymentOffer: PaymentInformation? = null
    var selectedSubPaymentOffer: PaymentInformation? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PaymentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.view_booker_payment_method_item,
                            parent,
                            false
                    ),
                    context
            )
            else -> PaymentWithSubViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.view_booker_payment_with_submethod,
                            parent,
                            false
                    ),
                    context
            )
        }
    }

    // 0: plain payment method, 1: payment method with sub-items
    override fun getItemViewType(position: Int): Int {
        // A non-null but empty list still gets type 1, the sub-method layout, yet its click
        // listener will not call onSubItemSelector.
        return if (payments[position].list == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder types built in onCreateViewHolder are expected to implement this interface.
        // Any other holder would fail here with ClassCastException.
        val viewHolder = holder as PaymentViewHolderInterface

        val information = payments[position]
        val selected = getSelectedItem() == information

        viewHolder.setValues(information, selected, selectedSubPaymentOffer)

        val subItems = information.list
        if (subItems != null && subItems.isNotEmpty()) {
            viewHolder.setOnClickListener {
                // The position is captured when the row is bound, which works while the payments
                // list does not change.
                setSelectedItem(position)
                onSubItemSelector(information.list!!)
            }
        } else {
            viewHolder.setOnClickListener {
                setSelectedItem(position)
            }
        }
    }

    /**
     * An out-of-range position stores null, clears the selection, and sends the event with a null
     * name.
     */
    fun setSelectedItem(position: Int) {
        selectedPaymentOffer = getItem(position)
        TrackerUtil.countEvent("PaymentOptions", selectedPaymentOffer?.name, "Select")
        // Changing the main method drops any sub-method chosen under the previous one.
        selectedSubPaymentOffer = null
        // A full refresh is used because both the old and the new selected rows must redraw.
        notifyDataSetChanged()
    }

    fun setSelectedSubItem(subPaymentInformation: PaymentInformation?) {
        selectedSubPaymentOffer = subPaymentInformation
        notifyDataSetChanged()
    }

    fun getItem(position: Int): PaymentInformation? {
        return payments.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return payments.size
    }

    fun getSelectedItem(): PaymentInformation? {
        return selectedPaymentOffer
    }
}
