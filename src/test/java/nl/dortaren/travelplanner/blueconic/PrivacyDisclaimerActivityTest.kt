/*
 * Drives the privacy disclaimer screen under Robolectric and checks what it writes to
 * PrivacyPreferences. Saving without opting in marks the disclaimer confirmed but not accepted,
 * and finishes the activity. Tapping the cookies setting row before saving makes the save record
 * acceptance. Each test builds the activity from its start intent and lets pending work settle. It
 * then finds Compose text by walking the view tree to every Compose root and through that root's
 * unmerged semantics nodes.
 */
package nl.dortaren.travelplanner.blueconic

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import nl.calvino.components.R
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The privacy disclaimer stores the choice, marks itself confirmed and closes. */
@RunWith(RobolectricTestRunner::class)
class PrivacyDisclaimerActivityTest {
    @get:Rule val app = AppTestRule()

    /**
     * setup() creates, starts and resumes the activity; settle() then lets the composition and
     * posted work finish, so the texts are on screen before any lookup.
     */
    private fun open() = Robolectric.buildActivity(PrivacyDisclaimerActivity::class.java,
        PrivacyDisclaimerActivity.getStartIntent(app.application)).setup().get().also { settle() }

    /** The (unmerged) semantics node that shows [text]. */
    private fun textNode(activity: Activity, text: String): SemanticsNode {
        // Depth-first walk of the view hierarchy, the view itself first, so Compose roots nested
        // inside layouts are reached too.
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
        fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }
        // Unmerged nodes keep each Text node separate, so its bounds are the text's own and not
        // those of a merged row; first() throws if no node shows exactly [text].
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    @Test
    fun savingWithoutOptInDeclinesAndConfirms() {
        val activity = open()
        // the read-more row spans the screen, its text keeps the 16 dp side margin
        val readMore = textNode(activity, activity.getString(R.string.privacy_disclaimer_readMore))
        // The text's left edge minus its parent's left edge, in pixels, must equal 16 dp times the
        // density, within one pixel; at density 2 that is 32 px.
        assertEquals(16 * activity.resources.displayMetrics.density, readMore.boundsInWindow.left - readMore.parent!!.boundsInWindow.left, 1f)
        assertFalse(PrivacyPreferences.isDisclaimerConfirmed())
        clickOn(activity, activity.getString(R.string.privacy_submitButton))
        assertTrue(PrivacyPreferences.isDisclaimerConfirmed())
        // Nothing was opted in, so the save records a decline while still marking the disclaimer
        // as seen.
        assertFalse(PrivacyPreferences.isPrivacyDisclaimerAccepted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun optingInBeforeSavingAccepts() {
        val activity = open()
        // This tap on the row titled with the cookies setting's string is the only step the first
        // test lacks, so acceptance follows from it.
        clickOn(activity, activity.getString(nl.dortaren.travelplanner.settings.SettingItem.COOKIES.title))
        clickOn(activity, activity.getString(R.string.privacy_submitButton))
        assertTrue(PrivacyPreferences.isPrivacyDisclaimerAccepted())
    }
}
