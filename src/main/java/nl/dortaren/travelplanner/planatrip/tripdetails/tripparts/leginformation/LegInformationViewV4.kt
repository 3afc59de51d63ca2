/*
 * Renders one leg of a booked trip from booking-detail data rather than from a planned Leg. The
 * constructor inflates the layout and keeps the first-line and train-attributes views. The update
 * method sets the train summary, or the distance text for transfer and walk legs. It then wires a
 * click listener to train details, or to the transfer when transfer information exists, and hides
 * the first line if it ends up empty. The TripPartViewV4 update leaves the view unchanged.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.ArrowView
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformation
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesViewV4
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.TripPartViewV4
import nl.calvino.components.textview.StrikeThroughTextViewExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.external.LegType
import nl.calvino.utils.hide
import nl.calvino.utils.show

class LegInformationViewV4 : FrameLayout, TripPartViewV4 {

    /**
     * A property initializer runs after the FrameLayout constructor, so context is already set
     * here.
     */
    private val distanceFormatter = DistanceFormatter(context)
    private val firstLineTextView : StrikeThroughTextViewExtended
    private val trainAttributesView: TrainAttributesViewV4

    override val view: View get() {
        return this
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_tripdetails_trippart_leginformation_v4, this)

        firstLineTextView = findViewById(R.id.firstLine)
        firstLineTextView.setStrikeThroughColor(ContextCompat.getColor(context, nl.calvino.components.R.color.ns_red))
        trainAttributesView = findViewById(R.id.trainAttributes)
    }

    fun update(bookingDetailLegInformation: BookingDetailLegInformation, bookingDetailStopInformation: BookingDetailStopInformation) {
        firstLineTextView.text = bookingDetailStopInformation.bookingDetailTrainInformation.getTrainInfoSummary()
        trainAttributesView.update(bookingDetailStopInformation.bookingDetailTrainFacilityInformationList, false, true)

        val arrowView = findViewById<ArrowView>(R.id.arrow)
        // The arrow starts hidden on every update and is shown only by the branches below.
        arrowView.hide()

        val infoTextView = findViewById<TextViewExtended>(R.id.info)

        if(bookingDetailStopInformation.transferType == LegType.TRANSFER || bookingDetailStopInformation.transferType == LegType.WALK) {
            // Transfer and walk legs replace the train summary with a distance and get no click
            // listener from this branch.
            firstLineTextView.text = distanceFormatter.format(bookingDetailStopInformation)
        } else {
            setOnClickListener(
                OnLegInformationClickListenerV4(
                    context,
                    bookingDetailStopInformation.stopOverviewItems,
                    bookingDetailStopInformation.bookingDetailTrainFacilityInformationList,
                    bookingDetailStopInformation.bookingDetailTrainInformation
                )
            )

            arrowView.show()
            infoTextView.show()
        }

        // This is set after the train-details listener, so the transfer listener wins when both
        // apply.
        if (bookingDetailStopInformation.bookingDetailTransferInformation != null) {
            arrowView.show()
            infoTextView.show()
            setOnClickListener(
                OnLegInformationTransferClickListenerV4(
                    context,
                    bookingDetailStopInformation.bookingDetailTransferInformation
                )
            )
        }

        // Checked after all text is set, so an empty summary or distance hides the line instead of
        // leaving a blank row.
        if (firstLineTextView.text.toString().isEmpty())
            firstLineTextView.hide()

        // Cancelled colour applies when the transfer cannot be made or the stop is cancelled.
        if (!bookingDetailLegInformation.isTransferPossible || bookingDetailStopInformation.canceled) {
            val color = ContextCompat.getColor(context, nl.calvino.components.R.color.cancelled)
            firstLineTextView.setTextColor(color)
        }
    }

    override fun update(bookingDetailStopInformation: BookingDetailStopInformation) {
    }
}
