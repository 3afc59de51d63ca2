/*
 * Holds the signed-in account's discount cards and the available card types for the account
 * screens, and exposes them, an error message and the code of the card being deleted as observable
 * values. Each network action runs through inBackground, stores the returned account through
 * updateAccount and posts its cards to discountCardListData, so observers receive results via
 * postValue. Request failures post a specific message, and any other throwable caught in
 * executeBackgroundOperation is posted as an internal error. Instances are obtained through create
 * so they are scoped to the activity.
 */
package nl.dortaren.travelplanner.account

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.calvino.mobile.android.data.LiveDataObservableDataFactory
import nl.calvino.mobile.android.login.AbstractAccountViewModel
import nl.calvino.mobile.android.networking.login.DiscountCardRequest
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.mobile.android.networking.login.LoginManagerRequestFailedException
import nl.calvino.mobile.api.models.account.DiscountCard
import nl.calvino.mobile.data.ObservableData
import nl.calvino.mobile.data.ObservableDataFactory
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Collections

class DiscountCardViewModel(application: Application, loginManager: LoginManager,
                            observableDataFactory: ObservableDataFactory, backgroundDispatcher: CoroutineDispatcher)
  : AbstractAccountViewModel(application, loginManager, observableDataFactory, backgroundDispatcher) {

  val discountCardTypesData: ObservableData<List<DiscountCard>> =
      observableDataFactory.createObservableData(Collections.emptyList())
  val errorMessageData = observableDataFactory.createObservableData("")
  /**
   * Holds NO_CARD while no deletion is running, otherwise the code of the card being removed.
   */
  val deletingCardCodeData = observableDataFactory.createObservableData(NO_CARD)

  val discountCardListData: ObservableData<List<DiscountCard>>

  init {
    val account = AccountPreferences.account
    // With no stored account the list starts empty instead of null.
    val cards: List<DiscountCard> = account?.discountCards ?: Collections.emptyList()
    discountCardListData = observableDataFactory.createObservableData(cards)
  }

  fun updateDiscountCards() {
    // Unlike the other requests, failures here are not turned into a specific message.
    inBackground("updateAccount") {
      val account = loginManager.fetchAccount()
      updateAccount(account)

      discountCardListData.postValue(account.discountCards)
    }
  }

  fun fetchDiscountCardTypes() {
    inBackground("fetchDiscountCardTypes") {
      try {
        val discountCardTypes = loginManager.discountCardTypes
        discountCardTypesData.postValue(discountCardTypes)
        InternationalApplication.logEntry("fetchDiscountCardTypes succeeded: $discountCardTypes")
      }
      catch (e: LoginManagerRequestFailedException) {
        InternationalApplication.logEntry("fetchDiscountCardTypes failed: ${e.message}")
        errorMessageData.postValue(getString(R.string.account_serverError))
      }
    }
  }

  fun addDiscountCard(discountCardRequest: DiscountCardRequest) {
    inBackground("addDiscountCard") {
      try {
        val account = loginManager.addDiscountCard(discountCardRequest)
        updateAccount(account)

        discountCardListData.postValue(account.discountCards)
      }
      catch (e: LoginManagerRequestFailedException) {
        InternationalApplication.logEntry("addDiscountCard failed: ${e.message}")
        errorMessageData.postValue(getString(R.string.account_errorAddingCard))
      }
    }
  }

  fun deleteDiscountCard(discountCardRequest: DiscountCardRequest) {
    // The code is posted before the request starts so the row can show its progress state at once;
    // the finally block resets it to NO_CARD whether the request succeeds or fails.
    deletingCardCodeData.postValue(discountCardRequest.code)

    inBackground("deleteDiscountCard") {
      try {
        val account = loginManager.deleteDiscountCard(discountCardRequest)
        updateAccount(account)

        discountCardListData.postValue(account.discountCards)
      }
      catch (e: LoginManagerRequestFailedException) {
        InternationalApplication.logEntry("deleteDiscountCard failed: ${e.message}")
        errorMessageData.postValue(getString(R.string.account_errorSavingCards))
      }
      finally {
        deletingCardCodeData.postValue(NO_CARD)
      }
    }
  }

  override fun executeBackgroundOperation(label: String, operation: () -> Unit) {
    try {
      operation()
    }
    catch (t: Throwable) {
      InternationalApplication.logEntry("$label: request error: ${t.message}")
      t.printStackTrace()

      // For example, a throwable with message "timeout" yields the internal_error text followed by
      // " (timeout)"; a null message gives " (null)".
      val errorMessage = getString(R.string.internal_error) + " (" + t.message + ")"
      errorMessageData.postValue(errorMessage)
    }
  }

  companion object {
    private const val NO_CARD = "no-card"

    /**
     * ViewModelProvider hands back the instance already kept for this activity if one exists, so
     * the factory, and with it the IO dispatcher and a LiveData-backed data factory, is used only
     * on first creation.
     */
    fun create(activity: AppCompatActivity): DiscountCardViewModel {
      val loginManager = AbstractAccountViewModel.getLoginManagerInstance(activity)
      val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return DiscountCardViewModel(activity.application, loginManager,
              LiveDataObservableDataFactory(activity), Dispatchers.IO) as T
        }
      }

      return ViewModelProvider(activity, factory).get(DiscountCardViewModel::class.java)
    }
  }
}
