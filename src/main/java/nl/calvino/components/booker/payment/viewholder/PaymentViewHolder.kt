/*
 * Shows one payment option row with its name, an icon loaded from the order API's base URL, and a
 * selection marker. It implements PaymentViewHolderInterface so callers can bind it the same way
 * as the holder with sub-options. It ignores the sub-option argument.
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

class PaymentViewHolder(itemView: View, val context : Context): RecyclerView.ViewHolder(itemView), PaymentViewHolderInterface {

    private val buttonSelected: ImageView = itemView.findViewById(R.id.btnSelection)
    private val bankName: TextViewExtended = itemView.findViewById(R.id.txtBankName)
    private val bankIcon: ImageView = itemView.findViewById(R.id.imgBankIcon)

    private fun setSelected(isSelected: Boolean) {
        if(isSelected) {
            buttonSelected.setImageResource(R.drawable.ic_booker_select_button)
            // Selected rows pass 5 to updateFont and unselected rows pass 4. Both branches set
            // both the image and the font, so a recycled holder never keeps the other state's
            // look.
            bankName.updateFont(context, 5)
        } else {
            buttonSelected.setImageResource(R.drawable.ic_booker_unselected)
            bankName.updateFont(context, 4)
        }
    }

    override fun setValues(paymentInformation: PaymentInformation, isSelected: Boolean, subPaymentInformation: PaymentInformation?) {
        bankName.text(paymentInformation.name)
        // The icon path is appended straight onto orderBaseUrl with no separator added.
        bankIcon.setImageByUrlString(ApiConfiguration.currentConfiguration().orderBaseUrl + paymentInformation.icon)
        setSelected(isSelected)
    }

    override fun setOnClickListener(click: () -> Unit) {
        itemView.setOnClickListener { click() }
    }
}
