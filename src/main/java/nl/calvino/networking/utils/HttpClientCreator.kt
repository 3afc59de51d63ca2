/*
 * Builds and caches up to three OkHttp clients: one with SecurityInterceptor, one without, and one
 * that trusts a single given certificate. Each getter builds its client on the first call and
 * returns that same instance afterwards. createHttpClient gives all of them the same base:
 * certificate pinning for the listed hosts, a 60-second read timeout, ConversationIdInterceptor
 * first, then the passed interceptors, then the debug interceptors when NetworkUtil.debug is set.
 */
package nl.calvino.networking.utils

import java.security.KeyStore
import java.security.cert.Certificate
import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.security.NetworkProtection

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object HttpClientCreator {

    private const val SSL_CONTEXT_INSTANCE = "TLS"
    private const val CERTIFICATION_ALIAS = "ca"

    /**
     * Each cached client stays null until its getter first runs.
     */
    private var httpClient: OkHttpClient? = null
    private var httpClientWithCertificate: OkHttpClient? = null
    private var httpClientWithoutProtection: OkHttpClient? = null
    /**
     * Only interceptors added before a client is first built reach it; the certificate client
     * never uses them.
     */
    private val customInterceptors: MutableList<Interceptor> = ArrayList()

    fun addCustomInterceptor(interceptor: Interceptor) {
        customInterceptors.add(interceptor)
    }

    /**
     * The networkProtection given on the first call stays in the cached client; later calls with
     * another argument get that same client.
     */
    fun getHttpClient(networkProtection: NetworkProtection): OkHttpClient {
        return httpClient ?: createHttpClient(*customInterceptors
                .plus(AcceptLanguageInterceptor())
                .plus(UserAgentInterceptor())
                .plus(AuthorizationInterceptor())
                .plus(SecurityInterceptor(networkProtection, ApiConfiguration.currentConfiguration())).toTypedArray())
                .build()
                .also { httpClient = it }
    }

    /**
     * For callers that have no NetworkProtection: the same interceptors without SecurityInterceptor, built once.
     */
    fun getHttpClient(): OkHttpClient {
        return httpClientWithoutProtection ?: createHttpClient(*customInterceptors
                .plus(AcceptLanguageInterceptor())
                .plus(UserAgentInterceptor())
                .plus(AuthorizationInterceptor()).toTypedArray())
                .build()
                .also { httpClientWithoutProtection = it }
    }

    /**
     * As with the other getters, only the first certificate is used; later certificates are
     * ignored once the client exists.
     */
    fun getHttpClientWithCertificate(certificate: Certificate): OkHttpClient {
        return httpClientWithCertificate
                ?: buildHttpClientWithCertificate(certificate)
                        .also { httpClientWithCertificate = it }
    }

    /**
     * Returns a builder rather than a client so buildHttpClientWithCertificate can set the SSL
     * socket factory before building.
     */
    private fun createHttpClient(vararg interceptors: Interceptor): OkHttpClient.Builder {
        // Pin certificates for security (HTTPS only)
        val certificatePinnerBuilder = CertificatePinner.Builder()
        // Every pin is added for every host, 8 pins × 4 hosts = 32 entries, and OkHttp accepts a
        // connection when any pin for the host matches. An OkHttp "*." pattern covers one
        // subdomain level only, which is why the "*.prd.aws" hosts are listed separately.
        for (pin in FINGERPRINTS) {
            for (host in HOSTS) {
                certificatePinnerBuilder.add(host, pin)
            }
        }

        val builder = OkHttpClient.Builder()
                .certificatePinner(certificatePinnerBuilder.build())
                .readTimeout(60, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so ConversationIdInterceptor
        // sees each request before the others.
        builder.addInterceptor(ConversationIdInterceptor())
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        // The debug flag is read only while building, so changing it later has no effect on cached
        // clients. GeneratedResponseInterceptor comes last, so it sees requests with all headers
        // added, and a mock response it returns skips the network.
        if (NetworkUtil.debug) {
            builder.addInterceptor(UrlLoggingInterceptor())
            builder.addInterceptor(GeneratedResponseInterceptor())
        }
        return builder
    }

    private fun buildHttpClientWithCertificate(certificate: Certificate): OkHttpClient {
        // Unlike the other clients, this one gets no custom interceptors and no
        // SecurityInterceptor.
        val builder = createHttpClient(AcceptLanguageInterceptor(),
                UserAgentInterceptor(),
                AuthorizationInterceptor())
        try {
            val trustManagers = createTrustManagers(certificate)
            // Exactly one X509TrustManager is required; anything else throws, which the catch
            // below absorbs.
            val x509TrustManager = if (trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                trustManagers[0] as X509TrustManager
            } else {
                throw IllegalStateException("Unexpected default trust managers:${Arrays.toString(trustManagers)}")
            }

            val sslContext = SSLContext.getInstance(SSL_CONTEXT_INSTANCE)
            // Null key managers and a null random source make the context use its defaults.
            sslContext.init(null, trustManagers, null)
            builder.sslSocketFactory(Tsl12SocketFactory(sslContext.socketFactory), x509TrustManager)
        } catch (e: Exception) {
            // do not try to set ssl context.
        }
        return builder.build()
    }

    private fun createTrustManagers(certificate: Certificate): Array<TrustManager> {
        val keyStoreTypeDefault = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreTypeDefault)
        // Loading with nulls creates an empty in-memory keystore, which must happen before entries
        // are added. It then holds only the given certificate, so the resulting trust managers
        // accept only chains anchored at it.
        keyStore.load(null, null)
        keyStore.setCertificateEntry(CERTIFICATION_ALIAS, certificate)
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, null)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        return trustManagerFactory.trustManagers
    }

    private val FINGERPRINTS = arrayOf("sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=",
            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
            "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
            "sha256/Vjs8r4z+80wjNcr1YKepWQboSIRi63WsWXhIMN+eWys=",
            "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=",
            "sha256/rW1GnpJmh2k9F6uNIGFDm27MmL0j4O1CwybyyFn+TXs=",
            "sha256/WoBMz/bIYMctSPZ5Zhje//eik13TeByHSK4zXYYEsAQ=",
            "sha256/QiOJQAOogcXfa6sWPbI1wiGhjVS/dZlFgg5nDaguPzk="
    )
    private val HOSTS = arrayOf("*.travelco-nl.example", "*.travelco-com.example",
            "*.prd.aws.travelco-nl.example", "*.prd.aws.travelco-com.example")
}
