/*
 * Lists payment sub-methods as rows showing each name and passes a tapped row's PaymentInformation
 * to the supplied callback. A single view type means every row uses one layout and one
 * PaymentViewHolder class.
 */
package nl.calvino.mobile.android.booker.paymentSelection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.order.utils.PaymentInformation

class PaymentSubMethodAdapter(
    private val paymentInformationList: List<PaymentInformation>,
    private val closeFunction: (PaymentInformation) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_booker_payment_submethod_list_item, parent, false)
        return PaymentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val paymentInformation = paymentInformationList[position]
        // The cast holds because onCreateViewHolder only ever creates a PaymentViewHolder.
        val paymentViewHolder = holder as PaymentViewHolder
        paymentViewHolder.setTitle(paymentInformation.name)

        // Set on each bind, so a recycled row reports the item it currently shows rather than an
        // earlier one.
        paymentViewHolder.itemView.setOnClickListener {
            this.closeFunction(paymentInformation)
        }
    }

    override fun getItemCount(): Int {
        return paymentInformationList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        private var bankNameText: TextViewExtended =
            itemView.findViewById(R.id.txtBankName)

        fun setTitle(title: String) {
            bankNameText.text(title)
        }
    }
}
