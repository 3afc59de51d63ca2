/*
 * Registers a JCA provider named AndroidKeyStore whose key store and AES key generator share one
 * in-memory map from alias to SecretKey. Initialising the generator with a KeyGenParameterSpec and
 * generating creates a SunJCE AES key of the spec's size and files it under the spec's alias. The
 * store answers lookups, listings and deletions from that same map. The map lives in the companion
 * object, so every instance of the provider sees the same keys.
 */
package nl.dortaren.travelplanner

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * What a device has and the JVM host lacks: the "AndroidKeyStore" provider, holding AES keys by alias in memory, so
 * the app's EncryptedSharedPreferences (MasterKey) work under Robolectric. Installed by HostedInternationalApplication.
 */
class HostKeyStore : Provider("AndroidKeyStore", "1.0", "AES keys by alias, in memory") {
    init {
        // The map is static, so constructing a provider wipes keys left by an earlier one, and
        // each new provider starts empty.
        byAlias.clear()
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = byAlias[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any present alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in byAlias) Date() else null
        /**
         * Only SecretKey entries can be held; any other key type fails the cast with a
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { byAlias[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { byAlias.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(byAlias.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in byAlias
        override fun engineSize() = byAlias.size
        override fun engineIsKeyEntry(alias: String) = alias in byAlias
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        /**
         * The alias and key size come from the spec, so the forms of init without one are refused.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            // spec stays null until init with a spec has run, so generating before that throws a
            // NullPointerException.
            val generator = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec!!.keySize) }
            return generator.generateKey().also { byAlias[spec!!.keystoreAlias] = it }
        }
    }

    companion object {
        private val byAlias = mutableMapOf<String, SecretKey>()
    }
}
