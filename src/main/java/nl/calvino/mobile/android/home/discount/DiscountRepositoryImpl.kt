/*
 * Fetches discount card groups from the configuration client on the given dispatcher and keeps
 * each response in memory per origin and destination pair. Later calls for the same pair get the
 * stored list, unless forceUpdate is set, which refetches and overwrites the entry.
 */
package nl.calvino.mobile.android.home.discount

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.mobile.android.util.DispatcherRegistry
import nl.calvino.networking.configuration.ConfigurationCallbackClient

class DiscountRepositoryImpl(
    private val configurationClient: ConfigurationCallbackClient,
    private val dispatcherContext: CoroutineContext = DispatcherRegistry.IO,
) : DiscountRepository {

    /**
     * Keys are ordered pairs, so A to B and B to A are cached separately; entries are never
     * removed while this instance lives.
     */
    private var availableResponses: MutableMap<Pair<String, String>, List<DiscountCardGroup>> =
        mutableMapOf()

    override suspend fun retrieveDiscountCards(
        origin: String,
        destination: String,
        forceUpdate: Boolean,
    ): List<DiscountCardGroup> = withContext(dispatcherContext) {
        // Serve the cached response unless a fresh one is requested
        if (!forceUpdate) {
            availableResponses[origin to destination]?.let {
                return@withContext it
            }
        }

        val response = configurationClient.getDiscountCards(
            origin,
            destination,
            dispatcherContext,
        )
        // Only reached after a successful call; if the client throws, any earlier entry for this
        // pair stays unchanged.
        availableResponses[origin to destination] = response

        response
    }
}
