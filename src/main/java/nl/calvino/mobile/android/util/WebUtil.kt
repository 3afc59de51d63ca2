package nl.calvino.mobile.android.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import nl.calvino.components.R
import org.slf4j.LoggerFactory

object WebUtil {

  private val LOGGER = LoggerFactory.getLogger(javaClass)

  /**
   * Open the specified [url] in a custom tab.
   * The [url] will be opened based on the global [DefaultCustomTabsServiceConnection].
   *
   * @param activityContext the context of the activity we want to use to launch the custom tab
   * @param url             the url to open in the custom tab
   * @param height            the initial height of the custom tab in pixels. If null the default height is used
   */
  fun openCustomTab(activityContext: Context, url: String, height: Int? = null) {
    // The full URL is logged, including any query parameters.
    LOGGER.info("Opening custom tab to $url")
    val builder = defaultStyleCustomTabBuilder(activityContext)
    // When height is null, the browser's default height is used. The ADJUSTABLE flag lets the user
    // resize the tab.
    if (height != null) {
      builder.setInitialActivityHeightPx(height, CustomTabsIntent.ACTIVITY_HEIGHT_ADJUSTABLE)
    }
    builder
        .build()
        .launchUrl(activityContext, Uri.parse(url))
  }

  /**
   * Creates a [CustomTabsIntent.Builder] with app default color schemes and run animations.
   */
  fun defaultStyleCustomTabBuilder(activityContext: Context): CustomTabsIntent.Builder {
    // The color is resolved through the activity context, so its theme is applied.
    val color = ContextCompat.getColor(activityContext, R.color.colorPrimary)
    // The session is null before the service connects or after it disconnects. The tab still
    // opens, just without the session.
    return CustomTabsIntent.Builder(DefaultCustomTabsServiceConnection.session)
        .setStartAnimations(activityContext, R.anim.slide_in_from_bottom, R.anim.nothing)
        .setExitAnimations(activityContext, R.anim.nothing, R.anim.slide_out_to_bottom)
        .setShowTitle(true)
        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(color).build()
        )
        .setToolbarCornerRadiusDp(8)
  }
}
