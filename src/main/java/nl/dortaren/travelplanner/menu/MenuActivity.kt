/*
 * Shows the side menu screen. onCreate inflates the layout, wires the language spinner and adds
 * the Compose login header. Each onResume reads the login state, shows either the logged-in view
 * or the login view, and rebuilds the menu rows. Choosing a different language stores it, applies
 * it as the locale, refreshes the configuration and fires the app start intent. Window animations
 * are turned off when an existing instance receives a new intent and when the screen finishes.
 */
package nl.dortaren.travelplanner.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customerservice.CustomerServiceActivity
import nl.dortaren.travelplanner.databinding.ActivityMenuBinding
import nl.dortaren.travelplanner.departuretimes.DepartureTimesActivity
import nl.dortaren.travelplanner.settings.SettingsActivity
import nl.calvino.components.R as ComponentsR

import org.koin.android.ext.android.getKoinScope

class MenuActivity : AbstractActivity() {
    /**
     * Assigned in onCreate; onResume and the spinner setup depend on it already being set, which
     * holds because onCreate runs first.
     */
    lateinit var binding: ActivityMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must follow setContentView, because the spinner is found with findViewById in the
        // inflated layout.
        setLanguageSpinner()
        setLoginViews()
    }

    private fun setLoginViews() {
        binding.loginView.setNsiContent {
            MenuLoginHeaderView()
        }
    }

    /**
     * Called from onResume, so every row's icon, label and target are set again each time the
     * screen returns to the foreground. The chat row is given an activity class instead of a
     * prepared intent.
     */
    private fun createMenuRowItems() {
        binding.journeyPlannerMenuItem.update(
            R.drawable.icon_journey_planner,
            ComponentsR.string.sidemenu_journeyPlanner,
            InternationalApplication.getPlannerRestartIntent(this),
        )

        binding.departureTimes.update(
            R.drawable.ic_icon_klok,
            ComponentsR.string.bottom_navigation_departures,
            DepartureTimesActivity.getStartIntent(this),
        )

        binding.newsAndPromotions.update(
            R.drawable.ic_icon_lamp,
            ComponentsR.string.sidemenu_newsAndPromotions,
            NewsAndPromotionsActivity.getStartIntent(this),
        )

        binding.internationalTrains.update(
            R.drawable.ic_train,
            ComponentsR.string.sidemenu_internationalTrains,
            InternationalTrainsActivity.getStartIntent(this),
        )

        binding.settings.update(
            R.drawable.ic_icon_gegevens,
            ComponentsR.string.sidemenu_settings,
            SettingsActivity.getStartIntent(this),
        )

        binding.customerService.update(
            R.drawable.ic_icon_menu_service,
            ComponentsR.string.sidemenu_customerService,
            CustomerServiceActivity.getStartIntent(this),
        )

        binding.chat.update(
            R.drawable.ic_icon_menu_chat,
            ComponentsR.string.sidemenu_chat,
            WhatsAppActivity::class.java,
        )

        binding.appSupport.update(
            R.drawable.ic_icon_menu_appsupport,
            ComponentsR.string.sidemenu_appSupport,
            HelpAndFeedbackActivity.getStartIntent(this),
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing 0, 0 hides the animation when a running instance is brought forward, as happens
        // with the reorder flag from getStartIntent.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()

        // Read on each resume, so a login or logout done on another screen shows once the user
        // comes back here.
        val loggedIn = AccountPreferences.isLoggedIn()

        // The two assignments are complementary: exactly one of the logged-in and login views is
        // visible at a time.
        binding.loggedinView.visibility = if (loggedIn) View.VISIBLE else View.GONE

        binding.loginView.visibility = if (loggedIn) View.GONE else View.VISIBLE

        createMenuRowItems()
    }

    private fun setLanguageSpinner() {
        val preferences: Preferences = getKoinScope().get()
        val repository: ConfigurationRepository = getKoinScope().get()

        val spinner = findViewById<Spinner>(R.id.languages)
        val adapter = LanguageSpinnerAdapter(this)

        spinner.adapter = adapter
        // The spinner may report this initial selection to the listener; the check below then
        // finds the language unchanged and does nothing.
        spinner.setSelection(adapter.getPosition(preferences.language))

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val currentLanguage = preferences.language
                val newLanguage = adapter.getLanguage(pos)
                // Only a real change restarts the app. For example, with "English" stored, picking
                // position 1 gives "Nederlands" and triggers the steps below, while picking
                // position 0 does nothing.
                if (currentLanguage != newLanguage) {
                    // The language is saved and applied as the locale before the configuration
                    // refresh and the restart intent run.
                    preferences.language = newLanguage

                    languageRepository.setLocaleWithLanguageString(newLanguage)

                    overridePendingTransition(0, 0)
                    repository.updateConfiguration()
                    startActivity(InternationalApplication.getStartIntent(this@MenuActivity, true))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Not implemented
            }
        }
    }

    /**
     * Calling overridePendingTransition after super.finish suppresses the exit animation for this
     * screen.
     */
    public override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, MenuActivity::class.java)
            // With this flag, an existing MenuActivity is moved to the front instead of a new one
            // being created, and that instance receives the intent in onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }
}
