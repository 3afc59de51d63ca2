/*
 * Shows one trip from a stored travel advice: a pager over the advice's trips, a page indicator, a
 * journey summary and a favorite button in the options menu. onCreate reads the advice, current
 * trip and trip index from TravelAdvicePreferences. It then collects the view model's refresh flow
 * while the activity is started, and seeds the model with the current trip. onResume either asks
 * the model for a fresh copy, when the reload extra is set, or rebuilds the pager from the stored
 * advice. Swiping updates the position and current trip, saves the trip and rebuilds the menu, so
 * the favorite icon follows the visible page.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.databinding.ActivityTripdetailsBinding
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice
import nl.dortaren.travelplanner.services.TripService
import nl.dortaren.travelplanner.tracker.TrackerUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class TripDetailsActivity : AbstractActivity(), SwipeRefreshLayout.OnRefreshListener {

    private var binding: ActivityTripdetailsBinding? = null
    private val tripDetailsActivityModel by viewModel<TripDetailsActivityModel>()

    /**
     * Replaced with a new adapter on every updateTripView call, and passed to each
     * TripRefreshListener.
     */
    var adapter: ConnectionViewPagerAdapter? = null

    var travelAdvice: TravelAdvice? = null
    /**
     * Index of the visible page. It starts from the stored trip index, the page listener changes
     * it, and setupViewPager uses it to restore the page.
     */
    var position: Int = 0
    private var currentTrip: Trip? = null
    private var favoriteMenuToggle: FavoriteMenuToggle? = null
    /**
     * setupViewPager runs on every updateTripView call. Without this flag, each resume would add
     * another listener and onPageSelected would fire several times per swipe.
     */
    private var pageChangeListenerAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripdetailsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initToolbar(nl.calvino.components.R.string.tripdetails_title)

        travelAdvice = TravelAdvicePreferences.getTravelAdvice()
        currentTrip = TravelAdvicePreferences.getCurrentTrip()
        binding
            ?.pageIndicatorView
            ?.setItems(ConnectionViewPagerIndicatorColorFactory.create(travelAdvice?.trips))
        binding
            ?.pageIndicatorView
            ?.setIndex(TravelAdvicePreferences.getTripIndex())

        favoriteMenuToggle = FavoriteMenuToggle(this, TripService())

        position = TravelAdvicePreferences.getTripIndex()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted trip goes to a new TripRefreshListener built with the position and
                // adapter current at that moment. Collection stops below STARTED and restarts on
                // the next start.
                tripDetailsActivityModel.tripRefreshFlow.collect {
                    TripRefreshListener(this@TripDetailsActivity.position, adapter, travelAdvice, this@TripDetailsActivity).onRequestSuccess(it)
                }
            }
        }

        // With no stored current trip the model is never seeded, so the refresh flow has nothing
        // to emit.
        currentTrip?.let { tripDetailsActivityModel.setTripParams(it) }
    }

    override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, "TripDetails")
        // refresh removes this extra, so later resumes only redraw the stored advice and do not
        // fetch again.
        if (intent.getBooleanExtra(INTENT_RELOAD, false)) {
            refresh(currentTrip)
        } else {
            updateTripView(currentTrip)
        }
    }

    private fun refresh(trip: Trip?) {
        trip?.let { tripDetailsActivityModel.refreshTrip(it) }
        with(intent) {
            removeExtra(INTENT_RELOAD)
        }
    }

    fun updateTripView(trip: Trip?) {
        trip?.let { binding?.journeySummaryView?.update(it) }
        // travelAdvice!! throws if the preferences held no advice.
        val connectionViewPagerAdapter = ConnectionViewPagerAdapter(this, travelAdvice!!, this)
        binding?.viewPager?.let { setupViewPager(it, connectionViewPagerAdapter) }
        adapter = connectionViewPagerAdapter
        binding?.offlineView?.update(travelAdvice)
    }

    private fun setupViewPager(viewPager: ViewPager, connectionViewPagerAdapter: ConnectionViewPagerAdapter) {
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = connectionViewPagerAdapter
        // A new adapter starts at page 0, so the saved position is set again. For example, after
        // swiping to page 2 and resuming, the pager reopens on page 2.
        viewPager.currentItem = position
        if (!pageChangeListenerAdded) {
            setOnPageChangeListener(viewPager)
            pageChangeListenerAdded = true
        }
    }

    private fun setOnPageChangeListener(viewPager: ViewPager) = viewPager
        .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val binding = binding ?: return
                binding.pageIndicatorView.setIndex(position)
                this@TripDetailsActivity.position = position
                // Looks up the trip for the selected page and saves it as the current trip, which
                // onCreateOptionsMenu reads back.
                currentTrip = travelAdvice?.trips?.get(position)
                TravelAdvicePreferences.setTrip(currentTrip)
                currentTrip?.let { binding.journeySummaryView.update(it) }
                // This makes onCreateOptionsMenu run again and recompute the favorite icon for the
                // trip saved just above.
                invalidateOptionsMenu()
            }
        })

    override fun onRefresh() {
        refresh(currentTrip)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.optionsmenu_tripdetails, menu)
        // The icon is filled only when a current trip exists and the repository already contains
        // it; otherwise the outline icon is used.
        val iconResource = with(TravelAdvicePreferences.getCurrentTrip()) {
            if (this != null && TripsRepository.getInstance().exists(this)) {
                R.drawable.icon_action_favorit_filled
            } else {
                R.drawable.icon_action_favorit
            }
        }
        menu.findItem(R.id.favorite).setIcon(iconResource)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.favorite) {
            // Any icon change appears only once the options menu is rebuilt.
            favoriteMenuToggle?.toggle()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Key of the boolean extra that makes onResume fetch the trip instead of only redrawing
         * it.
         */
        const val INTENT_RELOAD = "intent:reload"
    }
}
