/*
 * Registers a Koin factory that builds a new TripDetailsActivityModel for each request, resolving
 * both constructor arguments from the container.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.di

import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivityModel

import org.koin.core.module.Module
import org.koin.dsl.module

object TripDetailsModule {
    val module: Module = module {
        factory { TripDetailsActivityModel(get(), get()) }
    }
}
