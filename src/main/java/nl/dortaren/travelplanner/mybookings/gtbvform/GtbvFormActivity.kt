/*
 * Hosts the three-step form. It builds the step views around one shared GtbvInformation and may
 * prefill the first step from a stored booking or from a serialized booking abstract. It wires the
 * pager and the navigation tabs so that each follows the other. Back presses go to the navigation
 * first, which steps back through the form and lets the activity close only from the first step.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout

import androidx.viewpager.widget.ViewPager

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvInformation
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.booking.model.BookingAbstract
import nl.calvino.mobile.io.ObjectMapperFactory

class GtbvFormActivity : AbstractActivity() {
    private val viewPager: ViewPager get() = findViewById(R.id.viewPager)
    private val formNavigation: FormNavigationView get() = findViewById(R.id.formNavigation)

    private lateinit var gtbvViewModel: GTBVViewModel

    companion object {
        const val ABSTRACT = "ABSTRACT"

        /**
         * The abstract travels as a string written by the standard object mapper, and onCreate
         * parses it back with the same mapper.
         */
        fun getStartIntent(context: Context, bookingAbstract: BookingAbstract): Intent {
            val bookingAbstractString = ObjectMapperFactory.createStandardObjectMapper().writeValueAsString(bookingAbstract)
            return Intent(context, GtbvFormActivity::class.java).apply {
                putExtra(ABSTRACT, bookingAbstractString)
                // Brings a form that is already running to the front instead of stacking a second
                // one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }

        const val BOOKING = "BOOKING"

        fun getStartIntent(context: Context, bookingKey: String): Intent {
            return Intent(context, GtbvFormActivity::class.java).apply {
                putExtra(BOOKING, bookingKey)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gtbv_form)

        initToolbar(R.string.gtbv_title)

        TrackerUtil.countScreenName(this, "GTBVForm")

        gtbvViewModel = ViewModelProvider(this).get(GTBVViewModel::class.java)

        // Missing extras become empty strings, so neither prefill branch runs and the form starts
        // blank.
        val bookingKey = intent?.getStringExtra(BOOKING) ?: ""
        val bookingAbstractString = intent?.getStringExtra(ABSTRACT) ?: ""

        var gtbvInformation = GtbvInformation()

        // Every step gets the same instance that formNavigation later submits.
        val step1View = GtbvStep1View(this, gtbvInformation)
        val step2View = GtbvStep2View(this, gtbvInformation)
        val step3View = GtbvStep3View(this, gtbvInformation)

        val list = listOf(step1View, step2View, step3View)

        // A booking key wins over an abstract when both are present. A key with no stored booking
        // prefills nothing.
        when {
            bookingKey.isNotEmpty() -> {
                //start from booking
                gtbvViewModel.getBooking(bookingKey)?.let { step1View.prefillFromBooking(it) }
            }
            bookingAbstractString.isNotEmpty() -> {
                //start from abstract
                val bookingAbstractObject = ObjectMapperFactory.createStandardObjectMapper().readValue(bookingAbstractString, BookingAbstract::class.java)
                step1View.prefillFromBookingAbstract(bookingAbstractObject)
            }
        }

        viewPager.adapter = GtbvFormPagerAdapter(list)
        // These two listeners keep swipes and tab selections in step with each other.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(formNavigation.tabLayout))
        formNavigation.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // This must run before any navigation click, because it supplies the steps and the data
        // that the buttons use.
        formNavigation.update(list, gtbvInformation)
    }

    override
    fun onBackPressed() {
        if (formNavigation.onBackPresssed()) {
            super.onBackPressed()
        }
    }
}
