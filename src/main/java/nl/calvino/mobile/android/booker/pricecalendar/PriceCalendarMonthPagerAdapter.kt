/*
 * Builds one month tab view per month entry up front and serves those views to a ViewPager,
 * keeping a single tab highlighted. Entries with a price get the large layout, the price text and
 * a colored indication line, while entries without a price get the small layout. Tapping a tab
 * reports its index and month text to the view model, and select moves the highlight.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.networking.offers.utils.PriceCalendarMonthInformation

class PriceCalendarMonthPagerAdapter(
    context: Context,
    priceCalendarMonthIndicators: List<PriceCalendarMonthInformation>,
    viewModel: PriceCalendarViewModel
) : PagerAdapter() {
    private val priceCalendarMonthViews: MutableList<PriceCalendarMonthView> = ArrayList()

    val numberOfViews: Int
        get() = priceCalendarMonthViews.size

    override fun getCount(): Int {
        return priceCalendarMonthViews.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        container.removeView(item as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cellView = priceCalendarMonthViews[position]
        container.addView(cellView)
        return cellView
    }

    /**
     * Must stay below the list declaration, because Kotlin runs property initializers and init
     * blocks in textual order.
     */
    init {
        var pos = 0
        for (priceCalendarMonthIndicator in priceCalendarMonthIndicators) {
            val cellView = PriceCalendarMonthView(context)
            cellView.setDate(priceCalendarMonthIndicator.date)
            val priceString = priceCalendarMonthIndicator.price
            if (priceString != null) {
                cellView.updateToBig()
                cellView.setPrice(priceString)
                // An empty price string still uses the large layout but hides the indication line.
                val hasCheapest = priceString.isNotEmpty()
                cellView.setIndication(
                    ColorUtil.getColorFromIndication(
                        context,
                        priceCalendarMonthIndicator.indication
                    ),
                    hasCheapest
                )
            } else {
                cellView.updateToSmall()
            }

            priceCalendarMonthViews.add(cellView)

            // Copied because a lambda captures the var pos itself, so without the copy every
            // listener would see the final count.
            val finalPos = pos
            cellView.setOnClickListener {
                viewModel.onMonthChanged(finalPos, getMonth(finalPos))
            }

            pos++
        }

        select(0)
    }

    /**
     * Clears every tab and then highlights one. The position must be a valid index when the list
     * is non-empty; an empty list skips the highlight.
     */
    fun select(position: Int) {
        for (cellView in priceCalendarMonthViews) {
            cellView.select(false)
        }
        if (priceCalendarMonthViews.size > 0) {
            priceCalendarMonthViews[position].select(true)
        }
    }

    fun getMonth(position: Int): String {
        return priceCalendarMonthViews[position].getMonthText()
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
}
