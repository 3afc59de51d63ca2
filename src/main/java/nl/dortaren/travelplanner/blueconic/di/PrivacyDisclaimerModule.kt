/*
 * Koin wiring of the privacy disclaimer: a repository built from the configuration repository, and
 * the view model that uses it together with the preferences.
 */
package nl.dortaren.travelplanner.blueconic.di

import nl.dortaren.travelplanner.blueconic.PrivacyDisclaimerViewModel
import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepository
import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object PrivacyDisclaimerModule {
    val module = module {
        // factory gives a new repository on each injection.
        factory<PrivacyRepository> { PrivacyRepositoryImpl(configurationRepository = get()) }
        viewModel { PrivacyDisclaimerViewModel(privacyRepository = get(), preferences = get()) }
    }
}
