/*
 * Starts the app-wide Koin container on construction, registering the application as the Android
 * context and loading all ApplicationComponent modules.
 */
package nl.dortaren.travelplanner.koin

import nl.dortaren.travelplanner.InternationalApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class KoinLauncher(application: InternationalApplication) {
    init {
        startKoin {
            androidContext(application)
            modules(ApplicationComponent.modules)
        }
    }
}
