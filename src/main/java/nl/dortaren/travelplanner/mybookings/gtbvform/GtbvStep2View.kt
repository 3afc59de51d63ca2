/*
 * Builds the second form step, which collects salutation, name, email and either a postcode-based
 * address or three free address lines, and copies them into the shared GtbvInformation once every
 * check passes. The constructor inflates the layout, wires a reactive postcode lookup whose result
 * fills the city and street fields and sets validZipcode, configures both spinners and then
 * prefills fields from the stored account. validate later reads validZipcode, so a postcode
 * address only passes after a lookup has returned a non-null address.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvInformation
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.places.Address
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.places.PlacesService
import nl.dortaren.travelplanner.util.extensions.checkRequired
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.calvino.logger.LogUtil

import org.apache.commons.validator.routines.EmailValidator

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class GtbvStep2View(context: Context, private val gtbvInformation: GtbvInformation) : FormInterface,
    FrameLayout(context) {
    /**
     * Every view accessor below calls findViewById on each read instead of caching, so they only
     * find their views once init has inflated the layout.
     */
    private val postalCodeEditText: TextInputEditText get() = findViewById(R.id.postalCodeEditText)
    private val houseNumberEditText: TextInputEditText get() = findViewById(R.id.houseNumberEditText)
    private val emailEditText: TextInputEditText get() = findViewById(R.id.emailEditText)
    private val firstnameEditText: TextInputEditText get() = findViewById(R.id.firstnameEditText)
    private val initialsEditText: TextInputEditText get() = findViewById(R.id.initialsEditText)
    private val surnameEditText: TextInputEditText get() = findViewById(R.id.surnameEditText)
    private val houseExtensionEditText: TextInputEditText get() = findViewById(R.id.houseExtensionEditText)
    private val tussenVoegselEditText: TextInputEditText get() = findViewById(R.id.tussenVoegselEditText)
    private val address1: TextInputEditText get() = findViewById(R.id.address1)
    private val address2: TextInputEditText get() = findViewById(R.id.address2)
    private val address3: TextInputEditText get() = findViewById(R.id.address3)
    private val emailLayout: TextInputLayout get() = findViewById(R.id.emailLayout)
    private val firstnameLayout: TextInputLayout get() = findViewById(R.id.firstnameLayout)
    private val initialsLayout: TextInputLayout get() = findViewById(R.id.initialsLayout)
    private val surnameLayout: TextInputLayout get() = findViewById(R.id.surnameLayout)
    private val houseNumberLayout: TextInputLayout get() = findViewById(R.id.houseNumberLayout)
    private val postalCodeLayout: TextInputLayout get() = findViewById(R.id.postalCodeLayout)
    private val address1Layout: TextInputLayout get() = findViewById(R.id.address1Layout)
    private val address2Layout: TextInputLayout get() = findViewById(R.id.address2Layout)
    private val address3Layout: TextInputLayout get() = findViewById(R.id.address3Layout)
    private val countrySpinner: Spinner get() = findViewById(R.id.countrySpinner)
    private val genderSpinner: Spinner get() = findViewById(R.id.genderSpinner)
    private val otherCountry: View get() = findViewById(R.id.otherCountry)
    private val netherlands: View get() = findViewById(R.id.netherlands)
    private val sexError: View get() = findViewById(R.id.sexError)
    private val cityTextView: TextView get() = findViewById(R.id.cityTextView)
    private val streetTextView: TextView get() = findViewById(R.id.streetTextView)

    /**
     * Pairs the latest matching postcode with the latest trimmed house number so both go into the
     * address lookup together.
     */
    data class ZipCodeHouseNumber (val zipCode: String, val houseNumber: String)

    /**
     * Accepts four digits, one optional whitespace character and two letters in either case,
     * matched against the whole text, e.g. "1234 AB" or "1234ab" but not "1234  AB".
     */
    private val postcodeREGEX = Pattern.compile("[0-9]{4}\\s?[A-Za-z]{2}")
    /**
     * Set true only by update when a lookup returns an address, and cleared when the postcode
     * stops matching or a lookup yields null; validate rejects a postcode address while it is
     * false.
     */
    private var validZipcode = false

    init {
        View.inflate(context, R.layout.view_gtbv_form_step2, this)

        // combineLatest emits only after both streams have produced a value that passes its
        // filter, then again on each later value of either. A non-matching postcode clears
        // validZipcode but emits nothing, so the last city and street stay shown. House numbers
        // are debounced by 300 ms so a lookup starts only after typing pauses.
        val postalCodeObservable = postalCodeEditText.nsi.toObservable()
        val houseNumberObservable = houseNumberEditText.nsi.toObservable()

        // Look up the address once a valid postcode and a house number are entered
        Observable
            .combineLatest(
                postalCodeObservable
                    .doOnNext { if (!postcodeREGEX.matcher(it).matches()) validZipcode = false }
                    .filter { postcodeREGEX.matcher(it).matches() },
                houseNumberObservable
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .doOnError { },
                { zipCode, houseNumber -> ZipCodeHouseNumber(zipCode, houseNumber) }
            )
            .doOnNext { LogUtil.d(TAG, it.toString()) }
            .concatMap {
                // concatMap finishes each lookup before starting the next, so results reach update
                // in input order. Spaces are stripped first, e.g. "1234 AB" becomes "1234AB", and
                // a failed lookup becomes null, so the outer stream keeps running and update marks
                // the postcode invalid.
                PlacesService.getAddressForZipCode(it.zipCode.replace(" ", ""), it.houseNumber)
                    .onErrorReturn { e ->
                        LogUtil.e(TAG, "${e.message}", e)
                        null
                    }
            }
            .doOnNext { LogUtil.d(TAG, it?.toString() ?: "") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of the observeOn above, which update needs since
                // it changes views.
                update(it)
            }, {
                // A failed lookup yields no address; any other error ends the subscription.
                LogUtil.e(TAG, "${it.message}", it)
            })

        // The selected position, not the label, is what the form stores as countryCode.
        val adapter = ArrayAdapter.createFromResource(
            context, R.array.countries, android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        countrySpinner.adapter = adapter
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                LogUtil.e(TAG, "nothingSelected")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 1 shows the free address lines and hides the postcode block; every
                // other position does the reverse.
                otherCountry.visibility = if (position == 1) View.VISIBLE else View.GONE
                netherlands.visibility = if (position == 1) View.GONE else View.VISIBLE
                // Records the choice as soon as it changes, before validate runs; validate writes
                // the same value again on success.
                this@GtbvStep2View.gtbvInformation.countryCode = countrySpinner.selectedItemPosition
                LogUtil.e(TAG, "itemSelected")
            }
        }

        val adapter2 = ArrayAdapter.createFromResource(
            context, R.array.salutation, android.R.layout.simple_spinner_item
        )
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        genderSpinner.adapter = adapter2

        // Runs last so the gender spinner already has its adapter when a salutation is selected
        // from the account.
        enrichAccountInfo()
    }

    /**
     * Checks every field and shows an error on each that fails; only when all pass are the values
     * copied into gtbvInformation, otherwise it is left untouched.
     */
    override fun validate(): Boolean {
        var valid = true

        val email = emailEditText.text.toString()
        if (EmailValidator.getInstance().isValid(email)) {
            emailLayout.isErrorEnabled = false
        } else {
            valid = false
            emailLayout.isErrorEnabled = true
            emailLayout.error = context.getString(R.string.gtbv_invalid_email)
        }

        // checkRequired is called before && valid so every required field is still checked and
        // marked after an earlier failure; with valid first, the later checks would be skipped.
        valid = checkRequired (this, firstnameEditText, firstnameLayout) && valid
        valid = checkRequired (this, initialsEditText, initialsLayout) && valid
        valid = checkRequired (this, surnameEditText, surnameLayout) && valid

        if (gtbvInformation.isNetherlands) {
            valid = checkRequired (this, houseNumberEditText, houseNumberLayout) && valid
            valid = checkRequired (this, postalCodeEditText, postalCodeLayout) && valid
            // A filled-in postcode is still rejected until the asynchronous lookup has set
            // validZipcode, which also covers text that never matched the pattern.
            if (!validZipcode) {
                valid = false
                postalCodeLayout.isErrorEnabled = true
                postalCodeLayout.error = context.getString(R.string.gtbv_invalid_zipCode)
            }
        } else {
            valid = checkRequired (this, address1, address1Layout) && valid
            valid = checkRequired (this, address2, address2Layout) && valid
            valid = checkRequired (this, address3, address3Layout) && valid
        }

        // gender
        if (genderSpinner.selectedItemId == 0L) {
            valid = false
            sexError.visibility = View.VISIBLE
        } else {
            sexError.visibility = View.GONE
        }

        // Both the postcode and the free address fields are copied whichever country is chosen.
        // The postcode is upper-cased, e.g. "1234 ab" is stored as "1234 AB", and city and street
        // come from the text views filled by the lookup or by enrichAccountInfo.
        if (valid) {
            // copy data to GTBV Object
            gtbvInformation.sex = genderSpinner.selectedItemPosition
            gtbvInformation.firstname = firstnameEditText.text.toString()
            gtbvInformation.initials = initialsEditText.text.toString()
            gtbvInformation.surename = surnameEditText.text.toString()
            gtbvInformation.mail = emailEditText.text.toString()

            gtbvInformation.countryCode = countrySpinner.selectedItemPosition
            gtbvInformation.address1 = address1.text.toString()
            gtbvInformation.address2 = address2.text.toString()
            gtbvInformation.address3 = address3.text.toString()

            gtbvInformation.houseNr = houseNumberEditText.text.toString()
            gtbvInformation.houseNrExt = houseExtensionEditText.text.toString()
            gtbvInformation.postalCode = postalCodeEditText.text.toString().toUpperCase()
            gtbvInformation.city = cityTextView.text.toString()
            gtbvInformation.street = streetTextView.text.toString()
            gtbvInformation.namePrefix = tussenVoegselEditText.text.toString()
        }

        return valid
    }

    private fun update(address: Address?) {
        // Marks the postcode valid first and reverts below when no address came back, so a null
        // result clears city and street and shows the error.
        validZipcode = true
        cityTextView.text = address?.city ?: ""
        streetTextView.text = address?.street ?: ""
        postalCodeLayout.isErrorEnabled = address == null
        if (address == null) {
            postalCodeLayout.error = context.getString(R.string.gtbv_invalid_zipCode)
            validZipcode = false
        }
    }

    /**
     * Does nothing; all setup happens in init.
     */
    override fun preRender() {
    }

    /**
     * Prefills only when a stored account exists. A gender of "M" selects salutation position 2
     * and any other value selects position 1. The first stored email is used, and only the street,
     * not the city, is copied into the lookup fields.
     */
    private fun enrichAccountInfo() {
        val accountState = AccountPreferences.account
        if (accountState != null) {
            genderSpinner.setSelection(if (accountState.customer.gender != "M") 1 else 2)
            firstnameEditText.setText(accountState.customer.firstName)
            initialsEditText.setText(accountState.customer.initials)
            tussenVoegselEditText.setText(accountState.customer.middleName)
            surnameEditText.setText(accountState.customer.lastName)
            emailEditText.setText(accountState.customer.email.get(0))

            // enrich netherland address
            postalCodeEditText.setText(accountState.address.postcode)
            houseNumberEditText.setText(accountState.address.houseNumber)
            houseExtensionEditText.setText(accountState.address.houseNumberExtension)

            streetTextView.text = accountState.address.street
        }
    }

    companion object {
        private val TAG = GtbvStep2View::class.java.simpleName
    }
}
