/*
 * Contract for fetching the app configuration from the server, observing it and reading its cached
 * parts. requestDelayLockEngaged reports whether a new request would currently be skipped.
 */
package nl.dortaren.travelplanner.configuration

import androidx.lifecycle.LiveData
import nl.calvino.external.Configuration
import nl.calvino.mobile.configuration.model.CustomerService
import nl.calvino.external.PassengerType

interface ConfigurationRepository {
    val configurationObservable: LiveData<Configuration>
    val customerServiceData: CustomerService?
    val feedbackSettings: List<String>
    val passengerTypes: List<PassengerType>
    val requestDelayLockEngaged: Boolean

    fun loadConfiguration(pushId: String)
    fun updateConfiguration()
}
