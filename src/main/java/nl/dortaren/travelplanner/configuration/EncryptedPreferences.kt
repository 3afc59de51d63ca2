/*
 * Opens a SharedPreferences file whose keys and values are encrypted with a master key held in the
 * Android Keystore. Each read of pref builds a new instance. Any failure, including a missing
 * application context, is rethrown as TokenStoreException. The private helpers can wipe the key
 * entry and the file, then rebuild both.
 */
package nl.dortaren.travelplanner.configuration

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.mobile.android.networking.login.TokenStoreException
import java.security.KeyStore

open class EncryptedPreferences {
    companion object {
        private const val alias: String = "_androidx_security_master_key_"
        private const val fileName: String = "encrypted_shared_prefs"
    }

    @get:Throws(TokenStoreException::class)
    val pref: SharedPreferences get() {
        return try {
            InternationalApplication.getAppContext()!!.let { context ->
                createEncryptedSharedPref(context)
            }
        } catch (t: Throwable) {
            throw TokenStoreException("Error creating encrypted SharedPreferences", t)
        }
    }

    private fun createEncryptedSharedPref(context: Context): SharedPreferences {
        // The same alias is used when deleting the key, so both places must agree.
        val masterKey = MasterKey.Builder(context, alias)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        // Key names use deterministic AES256-SIV, so the same name always maps to the same stored
        // entry. Values use AES256-GCM.
        return EncryptedSharedPreferences.create(
                context,
                fileName,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    @Suppress("Unused")
    private fun createEncryptedSharedPrefDestructively(context: Context): SharedPreferences =
            try {
                createEncryptedSharedPref(context)
            } catch (t: Throwable) {
                deleteMasterKeyEntry()
                deleteExistingPref(context)
                createEncryptedSharedPref(context)
            }

    private fun deleteExistingPref(context: Context) {
        // deleteSharedPreferences exists only from API 24 (N). Older versions can only empty the
        // file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(fileName)
        } else {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                    .edit()
                    // we can't use apply() because we need it to be cleared synchronously as we use it afterwards immediately:
                    .clear().commit()
        }
    }

    private fun deleteMasterKeyEntry() {
        KeyStore.getInstance("AndroidKeyStore").apply {
            // AndroidKeyStore must be loaded, here with a null parameter, before entries can be
            // deleted.
            load(null)
            deleteEntry(alias)
        }
    }
}
