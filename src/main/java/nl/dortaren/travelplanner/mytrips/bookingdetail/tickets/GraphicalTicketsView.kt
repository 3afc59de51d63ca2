/*
 * Draws a vertical timeline in a narrow column: for each ticket group a start circle, a connecting
 * line and an end circle, in stroked outlines. The dp heights below match the heights of plain
 * ticket rows, rows with buttons and rows with a message, converted to pixels, so each line is as
 * long as its group's rows. onMeasure sums the same heights that onDraw steps through. update
 * takes no data; it only asks for a new layout pass over the list this view was built with.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail.tickets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketData
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTicketRowData
import nl.dortaren.travelplanner.mytrips.bookingdetail.showTicketMessage
import nl.dortaren.travelplanner.util.ColorUtil
import nl.calvino.utils.ScreenDensityUtil
import nl.calvino.components.R

class GraphicalTicketsView(context: Context, private val graphicalViewDataList: ArrayList<BookingDetailTicketData>) : View(context) {

    private var widthPx: Float = 0.toFloat()
    private var circleRadius: Float = 0.toFloat()
    /**
     * These heights are in dp and are converted to pixels each time they are used.
     */
    private val separatorHeight = 38.toFloat()
    private val separatorWithTrainCompositionHeight = 173.toFloat()
    private val ticketRowHeight = 51.toFloat()
    private val ticketRowWithButtonsHeight = 92.toFloat()
    private val ticketRowWithMessageHeight: Float = 79.toFloat()
    private val paint = Paint()

    init {
        init()
    }

    private fun init() {
        val circleColor = ColorUtil.getColor(context, R.color.blueSecondary)

        val strokeWidth = ScreenDensityUtil.convertToPixels(2f)
        widthPx = ScreenDensityUtil.convertToPixels(20f)
        circleRadius = ScreenDensityUtil.convertToPixels(6f)

        paint.apply {
            isAntiAlias = true
            setStrokeWidth(strokeWidth)
            color = circleColor
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The first circle is centred half a separator below the top.
        var startingPointCircle = ScreenDensityUtil.convertToPixels(separatorHeight) / 2
        graphicalViewDataList.forEach {
            // draw start cirlce (close to top)
            canvas.drawCircle(widthPx / 2, startingPointCircle, circleRadius, paint)

            // draw line
            var yCircleLocation = startingPointCircle + lineLength(it.tickets) + ScreenDensityUtil.convertToPixels(separatorHeight) / 2 + (circleRadius / 2)
            // The line starts at the bottom edge of the start circle (centre plus radius).
            canvas.drawLine(widthPx / 2, startingPointCircle + circleRadius, widthPx / 2, yCircleLocation, paint)

            // draw end circle (close to end)
            canvas.drawCircle(widthPx / 2, yCircleLocation + circleRadius, circleRadius, paint)

            // At density 1 with one plain row: start 19, lineLength 38+51=89, yCircleLocation
            // 19+89+19+3=130, end centre 136, next start 130+38+6=174.
            startingPointCircle = yCircleLocation + ScreenDensityUtil.convertToPixels(separatorHeight) + circleRadius
        }
    }

    private fun lineLength(tickets: List<BookingDetailTicketRowData>): Float {
        // Each line length already includes one separator height before the rows are added.
        var heightCounter = 0f + ScreenDensityUtil.convertToPixels(separatorHeight)

        tickets.forEach {
            // A row with both a seat and a seat map counts as the taller button row, even if
            // showTicketMessage would also be true for it.
            val height = if (it.seat.isNotEmpty() && it.seatMap.isNotEmpty()) ticketRowWithButtonsHeight
            else if (showTicketMessage(it)) ticketRowWithMessageHeight
            else ticketRowHeight

            heightCounter += ScreenDensityUtil.convertToPixels(height)
        }

        return heightCounter
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Two separators make up the base height; each group then adds two more plus its
        // lineLength. At density 1, one group with one plain row gives 76+38+89+38=241.
        var heightCounter = 0f + ScreenDensityUtil.convertToPixels(separatorHeight) + ScreenDensityUtil.convertToPixels(separatorHeight)

        graphicalViewDataList.forEach {
            heightCounter += ScreenDensityUtil.convertToPixels(separatorHeight) + lineLength(it.tickets) + ScreenDensityUtil.convertToPixels(separatorHeight)
        }

        // The measure specs are ignored: the width is always widthPx (20dp), and the height is the
        // computed total, truncated to Int.
        setMeasuredDimension(widthPx.toInt(), heightCounter.toInt())
    }

    fun update() {
        this.requestLayout()
    }
}
