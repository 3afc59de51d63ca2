/*
 * Shows a swipeable set of tickets at full screen brightness, opened on the ticket passed in the
 * intent. onCreate builds the indicator and the pager from the same row list, then keeps the dot,
 * passenger name and description in step with the selected page.
 */
package nl.dortaren.travelplanner.mytrips.tickets

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.databinding.ActivityTicketsBinding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketCollectionData
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketDescriptionUtil
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketRowData
import nl.dortaren.travelplanner.tracker.TrackerUtil

class TicketsActivity : AbstractActivity() {
    private lateinit var binding: ActivityTicketsBinding
    private lateinit var bookingDetailTicketCollectionData: BookingDetailTicketCollectionData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBrightness()
        val showSeats = intent.getBooleanExtra(SHOW_SEATS, false)
        // The plain cast throws if the barcode extra is absent or of another type, so callers must
        // supply it.
        val barcode = intent.extras?.getSerializable("barcode") as BookingDetailTicketRowData
        // Without a barcodes extra, the pager holds just the one ticket, so indicator, adapter and
        // index all work on a list of size one.
        bookingDetailTicketCollectionData =
            intent.extras?.getSerializable("barcodes") as? BookingDetailTicketCollectionData ?: BookingDetailTicketCollectionData(listOf(barcode))
        val index = getTicketIndex(barcode)
        binding.pageIndicator.setItems(TicketViewPagerIndicatorColorFactor().create(bookingDetailTicketCollectionData.ticketRows.size))
        binding.pageIndicator.setIndex(index)
        binding.viewPager.adapter = TicketViewPagerAdapter(this, bookingDetailTicketCollectionData.ticketRows, showSeats)
        binding.viewPager.currentItem = index

        // This listener is added after currentItem is set, so it reacts only to later page
        // changes, which is why the first ticket's information is shown by hand below.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setIndex(position)
                showTicketInformation(bookingDetailTicketCollectionData.ticketRows[position])
            }
        })

        showTicketInformation(barcode)

        binding.close.setOnClickListener(OnCloseClickListener(this))
    }

    /**
     * Matches on the barcode value, not object equality, and takes the first hit: for rows with
     * barcodes A, B, C and an extra whose barcode is B, the result is 1.
     */
    private fun getTicketIndex(barcode: BookingDetailTicketRowData): Int {
        return try {
            val highlightTicket = bookingDetailTicketCollectionData.ticketRows.firstOrNull { it.barcode == barcode.barcode }
            return bookingDetailTicketCollectionData.ticketRows.indexOf(highlightTicket)
        } catch (_: Exception) {
            0
        }
    }

    /**
     * The description is shown only when one can be generated; otherwise it is set to GONE so it
     * takes no space.
     */
    private fun showTicketInformation(data: BookingDetailTicketRowData) {
        binding.passenger.text = data.passengerName

        BookingDetailTicketDescriptionUtil.generateDescription(ticket = data)?.apply {
            binding.description.text = this
            binding.description.visibility = View.VISIBLE
        } ?: run {
            binding.description.visibility = View.GONE
        }
    }

    private fun setBrightness() {
        val params = window.attributes
        // A value of 1f asks for full brightness for this window.
        params.screenBrightness = 1f
        window.attributes = params
    }

    override fun onResume() {
        super.onResume()
        // Counted on every resume, so returning to the screen logs it again.
        TrackerUtil.countScreenName(this, "Ticket")
    }

    companion object {
        private const val SHOW_SEATS = "show_seats"
    }
}
