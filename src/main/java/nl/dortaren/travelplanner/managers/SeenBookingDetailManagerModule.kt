/*
 * Koin module that provides one shared SeenBookingDetailManager, backed by the private preferences
 * file "seen_booking_detail". It needs a Context registered in Koin.
 */
package nl.dortaren.travelplanner.managers

import android.content.Context
import org.koin.dsl.module

object SeenBookingDetailManagerModule {
    val module = module {
        single {
            SeenBookingDetailManager(
                get<Context>().getSharedPreferences(
                    "seen_booking_detail",
                    Context.MODE_PRIVATE,
                ),
            )
        }
    }
}
