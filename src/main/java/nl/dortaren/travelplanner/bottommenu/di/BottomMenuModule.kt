/*
 * Koin module that builds the bottom menu view model with a booking repository from the container.
 */
package nl.dortaren.travelplanner.bottommenu.di

import nl.dortaren.travelplanner.bottommenu.BottomMenuViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object BottomMenuModule {
    val module = module {
        viewModel { BottomMenuViewModel(bookingRepository = get()) }
    }
}
