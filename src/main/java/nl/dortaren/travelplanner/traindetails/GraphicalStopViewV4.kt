/*
 * Draws a vertical stop timeline on a canvas, with one circle per station item, each centred in
 * its own row and joined to the next by a vertical line. init reads the sizes and colors once and
 * configures the paints. onMeasure and onDraw both count only station items, so the measured
 * height and the drawn rows stay in step. Origin and destination get outlined circles and other
 * stops filled ones. Cancelled stops switch their circle and the line below them to the cancelled
 * color.
 */
package nl.dortaren.travelplanner.traindetails

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailStopInformationOverviewItem
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.R
import nl.calvino.external.LocationType
import nl.calvino.external.StopType

private const val CIRCLE_WIDTH_DP = 14

class GraphicalStopViewV4(context: Context, val stopOverviewItems: List<BookingDetailStopInformationOverviewItem>): View(context) {

    /**
     * Fixed view width; every line and circle is centred at half of it.
     */
    private var widthPx = 0
    private var circleWidth = 0  // 14 dp
    /**
     * Row height; each station item takes exactly one row.
     */
    private var infoHeightPx = 0

    private var lineWidthPx = 0  // 2 dp

    private val circleOpenPaint = Paint()
    private val circleClosedPaint = Paint()
    private val circleOpenCancelledPaint = Paint()
    private val circleClosedCancelledPaint = Paint()

    private val linePaint = Paint()

    private var defaultLineColor = 0
    private var cancelledColor = 0

    /**
     * This block sits below the paint properties, which Kotlin initialises in textual order, so
     * the paints already exist when init() configures them.
     */
    init {
        init()
    }

    private fun init() {
        widthPx = resources.getDimensionPixelSize(R.dimen.graphical_stop_view_width)
        circleWidth = ScreenDensityUtil.convertToPixels(CIRCLE_WIDTH_DP.toFloat())
        infoHeightPx = resources.getDimensionPixelSize(R.dimen.journeydetails_row_height)
        lineWidthPx = ScreenDensityUtil.convertToPixels(2f)

        defaultLineColor = ColorUtil.getColor(context, R.color.blueSecondary)
        val openCircleColor = ColorUtil.getColor(context, R.color.blueDark)
        cancelledColor = ColorUtil.getColor(context, R.color.cancelled)

        circleOpenPaint.apply {
            isAntiAlias = true
            strokeWidth = lineWidthPx.toFloat()
            color = openCircleColor
            style = Paint.Style.STROKE
        }
        circleClosedPaint.apply {
            isAntiAlias = true
            strokeWidth = lineWidthPx.toFloat()
            color = defaultLineColor
            style = Paint.Style.FILL
        }

        circleOpenCancelledPaint.apply {
            isAntiAlias = true
            strokeWidth = lineWidthPx.toFloat()
            color = cancelledColor
            style = Paint.Style.STROKE
        }
        circleClosedCancelledPaint.apply {
            isAntiAlias = true
            strokeWidth = lineWidthPx.toFloat()
            color = cancelledColor
            style = Paint.Style.FILL
        }

        linePaint.apply {
            strokeWidth = lineWidthPx.toFloat()
            style = Paint.Style.STROKE
        }

        val circleTrackChangedPaint = Paint(circleOpenPaint)
        circleTrackChangedPaint.style = Paint.Style.FILL_AND_STROKE
        circleTrackChangedPaint.color = ColorUtil.getColor(context, R.color.ns_yellow)

        setLayerTypeSoftwareForDashedLineToWork()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Starting at half a row puts the first circle in the middle of the first row, and each
        // station then moves down one full row.
        var yPos = infoHeightPx / 2

        for (stopOverviewItem in stopOverviewItems) {
            if (stopOverviewItem.stationType == LocationType.STATION) {
                // The connector runs from the bottom edge of this circle to the top edge of the
                // next one. With a 100px row, a 14px circle and a 2px line, the radius is 6, so
                // the first line goes from 56 to 50 - 6 + 100 = 144, and the next circle, centred
                // at 150, starts at 144.
                val endY = yPos - (circleWidth - lineWidthPx) / 2 + infoHeightPx

                // Identity check against the last station item. No connector is drawn below that
                // item.
                if (stopOverviewItem !== stopOverviewItems.last { it.stationType == LocationType.STATION }) {
                    canvas.drawLine(
                        (widthPx / 2).toFloat(),
                        (yPos + (circleWidth - lineWidthPx) / 2).toFloat(),
                        (widthPx / 2).toFloat(),
                        endY.toFloat(),
                        getLinePaint(stopOverviewItem)
                    )
                }
                // The radius leaves out the line width because a stroke straddles the outline.
                // With 14px and 2px, the radius is 6 and an outlined circle reaches 7px, half the
                // circle width. Integer division truncates odd differences.
                canvas.drawCircle(
                        (widthPx / 2).toFloat(),
                        yPos.toFloat(),
                        ((circleWidth - lineWidthPx) / 2).toFloat(),
                        getCirclePaint(stopOverviewItem)
                )

                yPos += infoHeightPx
            }
        }
    }

    /**
     * The one line paint is recoloured for every call, so its color must be set just before each
     * drawLine, as onDraw does.
     */
    private fun getLinePaint(stopOverviewItem: BookingDetailStopInformationOverviewItem): Paint {
        if (stopOverviewItem.isCancelled) {
            linePaint.color = cancelledColor
        } else {
            linePaint.color = defaultLineColor
        }
        return linePaint
    }

    /**
     * Origin and destination map to the stroke paints, which draw hollow circles, and all other
     * stop types map to the filled paints.
     */
    private fun getCirclePaint(stopOverviewItem: BookingDetailStopInformationOverviewItem): Paint {
        return if (stopOverviewItem.type == StopType.DESTINATION || stopOverviewItem.type == StopType.ORIGIN) {
            if (stopOverviewItem.isCancelled) {
                circleOpenCancelledPaint
            } else {
                circleOpenPaint
            }
        } else if (stopOverviewItem.isCancelled) {
            circleClosedCancelledPaint
        } else {
            circleClosedPaint
        }
    }

    /**
     * Ignores the parent's specs. The height is all station items times the row height, for example 5 ×
     * 100px = 500px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Non-station items are skipped here as in onDraw, which does not move down for them
        // either.
        val heightPx = stopOverviewItems.count { it.stationType == LocationType.STATION } * infoHeightPx
        setMeasuredDimension(widthPx, heightPx)
    }

    private fun setLayerTypeSoftwareForDashedLineToWork() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
