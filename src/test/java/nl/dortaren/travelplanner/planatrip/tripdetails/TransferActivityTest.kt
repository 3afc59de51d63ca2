/*
 * Robolectric test that starts the transfer screen twice. The first start puts a text and an image
 * address from the test backend in the extras; the text must be visible and the activity must stay
 * open. The second start has no extras, and the activity must be finishing right after setup.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.content.Intent
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.planatrip.tripdetails.transfer.TransferActivity
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The transfer screen shows the transfer text (and loads its image); without one it closes. */
@RunWith(RobolectricTestRunner::class)
class TransferActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun showsTransferTextOrCloses() {
        val intent = Intent(app.application, TransferActivity::class.java)
            .putExtra(TransferActivity.TRANSFER_INFO_TEXT, "Cross to platform 5 by the east stairs")
            .putExtra(TransferActivity.TRANSFER_INFO_URL, "${app.backend.baseUrl()}transfer.png")
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        assertTrue(visibleTexts(activity).any { it.endsWith(": Cross to platform 5 by the east stairs") })
        assertTrue(!activity.isFinishing)
        // A bare intent carries neither extra, so setup alone must lead the activity to finish.
        val empty = Robolectric.buildActivity(TransferActivity::class.java, Intent(app.application, TransferActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
    }
}
