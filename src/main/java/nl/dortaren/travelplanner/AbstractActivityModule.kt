/*
 * Koin module that builds AbstractActivityViewModel with a LoginManager taken from the container.
 */
package nl.dortaren.travelplanner

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Its module is registered with Koin elsewhere; each request for the activity view model gets one
 * built from this definition.
 */
object AbstractActivityModule {
    val module = module {
        viewModel { AbstractActivityViewModel(loginManager = get()) }
    }
}
