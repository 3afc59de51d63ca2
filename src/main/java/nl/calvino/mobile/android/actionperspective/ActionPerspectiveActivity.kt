/*
 * Hosts a single ActionPerspectiveFragment. getStartIntent packs the action perspective URL and an
 * optional journey id into extras, and onCreate inflates a container layout and hands those extras
 * to the fragment as its arguments.
 */
package nl.calvino.mobile.android.actionperspective

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.databinding.ActivitySingleFragmentBinding
import nl.dortaren.travelplanner.pushnotifications.NotificationListener

class ActionPerspectiveActivity : AbstractActivity() {
    private lateinit var binding: ActivitySingleFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, so
        // NotificationListener always sees the launch intent.
        NotificationListener.setConversationIdFromIntent(intent)

        binding = ActivitySingleFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only on first creation; after recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val arguments = intent.extras
            val initialFragment = ActionPerspectiveFragment.newInstance(arguments)
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, initialFragment, FRAGMENT_TAG)
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "fragment_tag"

        fun getStartIntent(context: Context, actionPerspectiveUrl: String, journeyId: String?): Intent {
            val intent = Intent(context, ActionPerspectiveActivity::class.java)
            intent.putExtra("intent:actionPerspectiveUrl", actionPerspectiveUrl)
            // A null journey id is left out, so the fragment finds the extra absent rather than
            // set.
            if (journeyId != null) {
                intent.putExtra("intent:journeyId", journeyId)
            }
            return intent
        }
    }
}
