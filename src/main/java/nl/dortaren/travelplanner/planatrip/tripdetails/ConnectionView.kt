/*
 * Hosts a swipe-to-refresh trip detail layout and pushes a trip into its legs and warning views on
 * each update call. Callers wire the refresh listener, call update with fresh data, then
 * stopRefreshing to end the spinner.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.databinding.ViewTripdetailsConnectionViewBinding
import nl.dortaren.travelplanner.domain.travelplanner.Trip

class ConnectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Assigned in init, so it is non-null for every later call and the ?. chains below always run.
     */
    private var binding: ViewTripdetailsConnectionViewBinding? = null
    /**
     * Read only inside update, so a change takes effect on the next update call, not immediately.
     */
    private var bottomPadding = false

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = ViewTripdetailsConnectionViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setOnRefreshListener(onRefreshListener: SwipeRefreshLayout.OnRefreshListener?) {
        binding?.swipeRefreshLayout?.setOnRefreshListener(onRefreshListener)
    }

    fun update(trip: Trip?) {
        binding?.apply {
            // The travel request is read from preferences on every update, so option changes made
            // since the last update are shown.
            reisDelenLayout.update(trip, TravelAdvicePreferences.getTravelRequest())
            warningView.update(trip)
            additionalPadding.visibility = if (bottomPadding) VISIBLE else GONE
        }
    }

    fun stopRefreshing() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    fun setAdditionalBottomPadding(enabled: Boolean) {
        bottomPadding = enabled
    }
}
