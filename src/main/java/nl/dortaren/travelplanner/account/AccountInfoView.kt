/*
 * Shows an account's id, its first email entry and, when a city is present, a two-line postal
 * address in an inflated layout. Both constructors inflate the layout and bind the four text
 * views, so update can be called once construction is done. Update takes a nullable account and
 * hides the address whenever the city is missing.
 */
package nl.dortaren.travelplanner.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import nl.dortaren.travelplanner.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.android.networking.login.account.Account
import nl.calvino.mobile.android.networking.login.account.Address

class AccountInfoView : FrameLayout {

    private lateinit var accountId: TextViewExtended
    private lateinit var addressTitle: TextViewExtended
    private lateinit var addressValue: TextViewExtended
    private lateinit var email: TextViewExtended

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_account_mijnaccount, this);
        accountId = findViewById(R.id.accountId)
        email = findViewById(R.id.email)
        addressTitle = findViewById(R.id.addressTitle)
        addressValue = findViewById(R.id.addressValue)
    }

    fun update(account: Account?) {
        accountId.text = account?.customer?.nsrId
        // Only the first email entry is shown; a null account, customer or email leaves a null
        // text.
        email.text = account?.customer?.email?.get(0)

        when (account?.address?.city) {
            null -> hideAddress()
            else -> showAddress(account.address)
        }
    }

    private fun showAddress(address: Address) {
        addressTitle.visibility = VISIBLE
        addressValue.visibility = VISIBLE

        val houseNumberAddition = address.houseNumberExtension ?: ""
        addressValue.text = "${address.street} ${address.houseNumber} ${houseNumberAddition} \n${address.postcode} ${address.city}"

    }

    private fun hideAddress() {
        // The title keeps its space while the value collapses, so the layout below moves up by the
        // value's height only.
        addressTitle.visibility = INVISIBLE
        addressValue.visibility = GONE
    }

}
