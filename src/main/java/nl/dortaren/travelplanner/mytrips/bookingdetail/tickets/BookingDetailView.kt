/*
 * Shows a list of ticket data in a ViewPager whose pages come from a TicketsViewPagerAdapter, with
 * a TabLayout kept in step with that pager. Both constructors run initLayout, so the binding and
 * adapter exist before any public method is called. update, setRefreshListener and setRefreshState
 * only forward to that one adapter, and update may also set the header image.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tickets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import nl.dortaren.travelplanner.databinding.ViewMybookingsTicketsbookingBinding
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketData
import nl.calvino.utils.setImageByUrlString

class BookingDetailView : FrameLayout {

    private lateinit var binding: ViewMybookingsTicketsbookingBinding
    private lateinit var ticketsViewPagerAdapter: TicketsViewPagerAdapter

    constructor(context: Context, bookingDetailTicketDataList: ArrayList<BookingDetailTicketData>) : super(context) {
        initLayout(context, bookingDetailTicketDataList)
    }

    constructor(context: Context, attrs: AttributeSet, bookingDetailTicketDataList: ArrayList<BookingDetailTicketData>) : super(context, attrs) {
        initLayout(context, bookingDetailTicketDataList)
    }

    private fun initLayout(context: Context, bookingDetailTicketDataList: ArrayList<BookingDetailTicketData>){
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // FrameLayout rather than a separate view.
        binding = ViewMybookingsTicketsbookingBinding.inflate(LayoutInflater.from(context), this, true)

        // The adapter is built once here; later data reaches it only through update.
        ticketsViewPagerAdapter = TicketsViewPagerAdapter(context, bookingDetailTicketDataList)

        binding.viewPager.adapter = ticketsViewPagerAdapter

        // Keep the tabs and the pager in sync in both directions
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    fun update(bookingDetailTicketDataList: ArrayList<BookingDetailTicketData>, imageUrl: String?) {
        // A null imageUrl leaves the current image as it is, but the ticket list is still passed
        // on.
        imageUrl?.let { binding.image.setImageByUrlString(it) }
        ticketsViewPagerAdapter.update(bookingDetailTicketDataList)
    }

    fun setRefreshListener(function: () -> Unit) {
        ticketsViewPagerAdapter.setRefreshListener(function)
    }

    fun setRefreshState(refreshing: Boolean) {
        ticketsViewPagerAdapter.setRefreshState(refreshing)
    }
}
