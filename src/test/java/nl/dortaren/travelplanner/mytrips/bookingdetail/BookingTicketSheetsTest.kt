package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import nl.dortaren.travelplanner.clickOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class BookingTicketSheetsTest : BookingDetailScreenTest() {
    /**
     * The e-ticket sheet draws the booking's barcode image (the screen goes to full brightness only for a
     * decodable image), the seat map sheet opens on the traveller's ticket, the home-print sheet writes the
     * booking's PDF for the renderer.
     */
    @Test
    fun ticketSheetsShowBarcodeSeatMapAndHomePrint() {
        val activity = open(BookingDetailTabEnum.TIMETABLE)
        clickOn(activity, "Mytrips booking detail tickets")
        waitFor { "Traveller 2" in texts(activity) }
        click(activity, "Mytrips show ticket", 0)
        waitFor { layOut(activity); brightness(activity) == 1f }
        assertEquals(1f, brightness(activity))
        close(activity, "Traveller 1 - ")
        waitFor { layOut(activity); "Traveller 1 - " !in texts(activity) }
        assertTrue(texts(activity), "Traveller 1 - " !in texts(activity) && brightness(activity) != 1f)
        // The seat map sheet loads the coach's seat map picture from the server (decoded into coil's memory cache).
        click(activity, "Booking view seatmap", 0)
        val seatMaps = { coil.Coil.imageLoader(activity).memoryCache!!.keys.filter { "/mobile/api/v1/seatmap/" in it.key } }
        waitFor { layOut(activity); seatMaps().isNotEmpty() }
        assertTrue(texts(activity), "Traveller 1 - Mytrips ticket seatinfo 11 41" in texts(activity))
        assertTrue(seatMaps().toString(), seatMaps().single().key.endsWith("/11"))
        close(activity, "Traveller 1 - ")
        waitFor { layOut(activity); "Traveller 1 - " !in texts(activity) }
        click(activity, "Mytrips show ticket", 1)
        val pdf = File(activity.cacheDir, "ticket.pdf")
        waitFor { layOut(activity); pdf.exists() }
        assertTrue(texts(activity), "Traveller 2 - " in texts(activity) && pdf.readText().startsWith("%PDF"))
        // PdfRenderer cannot open a file under Robolectric (ParcelFileDescriptor needs Android's libcore), only there.
        assertTrue(errors.toString(), errors.all { e -> e.stackTrace.any { it.className == "android.graphics.pdf.PdfRenderer" } })
    }

    private fun brightness(activity: Activity) = activity.window.attributes.screenBrightness

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    private fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(300) { false }
    }

    /** Clicks the [nth] node showing [text], or its nearest clickable ancestor. */
    private fun click(activity: Activity, text: String, nth: Int) =
        click(nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }[nth])

    /** Clicks the close button next to the sheet title starting with [title]. */
    private fun close(activity: Activity, title: String) = click(nodes(activity)
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(title) } }.parent!!.children
        .first { n -> SemanticsProperties.ContentDescription in n.config })
}
