/*
 * Supplies Koin factory definitions, so that each request for a CustomerClient gets a new instance
 * wrapping a CustomerApi that createApi builds from the current gateway URL and the container's
 * OkHttpClient.
 */
package nl.dortaren.travelplanner.account.di

import nl.calvino.networking.customer.CustomerApi
import nl.calvino.networking.customer.CustomerClient
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.utils.createApi
import okhttp3.OkHttpClient
import org.koin.dsl.module

object CustomerModule {
    val module = module {
        factory { CustomerClient(customerApi = get()) }

        // As a factory, this reads the gateway URL anew on every resolution.
        factory {
            createApi(
                apiClass = CustomerApi::class.java,
                baseUrl = ApiConfiguration.currentConfiguration().gatewayUrl,
                httpClient = get<OkHttpClient>()
            )
        }
    }
}
