package de.talnolor.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.blueconic.PrivacyDisclaimerActivity
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.pushnotifications.NotificationListener
import nl.calvino.external.TravelMessage
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.booker.NativeBookerActivity
import nl.calvino.mobile.android.startup.navigation.JourneyNavigationUseCase
import nl.calvino.mobile.android.util.DispatcherRegistry
import org.koin.android.ext.android.inject

/**
 * Builds a back stack of screens, starts it, then closes itself without showing any UI of its own.
 */
class TalnolorApp : Activity() {

  private val journeyNavigationUseCase: JourneyNavigationUseCase by inject()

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
      TravelAdvicePreferences.getTravelRequest()?.let { NativeBookerActivity.getStartIntent(application, it) }?.let { startIntents.add(it) }
    }

    // A tapped travel message piles its journey's screens on top (booking list and booking, or ready-to-go page),
    // looked up in the stored bookings.
    (startIntent?.getSerializableExtra(NotificationListener.INTENT_PUSH_MESSAGE) as? TravelMessage)?.let { message ->
      startIntents.addAll(runBlocking(DispatcherRegistry.IO) { journeyNavigationUseCase.getPushJourneyIntents(application, message) })
    }

    // Added last so an unconfirmed privacy disclaimer appears above the booker and start screen.
    if (!PrivacyPreferences.isDisclaimerConfirmed())
      startIntents.add(PrivacyDisclaimerActivity.getStartIntent(application))

    startActivities(startIntents.toTypedArray())
    // Finished so this activity does not stay in the back stack.
    finish()
  }

  companion object {
    private val TAG = TalnolorApp::class.java.simpleName
    const val START_BOOKER = "START_BOOKER"
  }
}
