/*
 * Hosts the ShowInAppReview composable in a plain ComponentActivity and drives it through a
 * thumbs-down and then the contact button. It checks the rating passed to the close callback and
 * the page started afterwards. The sheet's visibility lives in a MutableStateFlow that the
 * callback clears, so closing removes the sheet. Compose nodes are reached by walking the view
 * tree to each Compose root and then through its merged semantics tree.
 */
package nl.dortaren.travelplanner.bookerPlannerBase

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import nl.calvino.components.R
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.configuration.CmsConfiguration
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.settle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In the in-app review sheet, thumbs down then "contact" closes it as rated and opens the help page. */
@RunWith(RobolectricTestRunner::class)
class ShowInAppReviewTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun badRatingThenContactOpensTheHelpPage() {
        // Reads the rule's application first, so it exists before the activity is built.
        app.application
        val visible = MutableStateFlow(true)
        var rated: Boolean? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As Home does: the sheet shows while the flag is set; closing reports the rating and clears the flag.
        activity.setNsiContent { ShowInAppReview(visible, { rated = it; visible.value = false }) }
        // Settles five times so work scheduled during one pass also gets to run before the buttons
        // are looked for.
        repeat(5) { settle() }

        fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }
        fun roots(v: View): Sequence<RootForTest> = (if (v is RootForTest) sequenceOf(v) else emptySequence()) +
            (if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { roots(v.getChildAt(it)) } else emptySequence())
        val dislike = activity.getString(R.string.app_feedback_dislike_button)
        // The dislike button is matched by content description, not text, and must carry a click
        // action; that action is invoked directly.
        roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { dislike in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        clickOn(activity, activity.getString(R.string.app_feedback_dislike_contact_button))
        repeat(5) { settle() }

        // The callback received true: closing after a thumbs-down still counts as rated.
        assertEquals(true, rated)
        // The started intent's data must be the help-and-feedback address from a CmsConfiguration
        // built on the same preferences.
        assertEquals(CmsConfiguration(Preferences(app.application)).helpAndFeedback, shadowOf(activity).nextStartedActivity.dataString)
    }
}
