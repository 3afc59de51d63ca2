/*
 * Debug screen that shows a switch for each Feature except LOCAL_DEVELOPMENT, plus the device id.
 * onCreate builds a FeatureToggleService over the injected Preferences and reads each feature's
 * current state into a map. It then hands both the map and the service to FeatureToggleAdapter,
 * which passes switch changes to that same service.
 */
package nl.dortaren.travelplanner.featuretoggle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.calvino.components.textview.TextViewExtended
import org.koin.android.ext.android.inject

class FeatureToggleActivity : AbstractActivity() {

    private lateinit var featureToggleAdapter: FeatureToggleAdapter
    private lateinit var featureToggleService: FeatureToggleService
    private lateinit var txtDeviceId : TextViewExtended

    private val preferences by inject<Preferences>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_feature_toggle)

        txtDeviceId = findViewById(R.id.txtDeviceId)

        setupToolbar()

        // The service must be assigned before getAllPossibleFeatures runs, because that reads this
        // lateinit field and would throw if it were still unset.
        featureToggleService = FeatureToggleService(preferences)
        featureToggleAdapter = FeatureToggleAdapter(this, getAllPossibleFeatures(), featureToggleService)

        // Set the adapter for the listView
        findViewById<ListView>(R.id.featureToggleList).adapter = featureToggleAdapter
        featureToggleAdapter.notifyDataSetChanged()

        val deviceId = DeviceIdUtil(preferences).getDeviceId()
        txtDeviceId.text = deviceId
    }

    /**
     * values() keeps declaration order and associateWith builds an insertion-ordered map, so rows
     * appear in enum order. States are read once here and not refreshed while the screen is open.
     */
    private fun getAllPossibleFeatures(): Map<Feature, Boolean> {
        return Feature.values()
                .filter { it.toggleName != Feature.LOCAL_DEVELOPMENT.toggleName}
                .associateWith { feature:Feature -> featureToggleService.isFeatureSupported(feature)}
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, FeatureToggleActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of this screen forward instead of
            // stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }

}
