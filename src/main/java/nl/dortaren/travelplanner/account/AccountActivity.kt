/*
 * Shows the signed-in customer's account screen, filling the name, account info and initials from
 * AccountPreferences, and offers logout and delete-account actions. Logout goes through
 * LoginViewModel; its Logout state clears bookings in AccountBookingsViewModel and closes the
 * activity. Delete-account first gets a login redirect URL from AccountBookingsViewModel, opens
 * DeleteAccountActivity with it, and on return checks whether the account still exists, logging
 * out if it is gone. The logout button stays disabled until the bookings flow emits.
 */
package nl.dortaren.travelplanner.account

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.ns.nessie.theme.NesTheme
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.bookerPlannerBase.NsiDeleteAccountButton
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.databinding.ActivityMijnaccountBinding
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.extensions.showToastIfHasResId
import nl.calvino.components.R
import nl.calvino.mobile.android.login.LoginUiState
import nl.calvino.mobile.android.login.LoginViewModel
import nl.calvino.utils.enableIf
import nl.calvino.utils.showIf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AccountActivity : AbstractActivity() {

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(AccountActivity::class.java)
    }

    private val accountBookingsViewModel: AccountBookingsViewModel by viewModel()
    private val loginViewModel: LoginViewModel by viewModel()

    private lateinit var binding: ActivityMijnaccountBinding

    /**
     * Registered as a field so it exists before the activity is started, as the Activity Result
     * API requires. The result code is ignored, and the existence check alone decides whether to
     * log out.
     */
    private val deleteAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            accountBookingsViewModel.checkAccountExists { accountExists: Boolean ->
                if (accountExists) {
                    LOGGER.info("Account still exists")
                } else {
                    LOGGER.info("Account deleted")
                    loginViewModel.logout()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMijnaccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TrackerUtil.countScreenName(this, "Account")
        initToolbar(R.string.account_myAccount)
        setupDeleteAccount()
        // prepareView disables the logout button before initObservers starts the collection that
        // enables it.
        prepareView()
        initObservers()
    }

    private fun setupDeleteAccount() {
        binding.deleteAccountView.setContent {
            NesTheme {
                NsiDeleteAccountButton {
                    deleteAccount()
                }
            }
        }
    }

    private fun prepareView() {
        with(AccountPreferences.account) {
            // With no stored account, both parts fall back to empty strings, so the name becomes a
            // single space.
            binding.name.setText("${this?.customer?.firstName ?: ""} ${this?.customer?.lastName ?: ""}")
            binding.accountInfoView.update(this)

            val customer = this?.customer
            // For example, "Anna" and "de Vries" give "Ad". A missing or empty name adds "", so if
            // both are missing the placeholder is shown instead of the initials.
            val initials = getFirstChar(customer?.firstName) + getFirstChar(customer?.lastName)

            binding.initials.text(initials)
            val isBlank = initials.isBlank()
            binding.initials.visibility = if (isBlank) View.GONE else View.VISIBLE
            binding.accountPlaceholder.visibility = if (isBlank) View.VISIBLE else View.GONE
        }

        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

        binding.logoutButton.isEnabled = false
        binding.logoutButton.setOnClickListener {
            loginViewModel.logout()
        }
    }

    private fun initObservers() {
        // Loading shows progress and disables logout. LoggedIn changes nothing. Error hides
        // progress and shows a toast if the state carries a resource id.
        loginViewModel.loginUiState.observe(this) { uiState ->
            when (uiState) {
                is LoginUiState.Loading -> renderLoadingState(true)
                is LoginUiState.LoggedIn -> Unit
                is LoginUiState.Logout -> handleLoggedOutState()
                is LoginUiState.Error -> renderErrorState(uiState)
            }
        }

        // Logout is only enabled once the account bookings have been loaded
        lifecycleScope.launch {
            // Any emission enables the button, and the emitted values are not used. The collection
            // runs in lifecycleScope, so it ends with the activity.
            accountBookingsViewModel.getAllAccountBookings().collect {
                binding.logoutButton.isEnabled = true
            }
        }
    }

    /**
     * Bookings are cleared through renderLogoutState before finish() closes the screen.
     */
    private fun handleLoggedOutState() {
        renderLogoutState()
        finish()
    }

    /**
     * The progress bar and the logout button always change together: while loading, progress is
     * visible and logout is disabled.
     */
    private fun renderLoadingState(isLoading: Boolean) {
        binding.progressBar.showIf(isLoading)
        binding.logoutButton.enableIf(isLoading.not())
    }

    private fun renderLogoutState() {
        renderLoadingState(false)
        accountBookingsViewModel.logout()
    }

    private fun renderErrorState(uiState: LoginUiState.Error) {
        renderLoadingState(false)
        showToastIfHasResId(uiState.resId)
    }

    private fun deleteAccount() {
        // The callback receives the redirect URL and passes it under the key "intent::url".
        // Launching through deleteAccountLauncher makes the return run the existence check.
        accountBookingsViewModel.requestLoginRedirect(getString(R.string.delete_account_url)) { url: String ->
            val bundle = Bundle()
            bundle.putString("intent::url", url)
            val startIntent = DeleteAccountActivity.getStartIntent(this)
            startIntent.putExtras(bundle)
            deleteAccountLauncher.launch(startIntent)
        }
    }

    /**
     * Returns the first character as a one-character string, or "" for null or empty text.
     */
    private fun getFirstChar(text: String?) = if (text.isNullOrEmpty()) "" else text.substring(0 until 1)
}
