/*
 * Refreshes the configuration through the repository each time an observed lifecycle owner
 * resumes, after the default resume handling has run.
 */
package nl.dortaren.travelplanner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import nl.dortaren.travelplanner.configuration.ConfigurationRepository

class CalviNoLifeCycleListener(
    private val configRepo: ConfigurationRepository,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        configRepo.updateConfiguration()
    }
}
