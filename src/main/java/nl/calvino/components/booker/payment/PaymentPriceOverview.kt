/*
 * Payment summary view showing the price, a travelers label and two switches, one for the
 * newsletter and one for accepting the conditions. initLayout inflates the binding attached to
 * this view. It then turns annotated parts of two string resources into links, each of which opens
 * a web page through an ACTION_VIEW intent. Callers read the switches through the two getters.
 */
package nl.calvino.components.booker.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.booker.helper.setTravelersLabel
import nl.calvino.components.databinding.ViewBookerPaymentPriceOverviewBinding
import nl.calvino.utils.HyperLinkActionData
import nl.calvino.utils.applyHyperlinksFromAnnotations

class PaymentPriceOverview : ConstraintLayout {

    private var binding: ViewBookerPaymentPriceOverviewBinding? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding =
            ViewBookerPaymentPriceOverviewBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.let {
            // The privacy policy action is used here and again in the acceptance text below.
            it.txtNewsLetter.applyHyperlinksFromAnnotations(
                resourceId = R.string.payment_newsletter,
                HyperLinkActionData(::openPrivacyPolicy)
            )
            it.txtAccept.applyHyperlinksFromAnnotations(
                resourceId = R.string.payment_agree,
                HyperLinkActionData(::openTransportContracts),
                HyperLinkActionData(::openTermsAndConditions),
                HyperLinkActionData(::openPrivacyPolicy)
            )
        }
    }

    /**
     * The traveler count goes to setTravelersLabel, which builds that label's text; the price text
     * is shown unchanged.
     */
    fun setInformation(travelers: Int, priceInformation: String) {
        binding?.let {
            it.priceTextview.text(priceInformation)
            it.amountOfTravelers.setTravelersLabel(travelers)
        }
    }

    /**
     * Both getters return false when the switch is off and also when the binding is null.
     */
    fun getNewsLetterSignUp(): Boolean = binding?.switchNewsletter?.isChecked ?: false
    fun getConditionsAgreement(): Boolean = binding?.switchAccept?.isChecked ?: false

    private fun openTermsAndConditions() {
        openWeb(context.getString(R.string.payment_conditions_url))
    }

    private fun openTransportContracts() {
        openWeb(context.getString(R.string.payment_transport_contracts_url))
    }

    private fun openPrivacyPolicy() {
        openWeb(context.getString(R.string.payment_privacy_url))
    }

    /**
     * The URL comes from a string resource and is opened by whichever app handles ACTION_VIEW for
     * it, started from this view's context.
     */
    private fun openWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}
