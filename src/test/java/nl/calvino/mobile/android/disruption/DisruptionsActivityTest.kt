/*
 * Checks the disruptions screen against the backend's data. The ViewPager holds one RecyclerView
 * page per tab; the first page must list two rows and the second one, and both route names must
 * show. Clicking the second page's first row must start DisruptionItemActivity. That intent builds
 * the detail, which must show the maintenance route and its period under a maintenance toolbar on
 * top.
 */
package nl.calvino.mobile.android.disruption

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.assertToolbarOnTop
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The disruptions from the backend, split into the incident and maintenance tabs; a row opens its detail, its toolbar on top. */
@RunWith(RobolectricTestRunner::class)
class DisruptionsActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun tabsListTheBackendDisruptionsAndARowOpensItsDetail() {
        val activity = Robolectric.buildActivity(DisruptionsActivity::class.java,
            DisruptionsActivity.getStartIntent(app.application)).setup().get()
        val pages = activity.findViewById<ViewPager>(R.id.viewPager)
        // Finds the page by child index, so both pages must be attached as the pager's children.
        fun rows(page: Int) = pages.getChildAt(page).findViewById<RecyclerView>(R.id.disruptions)
        // The second page's adapter may be absent or empty until the data arrives. settle then
        // finishes the remaining work before the counts are read.
        settleUntil { (rows(1).adapter?.itemCount ?: 0) > 0 }
        settle()
        assertEquals(2, rows(0).adapter!!.itemCount)
        assertEquals(1, rows(1).adapter!!.itemCount)
        val texts = visibleTexts(activity).joinToString("\n")
        // On failure, the message lambda prints every visible text.
        listOf("Antwerpen-Centraal - Brussel-Zuid", "Amsterdam Centraal - Schiphol Airport").forEach { assert(it in texts) { texts } }

        rows(1).getChildAt(0).performClick()
        // The row's click must leave an intent whose component names the detail activity.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DisruptionItemActivity::class.java.name, detail.component!!.className)
        // Building from the captured intent gives the detail the extras of the clicked row.
        val item = Robolectric.buildActivity(DisruptionItemActivity::class.java, detail).setup().get()
        val shown = visibleTexts(item).joinToString("\n")
        assert("Amsterdam Centraal - Schiphol Airport" in shown && "Saturday and Sunday" in shown) { shown }
        assertToolbarOnTop(item, item.getString(nl.calvino.components.R.string.disruption_maintenance))
    }
}
