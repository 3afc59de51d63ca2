package nl.dortaren.travelplanner

import android.content.pm.ProviderInfo
import androidx.startup.InitializationProvider

/**
 * The application as Robolectric hosts it (robolectric.properties). On a device the platform installs the manifest's
 * content providers before Application.onCreate; Robolectric does not, so this does it for the androidx.startup
 * provider (WorkManager, process lifecycle, as the merged manifest lists them) and then runs the app's own onCreate.
 */
class HostedInternationalApplication : InternationalApplication() {
    override fun onCreate() {
        InitializationProvider().attachInfo(this, ProviderInfo().apply {
            authority = "$packageName.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@HostedInternationalApplication.packageName
        })
        super.onCreate()
    }
}
