/*
 * Registers the login objects with Koin. It holds one shared LoginManager and builds a fresh
 * LoginApi and AccountApi on each lookup, both on the injected OkHttpClient. It also provides the
 * LoginViewModel and the push token repository.
 */
package nl.calvino.mobile.android.login

import nl.dortaren.travelplanner.login.TokenStorePreferences
import nl.calvino.mobile.android.networking.login.AccountApi
import nl.calvino.mobile.android.networking.login.LoginApi
import nl.calvino.mobile.android.networking.login.LoginManager
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.utils.createApi
import nl.calvino.util.clock.SystemClock
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object LoginModule {
    val module = module {
        // One manager, so every screen sees the same token state.
        single { LoginManager(TokenStorePreferences, get(), get(), SystemClock()) }
        // As a factory this reads currentConfiguration() on each lookup, so an API created after
        // the configuration changes uses the new base URL.
        factory { createApi(LoginApi::class.java, ApiConfiguration.currentConfiguration().baseUrl, get<OkHttpClient>()) }
        factory { createApi(AccountApi::class.java, ApiConfiguration.currentConfiguration().baseUrl, get<OkHttpClient>()) }
        viewModel { LoginViewModel(androidApplication(), get()) }
        factory { PushTokenRegistrationRepository(get()) }
    }
}
