/*
 * Koin wiring for station search: a StationApi built from an injected client and the "stage"
 * string feeds the remote data source, repository and use case in turn, and the view model
 * combines that use case with preferences and the location tracker.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stations.di

import com.google.android.gms.location.LocationServices
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.UserLocationTracker
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationSearchUseCase
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationsRemoteDataSource
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationsRepository
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationsViewModel
import nl.calvino.networking.apis.StationApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object StationsModule {

    val module = module {
        // Resolving this needs an unqualified client and a string registered under the name
        // "stage".
        factory<StationApi> { StationApi.create(
            client = get(),
            stageString = get(named("stage")),
        ) }
        factory<StationsRemoteDataSource> { StationsRemoteDataSource(stationsClient = get()) }
        factory { StationsRepository(stationsRemoteDataSource = get()) }
        factory { StationSearchUseCase(repository = get()) }
        viewModel { StationsViewModel(stationSearchUseCase = get(), preferences = get(), userLocationTracker = get()) }
        // Declared single, so every StationsViewModel shares one tracker, built on the application
        // context.
        single { UserLocationTracker(locationClient = LocationServices.getFusedLocationProviderClient(InternationalApplication.getAppContext())) }
    }
}
