/*
 * Builds the third form step, which asks for an IBAN and an account holder name and, only when
 * both pass, stores them in the shared GtbvInformation. The constructor just inflates the layout;
 * validate does all checking and copying.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvInformation
import nl.dortaren.travelplanner.util.extensions.checkRequired

import org.apache.commons.validator.routines.IBANValidator

class GtbvStep3View(context: Context, private val gtbvInformation: GtbvInformation) : FormInterface, FrameLayout(context) {
    private val ibanEditText: TextInputEditText get() = findViewById(R.id.ibanEditText)
    private val ibanLayout: TextInputLayout get() = findViewById(R.id.ibanLayout)
    private val bankAccountNameEditText: TextInputEditText get() = findViewById(R.id.bankAccountNameEditText)
    private val bankAccountNameLayout: TextInputLayout get() = findViewById(R.id.bankAccountNameLayout)

    init {
        View.inflate(context, R.layout.view_gtbv_form_step3, this)
    }

    override fun preRender() {
    }

    override fun validate(): Boolean {
        var valid = true

        val iBANvalidator = IBANValidator.getInstance()
        val iban = ibanEditText.text.toString()

        // The IBAN is upper-cased before checking and before storing, so text typed in lower case
        // passes and is saved in capitals.
        if (iBANvalidator.isValid(iban.toUpperCase())) {
            ibanLayout.isErrorEnabled = false
        } else {
            valid = false
            ibanLayout.isErrorEnabled = true
            ibanLayout.error = context.getString(R.string.gtbv_invalid_iban)
        }

        // Called before && valid so the name field still shows its error when the IBAN has already
        // failed.
        valid = checkRequired (this, bankAccountNameEditText, bankAccountNameLayout) && valid

        if (valid) {
            gtbvInformation.bankAccountName = bankAccountNameEditText.text.toString()
            gtbvInformation.iban = ibanEditText.text.toString().toUpperCase()
        }

        return valid
    }


}
