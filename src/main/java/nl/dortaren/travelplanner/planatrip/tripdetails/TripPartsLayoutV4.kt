/*
 * Draws a trip as a three-column timeline. The left column holds times and transport types, the
 * right column holds stop, leg, transfer and disruption rows, and the middle column holds a
 * graphical stop view spanning all legs. update clears the columns and walks the legs in order.
 * Each leg adds a departure row unless the previous leg ended in a transfer, then an optional
 * disruption row, then either a transfer block toward the next leg or the final arrival block. A
 * running offsetY in pixels is passed to the left-column views as a top margin. Last, the
 * graphical view receives the disruption count and moves its time marker toward the current time.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import nl.dortaren.travelplanner.customview.GraphicalStopViewV4
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.calvino.components.R

class TripPartsLayoutV4: LinearLayout {


    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private lateinit var leftColumn: ViewGroup
    private lateinit var middleColumn: ViewGroup
    private lateinit var rightColumn: ViewGroup
    private lateinit var graphicalStopView: GraphicalStopViewV4

    /**
     * Row heights in pixels are read once when the view is built, and the offset arithmetic in
     * update adds them together.
     */
    private val transferRowHeight =
        context.resources.getDimensionPixelSize(R.dimen.reisdeel_overstap_row_height)
    private val departureRowHeight =
        resources.getDimensionPixelSize(R.dimen.reisdeel_vertrek_row_height)
    private val legInfoRowHeight = context.resources
        .getDimensionPixelSize(R.dimen.reisdeel_info_row_height)
    private val transferTimeRowHeight =
        context.resources.getDimensionPixelSize(R.dimen.reisdeel_tijdview_overstap_height)
    private val arrivalRowHeight =
        resources.getDimensionPixelSize(R.dimen.reisdeel_aankomst_row_height)
    private val disruptionRowHeight =
        resources.getDimensionPixelSize(R.dimen.reisdeel_verstoring_row_height)

    private fun initLayout(context: Context) {
        orientation = HORIZONTAL
        val view = View.inflate(context, nl.dortaren.travelplanner.R.layout.reisdelen_layout, this)
        leftColumn = view.findViewById(nl.dortaren.travelplanner.R.id.linkerKolom)
        middleColumn = view.findViewById(nl.dortaren.travelplanner.R.id.middelKolom)
        rightColumn = view.findViewById(nl.dortaren.travelplanner.R.id.rechterkolom)
    }

    fun update(bookingDetailLegInformationList: MutableList<BookingDetailLegInformation>) {

        // Clearing all three columns makes update repeatable; without it, each call would append a
        // second copy of every row.
        leftColumn.removeAllViews()
        middleColumn.removeAllViews()
        rightColumn.removeAllViews()
        var addedDisruptionRows = 0
        // This flag is set after a transfer block, so the next leg skips its departure row because
        // the transfer row already shows that stop.
        var previousLegWasTransfer = false

        var offsetY = 0
        bookingDetailLegInformationList.forEachIndexed { index: Int, bookingDetailLegInformation: BookingDetailLegInformation ->
            if (!previousLegWasTransfer) {
                //Departure Stop
                rightColumn.addView(
                    TripPartsViewFactoryV4.createStopInformationView(
                        context,
                        bookingDetailLegInformation,
                        bookingDetailLegInformation.originStop,
                        departureRowHeight
                    )
                )
                leftColumn.addView(
                    TripPartsViewFactoryV4.createOriginDestinationTimeViewV4(
                        context,
                        bookingDetailLegInformation.originStop,
                        departureRowHeight,
                        0
                    )
                )
                // The offset is assigned rather than added to. This branch runs only for the first
                // leg, because every leg except the last sets previousLegWasTransfer.
                offsetY = departureRowHeight
            } else {
                previousLegWasTransfer = false
            }

            // Every message adds a row here, INFO included, and the count is passed to the
            // graphical view so it can account for these extra rows.
            bookingDetailLegInformation.message?.let {
                rightColumn.addView(
                    TripPartsViewFactoryV4.createDisruptionView(
                        context, it, disruptionRowHeight
                    ).view
                )
                offsetY += disruptionRowHeight
                addedDisruptionRows++
            }

            if (index < bookingDetailLegInformationList.size - 1) {
                val nextLegInfo = if (index + 1 in bookingDetailLegInformationList.indices) {
                    bookingDetailLegInformationList[index + 1]
                } else {
                    bookingDetailLegInformation
                }
                // Worked example for two legs with no messages, using departure 40, leg info 60
                // and transfer 50. Leg 0 ends its departure row at offset 40. Its transfer block
                // places the transport type at 40 and the transfer time at 100, then returns 150.
                // Leg 1 then places its transport type at 150 and its arrival time at 210.
                offsetY = createTransferStopView(
                    bookingDetailLegInformation,
                    nextLegInfo,
                    offsetY
                )
                previousLegWasTransfer = true
            } else {
                //Arrival Stop


                offsetY = createDestinationStopView(bookingDetailLegInformation, offsetY)
                offsetY += transferRowHeight
            }
        }
        renderGraphicalStopView(addedDisruptionRows, disruptionRowHeight, bookingDetailLegInformationList)
    }

    /**
     * Adds the last leg's info row and its arrival row. The returned offset includes the leg info
     * row but not the arrival row.
     */
    private fun createDestinationStopView(bookingDetailLegInformation: BookingDetailLegInformation, topMarginOffsetParameter: Int): Int {
        var topMarginOffset = topMarginOffsetParameter
        rightColumn.addView(
            TripPartsViewFactoryV4.createLegInformationView(
                context, bookingDetailLegInformation, legInfoRowHeight
            ).view
        )
        // Left-column views receive the running offset as an explicit margin argument, while
        // right-column rows receive only their heights.
        leftColumn.addView(
            TripPartsViewFactoryV4.createLegTransportTypeView(
                context,
                bookingDetailLegInformation.originStop,
                legInfoRowHeight,
                topMarginOffset
            )
        )
        topMarginOffset += legInfoRowHeight

        rightColumn.addView(
            TripPartsViewFactoryV4.createStopInformationView(
                context,
                bookingDetailLegInformation,
                bookingDetailLegInformation.destinationStop,
                arrivalRowHeight
            )
        )
        leftColumn.addView(
            TripPartsViewFactoryV4.createOriginDestinationTimeViewV4(
                context,
                bookingDetailLegInformation.destinationStop,
                arrivalRowHeight,
                topMarginOffset
            )
        )
        return topMarginOffset
    }

    private fun createTransferStopView(
        bookingDetailLegInformation: BookingDetailLegInformation,
        nextBookingDetailLegInformation: BookingDetailLegInformation,
        topMarginOffsetParameter: Int
    ): Int {
        var topMarginOffset = topMarginOffsetParameter

        rightColumn.addView(
            TripPartsViewFactoryV4.createLegInformationView(
                context,
                bookingDetailLegInformation,
                legInfoRowHeight
            ).view
        )
        leftColumn.addView(
            TripPartsViewFactoryV4.createLegTransportTypeView(context,
                bookingDetailLegInformation.destinationStop, legInfoRowHeight, topMarginOffset)
        )
        //store the wait time on the destination stop
        if (bookingDetailLegInformation.prevLegArrivalDate != null) {
            // The wait in minutes is stored on the destination stop before that stop is passed to
            // createTransferTimeView below. For example, an arrival at 10:05 and a departure at
            // 10:17 give 12.
            bookingDetailLegInformation.destinationStop.duration = getWaitTime(
                bookingDetailLegInformation.prevLegArrivalDate,
                bookingDetailLegInformation.nextLegDepartureDate!!
            )
        }

        topMarginOffset += legInfoRowHeight
        rightColumn.addView(
            TripPartsViewFactoryV4.createTransferView(
                context,
                bookingDetailLegInformation,
                nextBookingDetailLegInformation,
                transferRowHeight
            ).view
        )
        // This view is given transferTimeRowHeight, but the offset then advances by
        // transferRowHeight, the height of the right column's transfer row.
        leftColumn.addView(
            TripPartsViewFactoryV4.createTransferTimeView(
                context,
                bookingDetailLegInformation.destinationStop,
                nextBookingDetailLegInformation,
                transferTimeRowHeight,
                topMarginOffset
            )
        )
        topMarginOffset += transferRowHeight
        return topMarginOffset
    }

    private fun renderGraphicalStopView(numberofDisruptionRowsAdded: Int, storingRowHeight: Int, legs: MutableList<BookingDetailLegInformation>) {
        // With no legs, no graphical view is created and graphicalStopView stays uninitialized.
        if (legs.isEmpty()) {
            return
        }
        graphicalStopView =
            GraphicalStopViewV4(
                context,
                numberofDisruptionRowsAdded,
                storingRowHeight,
                legs
            )
        middleColumn.addView(graphicalStopView)

        val instance = Calendar.getInstance()
        // The marker is first placed at the current time, and it stays there when the trip has not
        // yet departed.
        graphicalStopView.setTimePosition(instance)
        val now = Date()
        val firstDepartureDate = legs.first().originStop.departureTimeStamp

        // The first leg's departure time stamp must be set, since Date.after throws on null. The
        // marker is animated from that departure to now over 1200 ms.
        if (now.after(firstDepartureDate)) {
            // animation values are in seconds
            val initialTime: Int = (firstDepartureDate!!.getTime() / 1000).toInt()
            val finalTime = (now.getTime() / 1000).toInt()
            ObjectAnimator.ofInt(initialTime, finalTime).apply {
                addUpdateListener { valueAnimator: ValueAnimator ->
                    val currentTime = valueAnimator.animatedValue as Int
                    val calendarTime = Calendar.getInstance()
                    // The value is widened to Long before multiplying by 1000, so the conversion
                    // back to milliseconds does not overflow an Int.
                    calendarTime.timeInMillis = (currentTime.toLong() * 1000)
                    graphicalStopView.setTimePosition(calendarTime)
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1200
                setStartDelay(0)
                start()
            }
        }
    }

    /**
     * Whole minutes are truncated toward zero, so a wait of 12 minutes 59 seconds gives 12.
     */
    private fun getWaitTime(arrivalDate: Date, departureDate: Date): Long =
        TimeUnit.MILLISECONDS.toMinutes(departureDate.time - arrivalDate.time)

}
