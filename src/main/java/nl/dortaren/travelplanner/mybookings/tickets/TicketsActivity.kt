/*
 * Shows a booking's tickets one per page at full screen brightness. onCreate reads the chosen
 * ticket and an optional whole collection from the intent extras, then finds the chosen ticket's
 * position. It points the pager and page indicator at that position. Page changes keep the
 * indicator, passenger name and description in step with the visible ticket. NFC reader mode is on
 * only between onResume and onPause.
 */
package nl.dortaren.travelplanner.mybookings.tickets

import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.PageIndicatorView
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.TicketDescriptionUtil
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketCollectionData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketRowData
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.dortaren.travelplanner.util.Versions

class TicketsActivity : AbstractActivity() {
    private var nfcAdapter: NfcAdapter? = null
    private var pageIndicatorView: PageIndicatorView? = null
    /**
     * Assigned in onCreate before the pager or its listener can read it.
     */
    lateinit var ticketCollectionData: TicketCollectionData
    val SHOW_SEATS = "show_seats"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tickets)
        setBrightness()

        if (Versions.isKitkatOrNewer()) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        }

        val showSeats = intent.getBooleanExtra(SHOW_SEATS, false)
        // The "barcode" extra is required; if it is missing, the cast to a non-null type throws.
        val currentBarcode = intent.extras?.getSerializable("barcode") as TicketRowData
        if (intent.extras?.getSerializable("barcodes") != null) {
            ticketCollectionData = intent.extras!!.getSerializable("barcodes") as TicketCollectionData
        } else {
            // Without a collection, the pager shows just the chosen ticket, at index 0.
            ticketCollectionData = TicketCollectionData(listOf(currentBarcode))
        }

        val index = getTicketIndex(currentBarcode)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        pageIndicatorView = findViewById(R.id.pageIndicator)

        pageIndicatorView!!.setItems(TicketViewPagerIndicatorColorFactor().create(ticketCollectionData.ticketRows.size))
        pageIndicatorView!!.setIndex(index)

        viewPager.adapter = TicketViewPagerAdapter(this, ticketCollectionData.ticketRows, showSeats)
        // The listener is added after the current item is set, so the starting page gets no
        // onPageSelected call. That is why showTicketInformation is called directly below.
        viewPager.currentItem = index
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageIndicatorView?.setIndex(position)
                showTicketInformation(ticketCollectionData.ticketRows[position])
            }
        })

        showTicketInformation(currentBarcode)

        saq.id(R.id.close).clicked(OnCloseClickListener(this))
    }

    /**
     * Matches rows by barcode value. For example, with rows A, B, C and chosen B, the result is 1.
     * When no row matches, indexOf(null) gives -1.
     */
    private fun getTicketIndex(barcode: TicketRowData): Int {
        var index = 0
        try {
            index = ticketCollectionData.ticketRows.indexOf(ticketCollectionData.ticketRows.firstOrNull { it.barcode == barcode.barcode })
        } catch (ignore: Exception) {
            // Ignore index exception
        }
        return index
    }

    private fun showTicketInformation(ticketRowData: TicketRowData) {
        saq.id(R.id.passenger).text(ticketRowData.passengerName)

        // A null description hides the description view; otherwise it is set and made visible.
        TicketDescriptionUtil.generateDescription(ticketRowData)?.let { description ->
            saq.id(R.id.description).text(description).visible()
        } ?: saq.id(R.id.description).gone()
    }

    private fun setBrightness() {
        val layoutParams = window.attributes
        // 1.0f is full brightness, and it applies only to this activity's window.
        layoutParams.screenBrightness = 1.0f
        window.attributes = layoutParams
    }

    override fun onResume() {
        super.onResume()

        TrackerUtil.countScreenName(this, "Ticket")

        if (Versions.isKitkatOrNewer()) {
            // While this activity is in the foreground, reader mode sends NFC-A tags to this empty
            // callback without an NDEF check. This keeps them from being handled elsewhere.
            nfcAdapter?.enableReaderMode(this,
                {
                    /*Do nothing*/
                },
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null)
        }
    }

    override fun onPause() {
        super.onPause()

        if (Versions.isKitkatOrNewer()) {
            // Pairs with enableReaderMode in onResume, so reader mode is never left on after the
            // activity leaves the foreground.
            nfcAdapter?.disableReaderMode(this)
        }
    }
}
