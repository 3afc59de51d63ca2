/*
 * Applies the app language, Dutch or English, to a Configuration, the JVM default locale and the
 * network Accept-Language value. The constructor reads the stored preference and applies it at
 * once. Any stored value other than Nederlands maps to English.
 */
package nl.dortaren.travelplanner.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import nl.dortaren.travelplanner.configuration.Preferences
import nl.calvino.networking.utils.NetworkUtil
import java.util.Locale

/**
 * Language Repository.
 *
 * Use this to switch to en, nl locales
 */

open class LanguageRepository(
        val context: Context,
        val preferences: Preferences,
        val configuration: Configuration = Configuration()
) {
    companion object {

        private const val NL_TAG = "nl"

        val dutchLocale = Locale(NL_TAG, "NL")

        const val DUTCH = "Nederlands"
        const val ENGLISH = "English"
        /**
         * Only the language code is checked, so an nl locale for any country counts as Dutch.
         */
        fun getDeviceLanguage() = if (Locale.getDefault().language == NL_TAG) DUTCH else ENGLISH
    }

    init {
        setLocaleFromPreferences()
    }

    /**
     * On API 24 and above a LocaleList is set both on the configuration and as the default. Only
     * the language code, such as nl, goes to NetworkUtil.
     */
    fun setLocale(locale: Locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
            LocaleList.setDefault(LocaleList(locale))
        } else {
            configuration.setLocale(locale)
        }

        NetworkUtil.acceptLanguage = locale.language
    }

    fun setLocaleWithLanguageString(language: String) {
        val locale = when (language) {
             DUTCH -> {
                 dutchLocale
             }
            else -> {
                Locale.ENGLISH
            }
        }
        setLocale(locale)
    }

    fun setLocaleFromPreferences() {
        setLocale(getLocale())
        context.createConfigurationContext(configuration)
    }

    fun getLocale(): Locale {
        val locale = if (preferences.language == DUTCH) {
            dutchLocale
        } else Locale.ENGLISH
        // Getting the locale also makes it the JVM default.
        Locale.setDefault(locale)
        return locale
    }

    val isDutch: Boolean
        get() = preferences.language == DUTCH
}
