/*
 * Robolectric test of the onboarding flow. It builds the onboarding activity and reads the first
 * pager page's title. It then clicks the next button and checks the pager index. Once past index
 * 3, it checks the started planner activity and that onboarding is finishing.
 */
package nl.dortaren.travelplanner.onboarding

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding: the first page shows its texts, next steps through the pages, next on the last page opens the planner. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun nextStepsThroughThePagesThenOpensThePlanner() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Right after setup, child 0 of the pager is the first page's view, so its title must show
        // the page 1 string.
        val title = pager.getChildAt(0).findViewById<TextView>(R.id.title)
        assertEquals(activity.getString(R.string.onboarding_page_1_title), title.text.toString())

        val next = activity.findViewById<android.view.View>(R.id.next)
        // Three clicks from page 0 move the zero-based pager index to 3. The fourth click below
        // leaves onboarding instead of paging.
        repeat(3) { next.performClick() }
        assertEquals(3, pager.currentItem)
        next.performClick()
        assertEquals(
            "nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(activity.isFinishing)
    }
}
