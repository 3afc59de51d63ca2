package nl.dortaren.travelplanner

import android.content.ComponentName
import android.content.pm.ProviderInfo
import androidx.browser.customtabs.CustomTabsService
import androidx.startup.InitializationProvider
import org.robolectric.Shadows.shadowOf

/**
 * The application as Robolectric hosts it (robolectric.properties), made to meet what a device gives the app before
 * Application.onCreate, then the app's own onCreate runs unchanged:
 * - the manifest's androidx.startup provider is installed (WorkManager, process lifecycle), as the platform does;
 * - Retrofit sees the Android VM, so its callbacks arrive on the main thread as on a device (it tells by java.vm.name);
 * - no browser offers a custom tabs service (Robolectric otherwise "connects" with a null name and client);
 * - Firebase sessions' lifecycle service can't be bound (else its client sends to a null binder, and Crashlytics
 *   ends the JVM on that uncaught exception).
 */
class HostedInternationalApplication : InternationalApplication() {
    override fun onCreate() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        shadowOf(this).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        InitializationProvider().attachInfo(this, ProviderInfo().apply {
            authority = "$packageName.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@HostedInternationalApplication.packageName
        })
        super.onCreate()
    }
}
