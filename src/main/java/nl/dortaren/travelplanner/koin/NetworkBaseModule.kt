/*
 * Supplies shared networking objects: one NetworkProtection, a stage name string under a
 * qualifier, and an HTTP client built from that protection.
 */
package nl.dortaren.travelplanner.koin

import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.networking.security.NetworkProtection
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkBaseModule {

    const val STAGE_FACTORY_KEY = "stage"

    val module = module {
        single<NetworkProtection> { AkamaiNetworkProtection() }
        // This factory reads the stage again on every lookup, and callers request it with
        // named(STAGE_FACTORY_KEY).
        factory(named(STAGE_FACTORY_KEY)) { NetworkUtil.getStage().toString() }
        factory {
            val networkProtection: NetworkProtection = get()
            HttpClientCreator.getHttpClient(networkProtection)
        }
    }
}
