/*
 * Declares the Koin dependency graph for the action perspective screen: the view model is built
 * from runtime parameters plus injected services, repository and API pieces are created anew on
 * each lookup, and one feedback handler is shared.
 */
package nl.calvino.mobile.android.actionperspective.di

import nl.dortaren.travelplanner.configuration.ActionPerspectivePreferences
import nl.dortaren.travelplanner.tracker.ActionPerspectiveFeedbackHandler
import nl.dortaren.travelplanner.util.LanguageRepository
import nl.calvino.mobile.android.actionperspective.ActionPerspectiveRepository
import nl.calvino.mobile.android.actionperspective.ActionPerspectiveViewModel
import nl.calvino.networking.apis.TravelGuideInfoApi
import nl.calvino.networking.clients.TravelGuideInfoClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Handed to every view model as its fourth constructor argument.
 */
private const val ADDITIONAL_MESSAGE_DELAY = 1_000L

object ActionPerspectiveModule {

    val module = module {
        // Callers must pass the url and the journey id via parametersOf, in that order, since
        // Koin destructures them by position.
        viewModel { (url: String, journeyId: String?) ->
            ActionPerspectiveViewModel(
                url,
                journeyId,
                get(),
                ADDITIONAL_MESSAGE_DELAY,
                get(),
                languageRepository = LanguageRepository(get(), get())
            )
        }

        factory { TravelGuideInfoClient(get()) }
        factory { ActionPerspectiveRepository(get(), ActionPerspectivePreferences(), get(), get(), get()) }
        // Resolution fails at runtime unless some loaded module binds a String under the "stage"
        // qualifier.
        factory { TravelGuideInfoApi.create(get(), get<String>(named("stage"))) }

        // Unlike the factories above, created once and reused by every consumer.
        single { ActionPerspectiveFeedbackHandler(get()) }
    }
}
