/*
 * Serves two DisruptionsView pages built up front from one view model: incidents, then
 * maintenance. Each view is also its own page key, so instantiateItem adds it to the container and
 * destroyItem removes it.
 */
package nl.calvino.mobile.android.disruption

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Two pages in the order of DisruptionsTabView's tabs: incidents at 0, maintenance at 1.
 */
class DisruptionViewPagerAdapter(
    context: Context,
    viewModel: DisruptionsViewModel,
) : PagerAdapter() {

    /**
     * Created once with the adapter and reused every time the pager asks for a position.
     */
    private val pages = listOf(
        DisruptionsView(context, viewModel, viewModel.incidentData),
        DisruptionsView(context, viewModel, viewModel.maintenanceData),
    )

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        pages[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
