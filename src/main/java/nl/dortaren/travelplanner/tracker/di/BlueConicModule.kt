/*
 * Registers one shared BlueConicProfile in Koin, built with its privacy repository resolved from
 * Koin.
 */
package nl.dortaren.travelplanner.tracker.di

import nl.dortaren.travelplanner.tracker.BlueConicProfile

import org.koin.core.module.Module
import org.koin.dsl.module

object BlueConicModule {

    val module: Module = module {
        single { BlueConicProfile(privacyRepository = get()) }
    }
}
