/*
 * Hosts the helpdesk screen as a single fragment. getStartIntent puts the optional dnrId in the
 * extras and brings an existing instance to the front instead of stacking a new one. onCreate
 * reads that extra and passes it, with all the extras, to HelpdeskFragment.newInstance.
 */
package nl.calvino.mobile.android.helpdesk

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R

class HelpdeskActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would put a duplicate in the container.
        if (savedInstanceState == null) {
            val extras: Bundle? = intent.extras
            val id: String? = intent.getStringExtra(DNR_ID)
            val currentFragment: Fragment = HelpdeskFragment.newInstance(id, extras)
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, currentFragment, FRAGMENT_TAG)
            }.commit()
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "fragment_tag"
        private const val DNR_ID = "dnrId"

        fun getStartIntent(context: Context, dnrId: String?): Intent {
            return Intent(context, HelpdeskActivity::class.java).apply {
                putExtra(DNR_ID, dnrId)
                this.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
    }
}
