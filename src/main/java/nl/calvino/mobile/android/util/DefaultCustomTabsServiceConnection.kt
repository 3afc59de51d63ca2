package nl.calvino.mobile.android.util

import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * A global [CustomTabsServiceConnection] for pre-warming the browser.
 */
object DefaultCustomTabsServiceConnection : CustomTabsServiceConnection() {

  /** The name of the Chrome package on Android. */
  private const val CHROME_PACKAGE_NAME = "com.android.chrome"

  /** The global [CustomTabsSession] object. */
  var session: CustomTabsSession? = null
    /**
     * This is only written by the connection callbacks below. It stays null until the service has
     * connected.
     */
    private set

  /** Binds the custom tabs service to this connection. */
  fun bind(context: Context) {
    // The application context is used so the binding does not hold on to the calling activity.
    CustomTabsClient.bindCustomTabsService(context.applicationContext, CHROME_PACKAGE_NAME, this)
  }

  override fun onCustomTabsServiceConnected(
    name: ComponentName,
    client: CustomTabsClient
  ) {
    Log.i("ServiceConn","Connecting")
    client.warmup(0L)
    // An empty callback is used, so navigation events from the tab are ignored.
    session = client.newSession(object : CustomTabsCallback() {})
  }

  override fun onServiceDisconnected(name: ComponentName?) {
    Log.i("ServiceConn","Disconnecting")
    // Later builders then get a null session and launch tabs without it.
    session = null
  }
}
