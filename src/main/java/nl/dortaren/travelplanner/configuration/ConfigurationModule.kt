/*
 * Koin module that provides one shared Preferences and one ConfigurationRepositoryImpl, which
 * receives that Preferences through get().
 */
package nl.dortaren.travelplanner.configuration

import nl.dortaren.travelplanner.InternationalApplication
import org.koin.core.module.Module
import org.koin.dsl.module

object ConfigurationModule {
    val module: Module = module {
        single {
            Preferences(InternationalApplication.getAppContext())
        }
        single<ConfigurationRepository> {
            ConfigurationRepositoryImpl(get())
        }
    }
}
