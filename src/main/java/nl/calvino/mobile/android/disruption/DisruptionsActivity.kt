/*
 * Hosts the disruption tabs: a ViewPager fed by DisruptionViewPagerAdapter, which shares this
 * activity's view model. The pager and the tab layout are linked in both directions. A loader and
 * an error view follow the view model's loading and error data. Observers are registered before
 * fetchDisruptions starts the load once per creation.
 */
package nl.calvino.mobile.android.disruption

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.AnimLoaderView
import nl.dortaren.travelplanner.tracker.TrackerUtil

class DisruptionsActivity : AbstractActivity() {

    private lateinit var animLoaderView: AnimLoaderView
    private lateinit var errorView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disruptions)
        initToolbar(nl.calvino.components.R.string.disruption_actualTravelInformation)

        val viewModel = DisruptionsViewModel.create(this)

        val disruptionsTabView = findViewById<DisruptionsTabView>(R.id.disruptionsTabView)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = DisruptionViewPagerAdapter(this, viewModel)

        // A swipe in the pager updates the selected tab.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(disruptionsTabView.tabLayout))

        // A tap on a tab switches the pager page, which completes the two-way link.
        disruptionsTabView.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // These lateinit fields must be assigned before the observers below, because their
        // callbacks use them.
        animLoaderView = findViewById(R.id.loader)
        errorView = findViewById(R.id.errorView)

        viewModel.loadingData.observe { isLoading ->
            if (isLoading) {
                animLoaderView.startLoader()
            } else {
                animLoaderView.stopLoader()
            }
        }

        viewModel.errorData.observe { error ->
            errorView.visibility = if (error.isEmpty()) View.INVISIBLE else View.VISIBLE
        }

        viewModel.fetchDisruptions()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        //disable animation for reloading the page
        overridePendingTransition(0, 0)
    }

    public override fun onResume() {
        super.onResume()
        TrackerUtil.countScreenName(this, "Disruptions")
    }

    companion object {
        /**
         * Used to open this screen from elsewhere in the app.
         */
        fun getStartIntent(context: Context): Intent {
            val startIntent = Intent(context, DisruptionsActivity::class.java)
            // If the activity is already in its task, it moves to the front instead of a second
            // copy being stacked on top.
            startIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return startIntent
        }
    }


    override fun finish() {
        super.finish()

        //disable animation for finishing the page
        overridePendingTransition(0, 0)
    }
}
