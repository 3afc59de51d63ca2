/*
 * Koin module for the settings feature that builds SettingsViewModel from a PrivacyRepository and
 * a SettingsRepository. The SettingsRepository is bound to SettingsRepositoryImpl over the
 * ConfigurationRepository.
 */
package nl.dortaren.travelplanner.settings.di

import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepository
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.settings.SettingsRepository
import nl.dortaren.travelplanner.settings.SettingsViewModel
import nl.dortaren.travelplanner.settings.data.SettingsRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object SettingsModule {
    val module: Module =
        module {
            viewModel {
                SettingsViewModel(
                    get<PrivacyRepository>(),
                    get<SettingsRepository>(),
                )
            }
            // The factory scope creates a new SettingsRepositoryImpl on every request instead of
            // sharing one instance.
            factory<SettingsRepository> {
                SettingsRepositoryImpl(
                    get<ConfigurationRepository>(),
                )
            }
        }
}
