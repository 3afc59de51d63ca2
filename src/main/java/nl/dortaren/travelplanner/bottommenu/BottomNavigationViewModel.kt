/*
 * Fetches the current disruption incident count in the background and publishes it through an
 * observable value, which the bottom menu can show as a badge. A caller gets the view model from
 * create and calls refreshBadges to start a fetch. The last count is kept in the companion object,
 * so it is shared by every instance in the process. A failed fetch is only logged, and the
 * previously published value stays.
 */
package nl.dortaren.travelplanner.bottommenu

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.calvino.mobile.android.data.LiveDataObservableDataFactory
import nl.calvino.mobile.client.ClientUtil
import nl.calvino.mobile.data.ObservableData
import nl.calvino.mobile.data.ObservableDataFactory
import nl.calvino.mobile.travelinformation.disruption.DisruptionApi
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil
import org.slf4j.LoggerFactory

class BottomNavigationViewModel(private val disruptionClient: DisruptionApi, observableDataFactory: ObservableDataFactory, private val backgroundDispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * This starts from the shared companion count, so a new instance shows the last count any
     * instance fetched instead of zero.
     */
    val disruptionCountData: ObservableData<Int> = observableDataFactory.createObservableData(disruptionCount)

    companion object {

        private var disruptionCount = 0

        private val LOGGER = LoggerFactory.getLogger(BottomNavigationViewModel::class.java)

        // ViewModelProvider scopes the instance to the activity, so the factory runs only when
        // that activity has no view model yet. Later calls return the existing instance.
        fun create(activity: AppCompatActivity): BottomNavigationViewModel {
            val disruptionClient = DisruptionApi.create(HttpClientCreator.getHttpClient(), NetworkUtil.getStage())
            return ViewModelProvider(activity, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        BottomNavigationViewModel(disruptionClient, LiveDataObservableDataFactory(activity), Dispatchers.IO) as T
            }).get(BottomNavigationViewModel::class.java)
        }
    }

    fun refreshBadges() {
        // The work runs on the injected dispatcher, which create sets to Dispatchers.IO. It is
        // cancelled when viewModelScope ends with the view model.
        viewModelScope.launch(backgroundDispatcher) {
            try {
                val disruptionCounts = ClientUtil.execute(disruptionClient.getDisruptionCounts(), "getDisruptionCounts")
                disruptionCount = disruptionCounts.incidentCount

                disruptionCountData.postValue(disruptionCount)
            } catch (e: Exception) {
                LOGGER.warn("Error refreshing badges", e)
            }
        }
    }
}
