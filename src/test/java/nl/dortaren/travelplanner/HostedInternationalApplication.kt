package nl.dortaren.travelplanner

import android.content.pm.ProviderInfo
import androidx.browser.customtabs.CustomTabsService
import androidx.startup.InitializationProvider
import org.robolectric.Shadows.shadowOf

/**
 * The application as Robolectric hosts it (robolectric.properties), made to meet what a device gives the app before
 * Application.onCreate, then the app's own onCreate runs unchanged:
 * - the manifest's androidx.startup provider is installed (WorkManager, process lifecycle), as the platform does;
 * - the app's process name is its package name, as a device's package parser sets it when the manifest names none
 *   (WorkManager runs queued work only when the running process carries that name; Robolectric leaves it unset);
 * - Retrofit sees the Android VM, so its callbacks arrive on the main thread as on a device (it tells by java.vm.name);
 * - no browser offers a custom tabs service (Robolectric otherwise "connects" with a null name and client);
 * - no Firebase session service binds (Robolectric otherwise "connects" it with a null binder, whose first message
 *   throws on a Firebase thread, and Crashlytics then ends the test JVM);
 * - frames come every 16 ms of (test) clock time, as on a device, not at once: a screen whose frame asks for the next
 *   frame (Home's in-app review sheet) would otherwise never let the looper go idle;
 * - the device key store ("AndroidKeyStore", HostKeyStore) is there for the encrypted token store.
 */
class HostedInternationalApplication : InternationalApplication() {
    override fun onCreate() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        shadowOf(this).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        shadowOf(this).declareComponentUnbindable(android.content.ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        java.security.Security.removeProvider("AndroidKeyStore")
        java.security.Security.addProvider(HostKeyStore())
        applicationInfo.processName = applicationInfo.processName ?: packageName
        InitializationProvider().attachInfo(this, ProviderInfo().apply {
            authority = "$packageName.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@HostedInternationalApplication.packageName
        })
        super.onCreate()
    }
}
