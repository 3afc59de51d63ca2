/*
 * An OkHttp interceptor that copies each outgoing request and adds a Feature-Toggle header. The
 * header value is built from the Feature enum and stored preferences. addToAllRequests registers a
 * new instance with HttpClientCreator.
 */
package nl.dortaren.travelplanner.util.retrofit

import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.calvino.networking.utils.HttpClientCreator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the "Feature-Toggle" header to inform the backend which feature flags the app supports.
 */
class FeatureToggleHeaderInterceptor : Interceptor {

    /**
     * Created from the application context when the instance is built, so that context must
     * already exist.
     */
    private val preferences = Preferences(InternationalApplication.getAppContext())

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("Feature-Toggle", createFeatureToggleHeaderValue())
        return chain.proceed(request.build())
    }

    private fun createFeatureToggleHeaderValue(): String {
        // Example: features with short names A and B, where only A is supported, give "A:1;B:0".
        // Features whose short name is null are skipped. If two features share a short name,
        // associate keeps only the last one's value.
        val headerValue = Feature.values()
                .filter { it.toggleNameShort != null } // Only add features that have a 'short' name
                .associate { it.toggleNameShort!! to preferences.isFeatureSupported(it).toInt() }
                .map { (key, value) -> "$key:$value" }
                .joinToString(separator = ";")
        return headerValue
    }

    private fun Boolean.toInt() = if(this) 1 else 0

    companion object {
        fun addToAllRequests() {
            HttpClientCreator.addCustomInterceptor(FeatureToggleHeaderInterceptor())
        }
    }
}
