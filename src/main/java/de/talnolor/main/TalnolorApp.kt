package de.talnolor.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.blueconic.PrivacyDisclaimerActivity
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.calvino.logger.LogUtil
// TEMP(startup): NativeBookerActivity is named by class name until it compiles (booker part); was
// import nl.calvino.mobile.android.booker.NativeBookerActivity
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest

/**
 * Builds a back stack of screens, starts it, then closes itself without showing any UI of its own.
 */
class TalnolorApp : Activity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Activities are stacked in order; the last one ends up on top
    val startIntents = mutableListOf<Intent>()
    val application = this

    startIntents.add(InternationalApplication.getStartIntent(application, false))

    val startIntent = intent
    if (startIntent?.getBooleanExtra(START_BOOKER, false) == true) {
      LogUtil.i(TAG, "starting booker")
      // The booker restores the flow of the stored travel request; without one it is skipped.
      TravelAdvicePreferences.getTravelRequest()?.let { bookerStartIntent(application, it) }?.let { startIntents.add(it) }
    }

    // Added last so an unconfirmed privacy disclaimer appears above the booker and start screen.
    if (!PrivacyPreferences.isDisclaimerConfirmed())
      startIntents.add(PrivacyDisclaimerActivity.getStartIntent(application))

    startActivities(startIntents.toTypedArray())
    // Finished so this activity does not stay in the back stack.
    finish()
  }

  // TEMP(startup): NativeBookerActivity.getStartIntent(context, travelRequest), called by name; remove once the booker compiles.
  private fun bookerStartIntent(context: android.content.Context, travelRequest: TravelRequest): Intent? {
    val companion = Class.forName("nl.calvino.mobile.android.booker.NativeBookerActivity").getField("Companion").get(null)
    return companion.javaClass.getMethod("getStartIntent", android.content.Context::class.java, TravelRequest::class.java)
      .invoke(companion, context, travelRequest) as Intent?
  }

  companion object {
    private val TAG = TalnolorApp::class.java.simpleName
    const val START_BOOKER = "START_BOOKER"
  }
}
