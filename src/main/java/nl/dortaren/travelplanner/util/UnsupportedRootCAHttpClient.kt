/*
 * Provides an HTTP client that accepts the bundled root certificate. The certificate is loaded
 * once and kept in the companion, while the client is built anew on each call.
 */
package nl.dortaren.travelplanner.util

import java.security.cert.Certificate

import nl.calvino.networking.utils.HttpClientCreator

import okhttp3.OkHttpClient

class UnsupportedRootCAHttpClient {

    companion object {

        private const val CERTIFICATE_TYPE = "X.509"

        private var certificate: Certificate? = null

        fun getHttpClient(): OkHttpClient {
            // The first call loads the certificate; later calls reuse the cached instance.
            certificate = certificate ?: CertificateLoader.loadCertificate()
            return HttpClientCreator.getHttpClientWithCertificate(certificate!!)
        }
    }
}
