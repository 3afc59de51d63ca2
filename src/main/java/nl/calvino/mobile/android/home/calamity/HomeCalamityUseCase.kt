/*
 * Exposes the calamity from the observed configuration as a flow, emitting null when there is
 * none.
 */
package nl.calvino.mobile.android.home.calamity

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.calvino.external.Calamity

class HomeCalamityUseCase(configurationRepository: ConfigurationRepository) {

    val calamityFlow: Flow<Calamity?> = configurationRepository.configurationObservable
        .asFlow()
        .map { it.calamity }
        .onStart<Calamity?> { emit(null) }
        .distinctUntilChanged()
}
