/*
 * Koin bindings for booking storage that tie repository interfaces to their implementations, using
 * the Context and BookingDatabase provided by other modules.
 */
package nl.dortaren.travelplanner.koin

import android.content.Context
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.roomDatabase.BookingDatabase
import nl.dortaren.travelplanner.roomDatabase.repository.BookingDetailLocalDataSource
import nl.dortaren.travelplanner.roomDatabase.repository.BookingDetailRoomDataSource
import org.koin.dsl.module

object BookingModule {
    val module = module {
        // A factory runs on each lookup, but getInstance decides whether the same repository
        // object comes back.
        factory<BookingRepository> {
            BookingRepositoryImpl.getInstance(get<Context>())
        }

        // The data source is a single, created once per container on its first request.
        single<BookingDetailLocalDataSource> {
            val bookingDatabase: BookingDatabase = get()
            BookingDetailRoomDataSource(bookingDatabase)
        }
    }
}
