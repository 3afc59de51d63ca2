package nl.dortaren.travelplanner.planatrip.tripdetails

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice

/**
 * One page per trip of the travel advice, each a [ConnectionView] that refreshes through
 * [onRefreshListener].
 */
class ConnectionViewPagerAdapter(
    private val context: Context,
    private val travelAdvice: TravelAdvice,
    private val onRefreshListener: SwipeRefreshLayout.OnRefreshListener,
) : PagerAdapter() {

    private val views = SparseArray<ConnectionView>()

    /**
     * The page of the trip at [position], or null while that page is not instantiated.
     */
    fun getView(position: Int): ConnectionView? = views.get(position)

    override fun getCount(): Int = travelAdvice.trips.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ConnectionView(context)
        view.setOnRefreshListener(onRefreshListener)
        view.update(travelAdvice.trips[position])
        container.addView(view)
        views.put(position, view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        views.remove(position)
    }
}
