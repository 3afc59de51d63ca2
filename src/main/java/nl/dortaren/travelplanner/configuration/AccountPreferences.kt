/*
 * Stores the signed-in account as a Gson JSON string in the preferences from
 * AbstractPreferences.get(), reads it back on demand and removes it on logout. The logged-in state
 * itself comes from AbstractAccountViewModel, not from the stored value.
 */
package nl.dortaren.travelplanner.configuration

import com.google.gson.Gson
import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.login.AbstractAccountViewModel
import nl.calvino.mobile.android.networking.login.account.Account

open class AccountPreferences : AbstractPreferences() {

    companion object {
        private const val ACCOUNT = "account"
        private val TAG = "AccountPreferences"

        /**
         * Deserialised afresh on every read. A missing or empty string yields null instead of
         * being handed to Gson.
         */
        val account: Account?
            get() {
                val value = AbstractPreferences.get().getString(ACCOUNT, null)
                return if (value.isNullOrEmpty()) null else Gson().fromJson(value, Account::class.java)
            }

        fun setAccount(account: Account) {
            AbstractPreferences.get().edit().apply {
                val accountString = Gson().toJson(account)
                LogUtil.d(TAG, "saving account: $accountString")
                putString(ACCOUNT, accountString)
                apply()
            }
        }

        fun isLoggedIn(): Boolean {
            return AbstractAccountViewModel.isLoggedIn()
        }

        fun logout() {
            // Removes only the account key, and apply() writes asynchronously. Other preferences
            // survive logout.
            AbstractPreferences.get().edit().remove(ACCOUNT).apply()
            InternationalApplication.logEntry("User has logged out.")
        }
    }
}
