/*
 * Reports each ViewPager page selection to the view model with the selected position and the month
 * the pager adapter gives for it; scroll callbacks do nothing.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import androidx.viewpager.widget.ViewPager

class MonthChangeListener(private val viewModel: PriceCalendarViewModel, private val monthAdapter: PriceCalendarMonthPagerAdapter) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        viewModel.onMonthChanged(position, monthAdapter.getMonth(position))
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
