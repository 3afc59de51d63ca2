/*
 * Sends a calamity push to FcmListenerService while a HelpdeskActivity is resumed, then checks
 * that a dialog appeared and that no system notification was posted. It walks the dialog's view
 * tree down to its Compose roots and flattens their semantics trees. It then finds the node that
 * both shows the localized "more info" string and has a click action, and invokes that action. The
 * activity the screen starts next is handed to assertCalamityDetail.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.messaging.RemoteMessage
import nl.calvino.mobile.android.helpdesk.HelpdeskActivity
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A calamity push while the app is in the foreground shows a banner on the open screen instead of a notification;
 * its "more info" opens the detail. In a class of its own: the process lifecycle follows only the JVM's first application.
 */
@RunWith(RobolectricTestRunner::class)
class ForegroundCalamityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun calamityInTheForegroundShowsTheBannerWhoseMoreInfoOpensTheDetail() {
        // The calamity feature is switched on through its default value before the push arrives.
        Feature.CALAMITY_MESSAGE.defaultValue = true
        val screen = Robolectric.buildActivity(HelpdeskActivity::class.java, HelpdeskActivity.getStartIntent(app.application, null)).setup().get()
        // Robolectric builds and creates the service, which then gets a data-only message whose
        // "message" entry is CALAMITY_PUSH.
        Robolectric.setupService(FcmListenerService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("message" to CALAMITY_PUSH)).build())
        // The banner does not appear synchronously, so the test waits until some dialog exists.
        settleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(shadowOf(app.application.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        val more = screen.getString(R.string.notification_more_info)
        // nodes yields a semantics node followed by all its descendants, depth first.
        fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }
        // roots yields every View in the tree that is a Compose root, wherever it sits among
        // ordinary view groups.
        fun roots(v: View): Sequence<RootForTest> = (if (v is RootForTest) sequenceOf(v) else emptySequence()) +
            (if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { roots(v.getChildAt(it)) } else emptySequence())
        // first throws when no node has both the text and a click action, which fails the test.
        roots(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { more in it.text } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // nextStartedActivity returns the intent the click started, or null if nothing was
        // started.
        assertCalamityDetail(shadowOf(screen).nextStartedActivity)
    }
}
