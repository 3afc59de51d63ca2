/*
 * Shows one list of disruptions with pull-to-refresh: each value emitted by the given data
 * replaces the list's adapter, the view model's loading flag drives the refresh spinner, and a
 * swipe asks the view model to fetch again.
 */
package nl.calvino.mobile.android.disruption

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nl.calvino.mobile.travelinformation.disruption.Disruption
import nl.calvino.mobile.data.ObservableData
import nl.dortaren.travelplanner.R

class DisruptionsView(
    context: Context,
    private val viewModel: DisruptionsViewModel,
    disruptionData: ObservableData<List<Disruption>>
) : FrameLayout(context) {

    private lateinit var recyclerView: RecyclerView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    init {
        // initLayout must run before the observers are registered, because both callbacks use the
        // views it assigns.
        initLayout(context)
        disruptionData.observe { update(it) }
        viewModel.loadingData.observe { swipeRefreshLayout.isRefreshing = it }
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_disruptions_disruptions, this)
        recyclerView = findViewById(R.id.disruptions)
        recyclerView.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener { viewModel.fetchDisruptions() }
    }

    private fun update(disruptions: List<Disruption>) {
        // A new adapter is built for every emission instead of updating the old one, so the whole
        // list is rebound each time.
        recyclerView.adapter = DisruptionsAdapter(disruptions, context)
    }
}
