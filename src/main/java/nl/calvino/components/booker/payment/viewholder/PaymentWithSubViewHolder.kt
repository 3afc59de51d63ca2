/*
 * Shows a payment option that carries a list of sub-options, with its name, icon, selection marker
 * and a dropdown title. setValues records the bound option and fills the title from the option's
 * own dropdownTitle or a fixed fallback text. It swaps in the chosen sub-option's name only when
 * this row is selected and that sub-option is in the option's list.
 */
package nl.calvino.components.booker.payment.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.order.utils.PaymentInformation
import nl.calvino.utils.setImageByUrlString

class PaymentWithSubViewHolder(itemView: View, val context : Context): RecyclerView.ViewHolder(itemView), PaymentViewHolderInterface {

    private val buttonSelected: ImageView = itemView.findViewById(R.id.btnSelection)
    private val bankName: TextViewExtended = itemView.findViewById(R.id.txtBankName)
    private val dropDownTitle: TextViewExtended = itemView.findViewById(R.id.txtDropDownTile)
    private val bankIcon: ImageView = itemView.findViewById(R.id.imgBankIcon)

    /**
     * Overwritten with the bound option on every setValues call, whether or not the row is
     * selected.
     */
    var currentSelectedPaymentMethod: PaymentInformation? = null
    var paymentMethods: ArrayList<PaymentInformation> = ArrayList()

    private fun setSelected(isSelected: Boolean) {
        if(isSelected) {
            buttonSelected.setImageResource(R.drawable.ic_booker_select_button)
            bankName.updateFont(context, 5)
        } else {
            buttonSelected.setImageResource(R.drawable.ic_booker_unselected)
            bankName.updateFont(context, 4)
        }
    }

    override fun setValues(paymentInformation: PaymentInformation, isSelected: Boolean, subPaymentInformation: PaymentInformation?) {
        bankName.text(paymentInformation.name)
        bankIcon.setImageByUrlString(ApiConfiguration.currentConfiguration().orderBaseUrl + paymentInformation.icon)

        currentSelectedPaymentMethod = paymentInformation
        // This default is set first, so a row that is unselected, or whose sub-option is missing
        // or belongs to another option, resets its title when recycled.
        dropDownTitle.text(paymentInformation.dropdownTitle ?: "Kies uw bank")

        // Show the chosen sub payment method when it belongs to this selected method
        if(subPaymentInformation != null) {
            if(isSelected) {
                paymentInformation.list?.let {
                    // Example: the row is selected and the option's list holds A and B. Sub-option
                    // B shows B's name, while sub-option C keeps the default title.
                    if(it.contains(subPaymentInformation))
                        dropDownTitle.text(subPaymentInformation.name)
                }
            }
        }

        setSelected(isSelected)
    }

    override fun setOnClickListener(click: () -> Unit) {
        itemView.setOnClickListener { click() }
    }
}
