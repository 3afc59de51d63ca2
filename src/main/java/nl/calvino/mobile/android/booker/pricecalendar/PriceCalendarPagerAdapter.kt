/*
 * Wraps one calendar page per month entry for a ViewPager, creating every page in init and passing
 * each page the shared day-click callback. Pages are handed out by position and removed on
 * destroy, and each page view is its own key object.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation
import nl.calvino.networking.offers.utils.PriceCalendarMonthInformation

class PriceCalendarPagerAdapter(
    context: Context,
    priceCalendarMonthInformationList: List<PriceCalendarMonthInformation>,
    onPriceCalendarCellClick: (PriceCalendarDayInformation) -> Unit
) : PagerAdapter() {
    private val priceCalendarCalendarViews: MutableList<PriceCalendarCalendarView> = ArrayList()

    init {
        priceCalendarMonthInformationList.forEach { calendarMonthInformation ->
            priceCalendarCalendarViews.add(
                PriceCalendarCalendarView(
                    calendarMonthInformation,
                    context,
                    onPriceCalendarCellClick
                )
            )
        }
    }

    override fun getCount(): Int {
        return priceCalendarCalendarViews.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        super.destroyItem(container, position, view)
        container.removeView(view as View)
    }

    /**
     * The page is reused rather than rebuilt, so it must be removed from its previous parent
     * before it is added again.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cellView = priceCalendarCalendarViews[position]
        container.addView(cellView)
        return cellView
    }

    /**
     * The deprecated View-typed overload also removes the page, casting the container to
     * ViewPager.
     */
    override fun destroyItem(container: View, position: Int, view: Any) {
        (container as ViewPager).removeView(view as View)
    }
}
