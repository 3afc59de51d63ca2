/*
 * Checks Home's notification-permission flow. Home must request POST_NOTIFICATIONS on start; the
 * test then marks that a rationale should be shown and hands Home a denial, which must open a
 * dialog. In that dialog each of the two button labels must fit on one line inside its button, and
 * the buttons must not overlap and must lie inside the dialog. Clicking allow must make Home
 * request the permission again.
 */
package nl.calvino.mobile.android.home

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import nl.calvino.components.R
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.settle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Home asks for the notification permission; after a refusal it explains why, and "allow" asks again. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @get:Rule val app = AppTestRule()

    /** Home needs paced frames (see HomeActivityTest). */
    @Before fun pacedFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // phone size
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // labels measured in real fonts
    fun refusalShowsTheReasonAndAllowAsksAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        val asked = shadowOf(home).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions)

        // Set before the denial is delivered, so the denial comes with the rationale flag already
        // true.
        shadowOf(home.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // Replays the recorded request's code and permissions, so the result answers Home's own
        // request.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        // The walks are lazy sequences, so each search below stops at its first match.
        fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }
        fun roots(v: View): Sequence<RootForTest> = (if (v is RootForTest) sequenceOf(v) else emptySequence()) +
            (if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { roots(v.getChildAt(it)) } else emptySequence())
        val allow = home.getString(R.string.permission_dialog_push_positive_button)
        // each button's label shows whole on one line, inside its button, the buttons apart and inside the dialog
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Maps each label to its button's bounds for the overlap check after the loop.
        val buttons = listOf(allow, home.getString(R.string.permission_dialog_push_negative_button)).map { label ->
            val text = roots(dialog).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            val layout = mutableListOf<TextLayoutResult>().also { text.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            assertTrue("$label: ${layout.lineCount} lines", layout.lineCount == 1 && layout.getLineRight(0) <= layout.size.width)
            // Climbs from the text node to the nearest ancestor with a click action; its window
            // bounds count as the button.
            val button = generateSequence(text) { it.parent }.first { SemanticsActions.OnClick in it.config }.boundsInWindow
            // Intersecting with the button leaves the text bounds unchanged only when the text
            // lies wholly inside it.
            assertEquals(label, text.boundsInWindow, text.boundsInWindow.intersect(button))
            // The bounds are in window coordinates and are compared with the dialog decor view's
            // size.
            assertTrue("$label at $button", button.left >= 0 && button.top >= 0 && button.right <= dialog.width && button.bottom <= dialog.height)
            button
        }
        assertFalse("${buttons[0]} over ${buttons[1]}", buttons[0].overlaps(buttons[1]))
        // Uses the merged tree, unlike above, so one node carries both the allow text and the
        // click action.
        roots(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { allow in it.text } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val askedAgain = shadowOf(home).lastRequestedPermission
        // A different request object shows a second request was made, not the first one read
        // again.
        assertNotSame(asked, askedAgain)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), askedAgain.requestedPermissions)
    }
}
