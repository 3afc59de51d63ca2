/*
 * Loads disruptions from the API on a background dispatcher and publishes the outcome through four
 * observable values: a loading flag, an error message, and incident and maintenance lists split
 * from one response. fetchDisruptions clears the error, sets loading, posts both lists or an error
 * message, and resets loading in every case. The companion create builds the API client and ties
 * the view model to an activity through ViewModelProvider.
 */
package nl.calvino.mobile.android.disruption

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.calvino.components.R
import nl.calvino.mobile.travelinformation.disruption.Disruption
import nl.calvino.mobile.travelinformation.disruption.DisruptionType
import nl.calvino.mobile.android.client.ClientUtil
import nl.calvino.mobile.android.data.LiveDataObservableDataFactory
import nl.calvino.mobile.android.exception.HttpFailedException
import nl.calvino.mobile.android.exception.UncheckedIOException
import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.mobile.data.ObservableData
import nl.calvino.mobile.data.ObservableDataFactory
import nl.calvino.networking.apis.DisruptionApi
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil
import org.slf4j.LoggerFactory

class DisruptionsViewModel(
    application: Application,
    private val disruptionClient: DisruptionApi,
    observableDataFactory: ObservableDataFactory,
    private val backgroundDispatcher: CoroutineDispatcher
) : AndroidViewModel(application) {

    val loadingData: ObservableData<Boolean> = observableDataFactory.createObservableData(false)
    /**
     * An empty string means no error; it is reset to empty at the start of each fetch.
     */
    val errorData: ObservableData<String> = observableDataFactory.createObservableData("")

    val incidentData: ObservableData<List<Disruption>> =
        observableDataFactory.createObservableData(emptyList())
    val maintenanceData: ObservableData<List<Disruption>> =
        observableDataFactory.createObservableData(emptyList())

    fun fetchDisruptions() {
        viewModelScope.launch(backgroundDispatcher) {
            loadingData.postValue(true)
            try {
                errorData.postValue("")
                // If the call throws HttpFailedException or UncheckedIOException, neither list is
                // posted, so observers keep the previous lists and only the error message changes.
                val disruptions: List<Disruption> =
                    ClientUtil.execute(disruptionClient.getDisruptions(), "getDisruptions")!!
                incidentData.postValue(disruptionsOfType(disruptions, DisruptionType.INCIDENT))
                maintenanceData.postValue(disruptionsOfType(disruptions, DisruptionType.MAINTENANCE))
            } catch (e: HttpFailedException) {
                getDisruptionsFailed(e)
            } catch (e: UncheckedIOException) {
                getDisruptionsFailed(e)
            } finally {
                // Loading is reset on success, on either caught failure, and also when another
                // exception escapes the try block.
                loadingData.postValue(false)
            }
        }
    }

    private fun getDisruptionsFailed(e: Exception) {
        val message = getApplication<Application>().getString(R.string.disruption_load_error)
        errorData.postValue(message)
        LOGGER.warn("Error loading disruptions", e)
    }

    /**
     * Keeps the input order and returns a new list; for types [INCIDENT, MAINTENANCE, INCIDENT]
     * the incident call returns the first and third items and the maintenance call the second,
     * while a disruption whose type is neither lands in neither list.
     */
    private fun disruptionsOfType(
        disruptions: List<Disruption>, type: DisruptionType
    ): List<Disruption> {
        val disruptionsList = mutableListOf<Disruption>()
        for (disruption in disruptions) {
            if (disruption.type == type) {
                disruptionsList.add(disruption)
            }
        }
        return disruptionsList
    }

    companion object {

        private val LOGGER = LoggerFactory.getLogger(DisruptionsViewModel::class.java)

        /**
         * ViewModelProvider keeps one instance per activity, so the factory runs only when none
         * exists yet; a new API client is still built on every call.
         */
        fun create(activity: AppCompatActivity): DisruptionsViewModel {
            val disruptionClient = DisruptionApi.create(
                HttpClientCreator.getHttpClient(AkamaiNetworkProtection()), NetworkUtil.getStage().toString()
            )
            val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DisruptionsViewModel(
                        activity.application,
                        disruptionClient,
                        LiveDataObservableDataFactory(activity as LifecycleOwner),
                        Dispatchers.IO
                    ) as T
                }
            }
            return ViewModelProvider(activity, factory).get(DisruptionsViewModel::class.java)
        }
    }
}
