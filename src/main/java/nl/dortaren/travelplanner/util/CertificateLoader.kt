/*
 * Reads a bundled root CA certificate from a raw resource and parses it as X.509. The application
 * context is used, so callers need not supply one.
 */
package nl.dortaren.travelplanner.util

import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R

class CertificateLoader {

    companion object {

        private const val CERTIFICATE_TYPE = "X.509"

        fun loadCertificate() : Certificate {
            val inputStream = InternationalApplication.getAppContext().resources.openRawResource(R.raw.staat_der_nederlanden_root_ca_g3)
            // The resource is read as text and re-encoded to bytes, so it must be text such as
            // PEM. The `use` block closes the reader and the raw stream.
            val certificateInputStream = ByteArrayInputStream(inputStream.bufferedReader().use{ it.readText() }.toByteArray())
            val certificateFactory = CertificateFactory.getInstance(CERTIFICATE_TYPE)
            // Unparseable content throws CertificateException here. Each call re-reads and
            // re-parses the resource.
            return certificateFactory.generateCertificate(certificateInputStream)
        }
    }
}
