/*
 * Draws a vertical timeline beside the ticket list: for each TicketViewData, a start circle, a
 * line and an end circle, stacked from top to bottom. onMeasure and onDraw both size each segment
 * through lineLength. lineLength adds fixed dp heights for separators, the train composition block
 * and each kind of ticket row, converted to pixels, so changing a height constant changes
 * measuring and drawing together. The list is held by reference, so update only asks for a new
 * layout after the caller has changed it.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tickets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketRowData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.TicketViewData
import nl.dortaren.travelplanner.mybookings.bookingdetails.tickets.data.showTicketMessage
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.utils.ScreenDensityUtil

class GraphicalTicketsView(
    context: Context,
    private val graphicalViewDataList: ArrayList<TicketViewData>
) : View(context) {

    private val paint: Paint = Paint()
    /**
     * These heights are in dp. Every use converts them with ScreenDensityUtil.convertToPixels.
     */
    private val separatorHeight = 40f
    private val separatorWithTrainCompositionHeight = 173f
    private val ticketRowHeight = 61f
    private val ticketRowWithButtonsHeight = 90f
    private val ticketRowWithMessageHeight = 79f

    /**
     * Set in init from 20 dp. It is the measured width, and half of it is the x of every circle
     * and line.
     */
    private var widthPx: Float = 0.toFloat()
    private var circleRadius: Float = 0.toFloat()

    init {
        init()
    }

    /**
     * The paint draws 2 dp outlines only, so the circles are rings.
     */
    private fun init() {
        val circleStrokeWidth = 2f
        val color = ColorUtil.getColor(context, R.color.blueSecondary)
        val strokeWidthPx = ScreenDensityUtil.convertToPixels(circleStrokeWidth)
        val widthDp = 20f
        widthPx = ScreenDensityUtil.convertToPixels(widthDp)
        val radiusDp = 6f
        circleRadius = ScreenDensityUtil.convertToPixels(radiusDp)

        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidthPx
        paint.color = color
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The first circle's centre sits half a separator below the top. At one pixel per dp with
        // a 6 radius and an entry of two plain rows: start 20, lineLength 40+61+61=162, lineEnd
        // 20+162+20+3=205, end circle at 211, next start 205+40+6=251.
        var previousLineEnd = ScreenDensityUtil.convertToPixels(separatorHeight) / 2
        for (graphicalViewData in graphicalViewDataList) {
            canvas.drawCircle(widthPx / 2, previousLineEnd, circleRadius, paint)
            val ticketRowDataList = graphicalViewData.tickets
            val trainComposition = graphicalViewData.trainComposition
            val addCompositionParam = trainComposition?.compositionUrl?.isNotEmpty() == true
            val lineEnd = previousLineEnd + lineLength(ticketRowDataList, addCompositionParam) + ScreenDensityUtil.convertToPixels(
                separatorHeight
            ) / 2 + circleRadius / 2
            // The line starts one radius below the start circle's centre, at the circle's lower
            // edge.
            canvas.drawLine(
                widthPx / 2,
                previousLineEnd + circleRadius,
                widthPx / 2,
                lineEnd,
                paint
            )
            canvas.drawCircle(widthPx / 2, lineEnd + circleRadius, circleRadius, paint)
            // The next entry's start circle sits one separator plus one radius below this line's
            // end.
            previousLineEnd = lineEnd + ScreenDensityUtil.convertToPixels(
                    separatorHeight
                ) + circleRadius
        }
    }

    /**
     * Starts from one separator height. If there is a composition URL and at least one ticket, the
     * first row replaces that start with the taller composition height. With no tickets the result
     * stays one separator, even when a composition exists.
     */
    private fun lineLength(
        tickets: List<TicketRowData>,
        addCompositionParam: Boolean
    ): Float {
        var addComposition = addCompositionParam
        var length = ScreenDensityUtil.convertToPixels(separatorHeight)
        for (ticket in tickets) {
            // The train composition block replaces the starting separator height once
            if (addComposition) {
                length = ScreenDensityUtil.convertToPixels(separatorWithTrainCompositionHeight)
                addComposition = false
            }
            // A seated row with a seat map uses the buttons height. Every other row uses the
            // message height when showTicketMessage is true, and the plain height otherwise.
            // Example: composition plus a seat-map row and a plain row gives 173+90+61=324 dp.
            val ticketRowHeightDp = if (ticket.seat.isNotEmpty()) {
                if (ticket.seatMap.isNotEmpty()) {
                    ticketRowWithButtonsHeight
                } else {
                    if (showTicketMessage(ticket)) {
                        ticketRowWithMessageHeight
                    } else {
                        ticketRowHeight
                    }
                }
            } else {
                if (showTicketMessage(ticket)) {
                    ticketRowWithMessageHeight
                } else {
                    ticketRowHeight
                }
            }
            length += ScreenDensityUtil.convertToPixels(ticketRowHeightDp)
        }
        return length
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Two separators of padding, plus a separator on each side of every entry's line length.
        // One entry of length 162 at one pixel per dp gives 80+40+162+40=322.
        var heightPx = ScreenDensityUtil.convertToPixels(separatorHeight) + ScreenDensityUtil.convertToPixels(separatorHeight)

        for (graphicalViewData in graphicalViewDataList) {
            heightPx += ScreenDensityUtil.convertToPixels(separatorHeight)
            val ticketRowDataList = graphicalViewData.tickets
            val trainComposition = graphicalViewData.trainComposition
            val addCompositionParam = trainComposition?.compositionUrl?.isNotEmpty() == true
            heightPx += lineLength(ticketRowDataList, addCompositionParam)
            heightPx += ScreenDensityUtil.convertToPixels(separatorHeight)
        }

        // toInt drops any fractional pixels from both sizes.
        setMeasuredDimension(widthPx.toInt(), heightPx.toInt())
    }

    /**
     * This only requests a new measure and layout. It does not call invalidate.
     */
    fun update() {
        requestLayout()
    }
}
