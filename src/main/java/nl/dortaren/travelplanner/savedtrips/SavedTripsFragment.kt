/*
 * Shows saved trips in a RecyclerView, with a Compose empty state and a Compose loader held in the
 * same view binding. On view creation it builds the layout, subscribes to the view model's
 * LiveData, then requests a load; emitted trips fill the adapter and switch between list and empty
 * state. The fragment passes itself to its adapter, and its onRefreshSavedTrips callback calls
 * updateTrips, whereas onRefreshTrips calls loadSavedTrips.
 */
package nl.dortaren.travelplanner.savedtrips

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import nl.ns.nessie.components.loader.NesLoader
import nl.dortaren.travelplanner.compose.setNsiContent
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity
import nl.dortaren.travelplanner.databinding.FragmentSavedtripsBinding
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListEmptyStateView
import nl.dortaren.travelplanner.mytrips.bookinglist.views.BookingListEmptyType
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.ui_framework.common.NsiTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavedTripsFragment : Fragment(), OnRefreshSavedTripsListener {

    private val viewModel by viewModel<SavedTripsViewModel>()
    /**
     * Created once per fragment instance, so it outlives each view; setupLayout attaches it to
     * every newly created RecyclerView.
     */
    private val savedTripsAdapter = SavedTripsAdapter(this)

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a null check, so
     * calls made while no view exists do nothing.
     */
    private var _binding: FragmentSavedtripsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSavedtripsBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TrackerUtil.countScreenName(requireActivity(), screenName = "SavedTrips")

        setupLayout()
        setupObservers()

        // Runs on every view creation, so a view rebuilt after returning from the back stack loads
        // the trips again.
        viewModel.loadSavedTrips()
    }

    private fun setupLayout() {
        _binding?.run {
            // List
            savedTrips.setHasFixedSize(false)
            savedTrips.layoutManager = LinearLayoutManager(context)
            savedTrips.adapter = savedTripsAdapter

            // Empty State
            emptyState.setNsiContent {
                BookingListEmptyStateView(
                    modifier = Modifier.background(color = NsiTheme.colors.bgMobile),
                    type = BookingListEmptyType.SAVED_ITEMS,
                    onImportTicket = { onImportTicket() }
                )
            }

            // Loader
            loader.setNsiContent {
                NesLoader()
            }
        }
    }

    private fun setupObservers() {
        with(viewModel) {
            // Bound to viewLifecycleOwner, so these observers are removed with the view and added
            // again on the next onViewCreated.
            savedTrips.observe(viewLifecycleOwner) { trips ->
                savedTripsAdapter.update(trips)
                updateEmptyStateVisibility(trips.isNotEmpty())
            }

            isLoading.observe(viewLifecycleOwner) { isLoading ->
                _binding?.loader?.visibility = when (isLoading) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        }
    }

    /**
     * Keeps the list and the empty state opposite each other. For example, zero trips gives
     * hasTrips false, which hides the list and shows the empty state.
     */
    private fun updateEmptyStateVisibility(hasTrips: Boolean) {
        _binding?.let { binding ->
            binding.savedTrips.visibility = when (hasTrips) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            binding.emptyState.visibility = when (hasTrips) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    fun onRefreshTrips() {
        viewModel.loadSavedTrips()
    }

    private fun onImportTicket() {
        // The empty state's import action opens PlanATripActivity.
        startActivity(Intent(context, PlanATripActivity::class.java))
    }

    override fun onRefreshSavedTrips() {
        viewModel.updateTrips()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment itself
        // stays alive.
        _binding = null
    }
}
