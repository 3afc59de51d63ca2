/*
 * Draws a vertical journey timeline for booking legs: a circle at each leg's start, a line down to
 * the next, and a closing circle at the end. A filled dot marks progress along the leg in
 * progress. Colors come from each leg's cancellation, disruption message and transfer flag, and
 * from timePosition, which marks earlier parts as passed. onDraw walks the legs in order,
 * computing each leg's circle paint before its line paint, because getCirclePaint updates
 * previousChangeNotPossible and getLinePaint reads it. onMeasure builds the height from the same
 * row dimensions the drawing steps through.
 */
package nl.dortaren.travelplanner.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import java.util.Calendar
import java.util.Date
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailLegInformation
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.R
import nl.calvino.external.LegType

class GraphicalStopViewV4 : View {
    /**
     * Circle diameter in dp, stroke included. The drawn radius subtracts the stroke width so the
     * outline stays within this size.
     */
    private val CIRCLE_WIDTH_DP = 14
    private var circleWidth = 0
    /**
     * Both paints are single shared instances whose color and dash are reset on each get*Paint
     * call. A returned paint holds its settings only until the next call.
     */
    private val circlePaint = Paint()
    private val linePaint = Paint()
    private var verstoringLineColor = 0
    private var stationHeightPx = 0
    private var infoHeightPx = 0
    private var changeHeightPx = 0
    private var lineWidthPx = 0
    private var linePadding = 0
    private var widthPx = 0
    private var defaultLineColor = 0
    private var timeLineColor = 0
    private var defaultCircleColor = 0
    private var cancelledColor = 0
    /**
     * Set after each leg from its transfer flag, and possibly raised by getCirclePaint. While a
     * leg is drawn, it is true if that leg or the one before cannot make its transfer.
     */
    private var previousChangeNotPossible = false

    // Vertical offset reached after drawing all legs
    private var heightOffsetM = 0
    /**
     * Read only by onMeasure. Disruption space in the drawing comes from storingRowHeight instead.
     */
    private val numberOfDisruptionViewsAdded: Int
    private val storingRowHeight: Int
    private var currentLocationPaint: Paint? = null
    private var timePosition: Calendar = Calendar.getInstance()

    private val legs: List<BookingDetailLegInformation>

    constructor(
        context: Context,
        numberOfDisruptionViewsAdded: Int,
        storingRowHeight: Int,
        legs: List<BookingDetailLegInformation>
    ) : super(context) {
        this.numberOfDisruptionViewsAdded = numberOfDisruptionViewsAdded
        this.storingRowHeight = storingRowHeight
        this.legs = legs
        init()
    }

    private fun init() {
        widthPx = resources.getDimensionPixelSize(R.dimen.graphical_stop_view_width)
        circleWidth = ScreenDensityUtil.convertToPixels(CIRCLE_WIDTH_DP)
        // CIRCLE_WIDTH_DP / 4 is integer division, so the gap is 3 dp.
        linePadding = ScreenDensityUtil.convertToPixels(CIRCLE_WIDTH_DP / 4)
        stationHeightPx = resources.getDimensionPixelSize(R.dimen.reisdeel_vertrek_row_height)
        infoHeightPx = resources.getDimensionPixelSize(R.dimen.reisdeel_info_row_height)
        changeHeightPx = resources.getDimensionPixelSize(R.dimen.reisdeel_overstap_row_height)
        lineWidthPx = ScreenDensityUtil.convertToPixels(2)
        circlePaint.isAntiAlias = true
        circlePaint.strokeWidth = lineWidthPx.toFloat()
        circlePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = lineWidthPx.toFloat()
        linePaint.style = Paint.Style.STROKE
        verstoringLineColor = ColorUtil.getColor(context, R.color.ns_red)
        defaultLineColor = ColorUtil.getColor(context, R.color.ns_seperator)
        defaultCircleColor = ColorUtil.getColor(context, R.color.ns_blue)
        cancelledColor = ColorUtil.getColor(context, R.color.cancelled)
        // Copied after the stroke settings so the progress dot inherits anti-aliasing and stroke
        // width, then switched to a filled style.
        currentLocationPaint = Paint(circlePaint)
        currentLocationPaint!!.style = Paint.Style.FILL_AND_STROKE
        timeLineColor = ColorUtil.getColor(context, R.color.light_blue_edit)
        currentLocationPaint!!.color = timeLineColor
        // The dashed walk and transfer lines rely on this software layer.
        setLayerTypeSoftwareForDashedLineToWork()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        previousChangeNotPossible = false
        // The first circle sits in the middle of the first station row. With station rows of 80,
        // info rows of 60, change rows of 40 and two legs without messages, circles land at 40,
        // 160 (40 + 40 + 60 + 20) and 280 (160 + 20 + 60 + 40).
        var heightOffset = (stationHeightPx / 2).toFloat()
        var prevLeg: BookingDetailLegInformation? = null
        for ((i, leg) in legs.withIndex()) {
            canvas.drawCircle((widthPx / 2).toFloat(), heightOffset, ((circleWidth - lineWidthPx) / 2).toFloat(),
                getCirclePaint(leg, prevLeg, false))

            var disruptionViewHeight = 0
            if (leg.message != null) {
                // A disruption row adds its height minus the circle's drawn diameter.
                disruptionViewHeight = storingRowHeight - (circleWidth - lineWidthPx)
            }

            // Compared by identity, so only elements identical to the first one get half a station
            // row above them.
            val lineAboveHeight = if (legs.first() === leg) stationHeightPx else changeHeightPx
            val lineBelowHeight =
                if (legs.getOrNull(i + 1) != null) changeHeightPx else stationHeightPx

            // y1 is the top edge of the next circle. The line therefore runs from just below this
            // circle to just above the next, leaving a linePadding gap at each end.
            val y1 =
                heightOffset + lineAboveHeight / 2 + infoHeightPx + disruptionViewHeight + lineBelowHeight / 2 - circleWidth / 2
            canvas.drawLine((widthPx / 2).toFloat(),
                heightOffset + circleWidth / 2 + linePadding,
                (widthPx / 2).toFloat(),
                y1 - linePadding,
                getLinePaint(leg))

            // Drawn after the leg's line, so the progress segment paints over it in the time line
            // color.
            drawTimeLine(canvas, heightOffset, leg)
            heightOffset += ((lineAboveHeight / 2) + infoHeightPx + disruptionViewHeight + lineBelowHeight / 2).toFloat()
            previousChangeNotPossible = !leg.isTransferPossible
            prevLeg = leg
        }
        // It stays 0 until the first draw.
        heightOffsetM = heightOffset.toInt()
        // The closing circle reuses the last leg with lastTravelPart set, so its color follows
        // that leg's arrival. With an empty legs list, prevLeg is still null here and the !!
        // throws.
        canvas.drawCircle((widthPx / 2).toFloat(), heightOffset, ((circleWidth - lineWidthPx) / 2).toFloat(),
            getCirclePaint(prevLeg!!, prevLeg, true))

        measure(0, 0)
        invalidate()
    }

    private fun drawTimeLine(
        canvas: Canvas,
        heightOffset: Float,
        leg: BookingDetailLegInformation
    ) {
        val time = timePosition.time
        val departureTimeStamp = leg.originStop.departureTimeStamp
        val arrivalTimeStamp = leg.destinationStop.arrivalTimeStamp
        // Progress is drawn only when the time lies strictly between departure and arrival.
        if (time.after(departureTimeStamp) && time.before(arrivalTimeStamp)) {
            val timePositionInMillis = timePosition.timeInMillis
            val timeDiff = (timePositionInMillis - departureTimeStamp!!.time).toFloat()
            val totalTime = (arrivalTimeStamp!!.time - departureTimeStamp.time).toFloat()
            // Fraction of the leg elapsed, running from 0 just after departure to 1 just before
            // arrival.
            val heightFactor = (timeDiff / totalTime)
            val legIndex = legs.indexOfFirst { it === leg }
            // Recomputes the same vertical step that onDraw advances by for this leg.
            val legSpan = (if (legIndex == 0) stationHeightPx else changeHeightPx) / 2 + infoHeightPx +
                (if (leg.message != null) storingRowHeight - (circleWidth - lineWidthPx) else 0) +
                (if (legIndex + 1 < legs.size) changeHeightPx else stationHeightPx) / 2
            val paint = getLinePaint(leg)
            // The leg's own line is already drawn, so recoloring the shared linePaint affects only
            // this segment. The next getLinePaint call resets it.
            paint.color = timeLineColor
            // With offset 30, widthPx 40 and a leg span of 100: 30 + 20 + (100 - 40) * 0.25
            // = 65.
            val timeHeightOffset =
                heightOffset + widthPx / 2 + (legSpan - widthPx) * heightFactor
            canvas.drawLine((widthPx / 2).toFloat(),
                heightOffset + circleWidth / 2,
                (widthPx / 2).toFloat(),
                timeHeightOffset,
                paint)
            canvas.drawCircle((widthPx / 2).toFloat(), timeHeightOffset,
                (circleWidth / 2 - lineWidthPx).toFloat(), currentLocationPaint!!)
        }
    }

    private fun getLinePaint(leg: BookingDetailLegInformation): Paint {
        // Walk and transfer legs get 5 px dashes with 5 px gaps. Every other leg clears the
        // effect, because the paint is shared.
        if (leg.type == LegType.WALK || leg.type == LegType.TRANSFER) {
            linePaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        } else {
            linePaint.pathEffect = null
        }
        // Priority is cancelled or failed transfer first, then a disruption message, then passed
        // versus upcoming by arrival time. The arrival time must be non-null.
        if (leg.isCancelled || previousChangeNotPossible) {
            linePaint.color = cancelledColor
        } else {
            if (leg.message != null) {
                linePaint.color = verstoringLineColor
            } else {
                val arrivalTime = leg.destinationStop.arrivalTimeStamp!!
                val currentTime = timePosition.time
                if (arrivalTime.before(currentTime)) {
                    linePaint.color = timeLineColor
                } else {
                    linePaint.color = defaultLineColor
                }
            }
        }
        return linePaint
    }

    private fun getCirclePaint(
        leg: BookingDetailLegInformation,
        prevLeg: BookingDetailLegInformation?,
        lastTravelPart: Boolean
    ): Paint {
        val circleColor: Int
        // This method only raises previousChangeNotPossible, so afterwards it covers both the
        // previous and the current leg. Example: leg A can transfer and leg B cannot. B's circle
        // takes verstoringLineColor through the first branch, and B's line then sees the flag and
        // takes cancelledColor.
        val changeNotPossible = !leg.isTransferPossible
        if (!previousChangeNotPossible) {
            previousChangeNotPossible = !leg.isTransferPossible
        }
        if (!lastTravelPart && prevLeg != null && changeNotPossible) {
            circleColor = verstoringLineColor
        } else if (previousChangeNotPossible || lastTravelPart && leg.isCancelled || leg.isCancelled && prevLeg == null || leg.isCancelled && prevLeg!!.isCancelled) {
            circleColor = cancelledColor
        } else {
            val selectedTime: Date?
            selectedTime = if (lastTravelPart) {
                leg.destinationStop.arrivalTimeStamp
            } else {
                leg.originStop.departureTimeStamp
            }
            val currentTime = timePosition.time
            if (selectedTime!!.before(currentTime)) {
                circleColor = timeLineColor
            } else {
                circleColor = defaultCircleColor
            }
        }
        circlePaint.color = circleColor
        return circlePaint
    }

    /**
     * Set the time position of the view.
     * This position is used to determine the color of the lines and circles in the view.
     * Parts that lie before the time position are drawn in the time line color.
     * @param time
     */
    fun setTimePosition(time: Calendar) {
        // The caller's Calendar is kept by reference, so later changes to it show on the next
        // draw.
        timePosition = time
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val storingHeight = context.resources.getDimensionPixelSize(R.dimen.reisdeel_verstoring_row_height) //All disruptionviews are equal in height
        // Computed from the row heights only, so it is the same before and after the first draw.
        val windowHeightPx =
            infoHeightPx + 2 * stationHeightPx + (legs.size - 1) * (infoHeightPx + changeHeightPx) + numberOfDisruptionViewsAdded * storingHeight
        setMeasuredDimension(widthPx, windowHeightPx)
        invalidate()
    }

    private fun setLayerTypeSoftwareForDashedLineToWork() {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
}
