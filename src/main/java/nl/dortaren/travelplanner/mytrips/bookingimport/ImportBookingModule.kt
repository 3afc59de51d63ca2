/*
 * Koin module that creates a new ImportBookingViewModelImpl per request, resolving its one
 * dependency with get().
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import org.koin.core.module.Module
import org.koin.dsl.module

object ImportBookingModule {
    val module: Module = module {
        factory { ImportBookingViewModelImpl(get()) }
    }
}
