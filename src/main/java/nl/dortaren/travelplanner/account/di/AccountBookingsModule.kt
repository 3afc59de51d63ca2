/*
 * Registers a Koin view-model definition for AccountBookingsViewModel, resolving its three
 * constructor arguments by type.
 */
package nl.dortaren.travelplanner.account.di

import nl.dortaren.travelplanner.account.AccountBookingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AccountBookingsModule {
    val module = module {
        viewModel { AccountBookingsViewModel(get(), get(), get()) }
    }
}
