/*
 * Koin module registering one shared InternationalService, created the first time it is requested.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.requests.di

import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.InternationalService

import org.koin.core.module.Module
import org.koin.dsl.module

object InternationalServiceModule {
    val module: Module = module {
        single { InternationalService() }
    }
}
