/*
 * Builds a BookingClientViewModel from injected dependencies, for callers that already hold a
 * client, a login manager and a subscription store instead of calling
 * BookingClientViewModel.create.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import nl.dortaren.travelplanner.AbstractActivity
import nl.calvino.mobile.android.data.LiveDataObservableDataFactory
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.networking.bookings.BookingClient

class BookingClientViewModelFactory(
    private val bookingClient: BookingClient,
    private val activity: AbstractActivity,
    private val loginManager: LoginManager,
    private val subscriptionStore: JourneySubscriptionStore
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked. As in create, the view model gets a
     * LiveData-backed data factory bound to the activity's lifecycle, with Dispatchers.IO as its
     * background dispatcher.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = BookingClientViewModel(
            bookingClient,
            activity.application,
            loginManager,
            subscriptionStore,
            LiveDataObservableDataFactory(activity as LifecycleOwner),
            Dispatchers.IO
        )
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
