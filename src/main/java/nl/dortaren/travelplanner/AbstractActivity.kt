/*
 * A base activity that gives each screen its language configuration before creation, puts NFC into
 * reader mode while the screen is in the foreground, and shows a calamity banner in a
 * notificationView. attachBaseContext builds a LanguageRepository and wraps the new context in its
 * configuration, and applyOverrideConfiguration then keeps only the uiMode of any override.
 * onCreate collects the view model's calamity flow while the activity is at least STARTED, and
 * each item goes to setCalamityForegroundNotification. onResume and onPause pair enabling and
 * disabling reader mode, and the toolbar helpers expect a layout with R.id.toolbar.
 */
package nl.dortaren.travelplanner

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import java.util.Locale

import kotlinx.coroutines.launch

import nl.dortaren.travelplanner.blueconic.repository.PrivacyRepository
import nl.dortaren.travelplanner.bookerPlannerBase.NsiCalamityForegroundNotification
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.pushnotifications.CalamityNotificationData
import nl.dortaren.travelplanner.tracker.BlueConicProfile
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.LanguageRepository
import nl.dortaren.travelplanner.util.listeners.OnFinishClickListener
import nl.calvino.components.R as ComponentsR
import nl.calvino.configuration.LocaleConfiguration
import nl.calvino.external.NextBestActionType
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.calamity.CalamityDetailActivity
import nl.calvino.networking.utils.NetworkUtil
import nl.calvino.utils.hideKeyboard
import nl.calvino.utils.show

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

@Suppress("DEPRECATION")
abstract class AbstractActivity : AppCompatActivity() {

    private var bottomNavigationView: BottomNavigationView? = null
    private var nfcAdapter: NfcAdapter? = null
    private val viewModel: AbstractActivityViewModel by viewModel()
    /**
     * Compose state read inside setNsiContent, so setting it to false recomposes the banner away;
     * each new calamity sets it back to true.
     */
    private var calamityForegroundNotificationOpened by mutableStateOf(false)

    /**
     * Assigned in attachBaseContext, which runs before onCreate, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageRepository: LanguageRepository

    val blueConicProfile: BlueConicProfile by inject()
    private val privacyRepository: PrivacyRepository by inject()

    protected val notificationView: ComposeView?
        get() = findViewById(R.id.notificationView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        val locale = Locale.getDefault()

        LocaleConfiguration.setLocale(locale)

        // Counts an open_push event when the launching intent carries "intent:source"; the cast
        // throws ClassCastException if that extra is not a String.
        intent?.extras?.get("intent:source")?.let { TrackerUtil.countEvent("open_push", TrackerParam("push_type", it as String)) }

        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on the next start, so banners are only set while the screen is visible.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.calamityForegroundNotificationFlow.collect {
                    setCalamityForegroundNotification(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The empty callback means tags are read and dropped while resumed: NFC-A only, no NDEF
        // check, no platform sound; onPause turns this off again.
        nfcAdapter?.enableReaderMode(
            this,
            {
                // Discovered tags are ignored
            },
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
            null,
        )

        // Read on every resume, so a changed environment in Preferences reaches NetworkUtil as
        // soon as a screen comes back.
        val preferences = KoinJavaComponent.get<Preferences>(Preferences::class.java)

        NetworkUtil.appEnvironment = preferences.environment

        overridePendingTransition(ComponentsR.anim.fade_in_fast, ComponentsR.anim.fade_out_fast)
        viewModel.checkAccessToken()
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableReaderMode(this)
        overridePendingTransition(0, ComponentsR.anim.fade_out_fast)
    }

    override fun onStart() {
        super.onStart()
        // Looked up in onStart, after onCreate, so a layout set during creation is present; stays
        // null if the layout has no bottomNavigation.
        bottomNavigationView = findViewById(R.id.bottomNavigation)
        bottomNavigationView?.visibility = View.VISIBLE
    }

    internal fun setCalamityForegroundNotification(calamityNotificationData: CalamityNotificationData) {

        @Suppress("DEPRECATION")
        findViewById<ComposeView>(R.id.notificationView)?.apply {
            // Each call replaces the whole content, so only the latest calamity is displayed.
            setNsiContent {
                if (calamityForegroundNotificationOpened) {
                    // NextBestActionType.valueOf throws IllegalArgumentException when the type
                    // string matches no constant, which happens on tap, not when the banner
                    // appears.
                    NsiCalamityForegroundNotification(
                        calamityNotificationData = calamityNotificationData,
                        onShowMore = {
                            calamityForegroundNotificationOpened = false
                            startActivity(
                                CalamityDetailActivity.getStartIntent(
                                    this@AbstractActivity,
                                    calamityNotificationData.url,
                                    calamityNotificationData.nextBestActionUrl,
                                    NextBestActionType.valueOf(calamityNotificationData.nextBestActionType),
                                ),
                            )
                        },
                        onDismiss = {
                            calamityForegroundNotificationOpened = false
                        },
                    )
                }
            }
            // Set after the content is installed; because it is snapshot state, the composition
            // picks up true and renders the banner.
            calamityForegroundNotificationOpened = true
            this.show()
        } ?: LogUtil.e(TAG, "don't forget to add a notificationView to your layout")
    }

    /**
     * Keeps only the uiMode of the override and takes the rest from the base context's configuration.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // The passed object is changed in place before super sees it. Example: an override asking
        // for night mode and another locale ends up with the base context's configuration,
        // including the language from attachBaseContext, plus only the night uiMode.
        overrideConfiguration?.let { newConfig ->
            val uiMode = newConfig.uiMode
            newConfig.setTo(baseContext.resources.configuration)
            newConfig.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }


    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun attachBaseContext(newBase: Context) {
        // Koin is reached through getKoinScope here because attachBaseContext runs before
        // onCreate; the wrapped context carries the stored language configuration.
        languageRepository = LanguageRepository(newBase, getKoinScope().get<Preferences>())

        super.attachBaseContext(newBase.createConfigurationContext(languageRepository.configuration))
    }

    fun setupToolbar(displayHomeAsUpEnabled: Boolean = true, title: Int? = null): Toolbar {
        // Requires R.id.toolbar in the layout; without it the platform-typed null fails with a
        // NullPointerException on the first member call.
        return findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            setNavigationOnClickListener {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                this@apply.hideKeyboard()
                onBackPressed()
            }
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
                // A null title leaves the title from the theme or manifest untouched.
                title?.let { setTitle(it) }
            }
        }
    }

    @Deprecated("Use the other initToolbar because it makes use of onBackPressed() instead of killing the current screen. The Android os should decided whether killing the current screen is necessary after pressing the back button. Also it makes use of theme styling and thus removes boilerplate code.")
    fun initToolbar(title: Int) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"))
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setTitle(title)
            setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp)
            setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener(OnFinishClickListener(this))
        // Gives the toolbar's back button and title label fixed ids
        if (toolbar.childCount >= 2) {
            setToolbarComponentId(toolbar.getChildAt(0))
            setToolbarComponentId(toolbar.getChildAt(1))
        }
    }

    private fun setToolbarComponentId(v: View) {
        when (v) {
            is ImageButton -> {
                v.id = R.id.toolbar_back_button
            }

            is TextView -> {
                v.id = R.id.toolbar_label
            }

            else -> {
            }
        }
    }

    fun addAccountToProfile() {
        // Nothing is sent when no account is stored; a missing nsrId or empty email list sends ""
        // instead, and only the first email is used.
        AccountPreferences.account?.let {
            blueConicProfile.updateValue(this, "relation_id", it.customer.nsrId ?: "")
            blueConicProfile.updateValue(this, "email", it.customer.email.getOrNull(0) ?: "")
        }
    }

    companion object {
        private const val TAG = "AbstractActivity"
    }
}
