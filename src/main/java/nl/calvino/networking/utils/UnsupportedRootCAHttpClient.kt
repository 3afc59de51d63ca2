/*
 * Exposes a static entry point that builds an OkHttpClient for a given certificate by forwarding
 * to HttpClientCreator.getHttpClientWithCertificate.
 */
package nl.calvino.networking.utils

import java.security.cert.Certificate
import okhttp3.OkHttpClient

class UnsupportedRootCAHttpClient {

    companion object {
        fun getHttpClient(certificate: Certificate): OkHttpClient {
            return HttpClientCreator.getHttpClientWithCertificate(certificate)
        }
    }
}
