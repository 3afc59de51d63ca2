/*
 * Draws a divider row that names a stop between ticket groups. When train composition data is
 * present, it expands to show the composition, the platform and an optional logo. The layout is
 * inflated once in init, and every child view is reached through the SuperAndroidQuery wrapper
 * held in saq. Showing a composition ends by asking the shared GraphicalTicketsView to update.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData
import nl.dortaren.travelplanner.traindetails.traincomposition.TrainCompositionViewV4
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.utils.SuperAndroidQuery

/**
 * When isLastItem is true, the divider line is hidden and no composition is shown.
 */
class TicketsSeparatorView(
        context: Context,
        private val ticketsSeparatorViewData: TicketsSeparatorViewData,
        private val graphicalTicketsView: GraphicalTicketsView,
        private val isLastItem: Boolean,
) : FrameLayout(context) {

    private var saq: SuperAndroidQuery? = null

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        val inflater = View.inflate(context, R.layout.view_mybookings_ticketseperator_v4, this)
        saq = SuperAndroidQuery(inflater)

        saq!!.id(nl.nshispeed.R.id.text).text(ticketsSeparatorViewData.name)
        saq!!.id(R.id.line).visibleOrGone(!isLastItem)

        // All three conditions must hold: this is not the last item, a composition is present, and
        // its compositionUrl is not empty.
        if (!isLastItem && ticketsSeparatorViewData.trainComposition != null && ticketsSeparatorViewData.trainComposition.compositionUrl.isNotEmpty()) {
            showTrainComposistion(ticketsSeparatorViewData.trainComposition)
        }
    }

    private fun showTrainComposistion(trainComposition: TrainCompositionData) {
        val rl = saq!!.id(R.id.layout).view
        val rlp = rl.layoutParams
        // The container gets a fixed height of 200, converted through ScreenDensityUtil, to make
        // room for the composition.
        rlp.height = ScreenDensityUtil.convertToPixels(200f)
        rl.layoutParams = rlp

        saq!!.id(R.id.trainCompositionLayout).visible()
        // The logo appears only when the carrier string starts with "THA".
        saq!!.id(R.id.logo).visibleOrGone(trainComposition.carrier.startsWith("THA"))

        val track = trainComposition.track
        // For track "5" the text is the track label, a space and 5; an empty track leaves the
        // platform text empty.
        val platform = if (track.isNotEmpty()) context.getString(R.string.tripdetails_track) + " " + track else ""
        saq!!.id(R.id.platform).text(platform)

        saq!!.id(R.id.trainCompositionView).getView(TrainCompositionViewV4::class.java).setTrainComposition(trainComposition)
        graphicalTicketsView.update()
    }
}
