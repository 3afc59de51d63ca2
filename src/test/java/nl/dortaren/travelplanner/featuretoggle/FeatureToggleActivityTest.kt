/*
 * Opens the feature toggle screen and checks its list adapter and its device id text. The list has
 * one entry for each Feature value minus one, none of them LOCAL_DEVELOPMENT, and the device id
 * text is not empty.
 */
package nl.dortaren.travelplanner.featuretoggle

import android.widget.ListView
import android.widget.TextView
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Feature toggles: one row per feature except LOCAL_DEVELOPMENT, and the device id shown. */
@RunWith(RobolectricTestRunner::class)
class FeatureToggleActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun listsTheSwitchableFeaturesAndTheDeviceId() {
        val activity = Robolectric.buildActivity(FeatureToggleActivity::class.java).setup().get()
        val adapter = activity.findViewById<ListView>(R.id.featureToggleList).adapter
        // One fewer than the enum's size, such as 8 rows for 9 features, because one feature is
        // left out.
        assertEquals(Feature.values().size - 1, adapter.count)
        // Each item is a map entry keyed by its feature, so the left-out feature is checked by
        // key.
        assertFalse((0 until adapter.count).any { (adapter.getItem(it) as Map.Entry<*, *>).key == Feature.LOCAL_DEVELOPMENT })
        assertFalse(activity.findViewById<TextView>(R.id.txtDeviceId).text.isNullOrEmpty())
    }
}
