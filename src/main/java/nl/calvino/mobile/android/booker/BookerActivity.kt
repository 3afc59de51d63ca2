/*
 * Shows the booker screen with a plan button and a travelers summary. Tapping plan opens the
 * native booker for the stored travel request, and tapping the summary opens TravelersActivity.
 * Every resume asks the view model to recount the travelers. Each UI state the view model
 * publishes is drawn as plural-aware traveler and discount-card texts.
 */
package nl.calvino.mobile.android.booker

import android.content.Intent
import android.os.Bundle
import nl.nshispeed.R
import nl.dortaren.travelplanner.bookerPlannerBase.BaseBookerPlannerActivity
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelRequestValidation
import nl.dortaren.travelplanner.util.extensions.lifecycleOwner
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.mobile.android.booker.travelers.TravelersActivity
import nl.calvino.mobile.android.booker.travelers.view.TravelersBookerView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookerActivity : BaseBookerPlannerActivity(R.layout.activity_booker, "Booker") {

    private val viewModel: BookerViewModel by viewModel()
    private lateinit var travelersView: TravelersBookerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        travelersView = findViewById(R.id.travelersview)

        findViewById<ButtonExtended>(R.id.plan).setOnClickListener {
            // The intent is built only after validation returns true. Building it casts both
            // locations to Station, which throws if either is some other kind of location.
            if (TravelRequestValidation.validate(this))
                startActivity(createStartBookerIntent())
        }
        travelersView.setOnClickListener {
            startActivity(TravelersActivity.getStartIntent(this))
        }
        // render draws every state that updateTravelers publishes, so the summary changes only
        // after such an update.
        viewModel.uiStateObservable.observe(lifecycleOwner()) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // Recounting here keeps the counts current each time the screen returns to the foreground,
        // for example after coming back from TravelersActivity.
        viewModel.updateTravelers()
    }

    private fun createStartBookerIntent(): Intent {
        val travelRequest = TravelAdvicePreferences.getTravelRequest()
        val from = travelRequest.fromLocation as Station
        val to = travelRequest.toLocation as Station
        // The !! throws a NullPointerException if getStartIntent returns null for these stations.
        return NativeBookerActivity.getStartIntent(
            this,
            from,
            to
        )!!
    }

    private fun render(uiState: BookerUIState) {
        // The count picks the plural form and is also the format argument, so in English a count
        // of 2 uses the "other" form with 2 filled in.
        val travelers = resources.getQuantityString(R.plurals.booker_traveler_count, uiState.travelerCount, uiState.travelerCount)
        travelersView.setTravelers(travelers)

        // When the feature is off, setDiscountCards is not called, so the view keeps whatever card
        // text it already had.
        if (get<Preferences>().isFeatureSupported(Feature.ENABLE_TRAVELER_DISCOUNT_CARDS)) {
            val discountCards = resources.getQuantityString(R.plurals.booker_discount_card_count, uiState.discountCardCount, uiState.discountCardCount)
            travelersView.setDiscountCards(discountCards)
        }
    }
}
