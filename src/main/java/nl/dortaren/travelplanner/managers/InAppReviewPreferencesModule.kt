/*
 * Koin module that builds a new InAppReviewUseCase and a new InAppReviewSeenPreferences on every
 * request, each with two dependencies resolved from the graph.
 */
package nl.dortaren.travelplanner.managers

import nl.calvino.mobile.android.home.inappreview.InAppReviewSeenPreferences
import nl.calvino.mobile.android.home.inappreview.InAppReviewUseCase
import org.koin.dsl.module

object InAppReviewPreferencesModule {

    val module = module {
        factory { InAppReviewUseCase(get(), get()) }
        factory { InAppReviewSeenPreferences(get(), get()) }
    }
}
