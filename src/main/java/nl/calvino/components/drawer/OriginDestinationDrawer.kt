/*
 * Draws a vertical origin-destination marker: a hollow circle, a line below it and a second hollow
 * circle, all at one x position. Sizes are fixed constants converted to pixels once in init(), and
 * onDraw only reuses the positions computed there.
 */
package nl.calvino.components.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import nl.calvino.components.R
import nl.calvino.utils.ColorUtil
import nl.calvino.utils.ScreenDensityUtil

/**
 * OriginDestinationDrawer draws two circles with a line between them
 */
open class OriginDestinationDrawer: View {

    private val whitePaint = Paint()
    private val CIRCLE_WIDTH = 10
    private val LINE_HEIGHT = 20
    private val LINE_WIDTH = 2

    private var lineHeight = 0
    private var lineWidth = 0
    private var linePadding = 0
    private var circleWidth = 0
    private var circleRadius = 0f
    private var startMargin = 0f
    private var topMargin = 0f
    private var destinationCircle = 0f
    private var lineStartY = 0f
    private var lineStopY = 0f

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        init()
    }

    private fun init() {
        whitePaint.color = ColorUtil.getColor(context, R.color.ns_blue)
        circleWidth = ScreenDensityUtil.convertToPixels(CIRCLE_WIDTH.toFloat(), context)
        lineHeight = ScreenDensityUtil.convertToPixels(LINE_HEIGHT.toFloat(), context)
        // Integer division: CIRCLE_WIDTH / 4 is 2 before conversion.
        linePadding = ScreenDensityUtil.convertToPixels((CIRCLE_WIDTH / 4).toFloat(), context)
        lineWidth = ScreenDensityUtil.convertToPixels(LINE_WIDTH.toFloat(), context)

        whitePaint.isAntiAlias = true

        whitePaint.strokeWidth = lineWidth.toFloat()

        whitePaint.style = Paint.Style.STROKE

        circleRadius = (circleWidth / 2).toFloat()
        // Margins of one stroke width plus the radius keep the stroked circle inside the view's
        // left and top edges.
        startMargin = lineWidth + circleRadius
        topMargin = lineWidth + circleRadius
        lineStartY = linePadding + topMargin + circleRadius / 2
        lineStopY = topMargin + linePadding + lineHeight
        // If conversion returned its input unchanged: radius 5, margins 7, lineStartY 2 + 7 + 2.5
        // = 11.5, lineStopY 7 + 2 + 20 = 29, and the second circle's centre 34, so its top edge
        // meets the line's end at 29.
        destinationCircle = lineStopY + circleRadius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(startMargin, topMargin, circleRadius, whitePaint)
        canvas.drawLine(startMargin, lineStartY, startMargin, lineStopY, whitePaint)
        canvas.drawCircle(startMargin, destinationCircle, circleRadius, whitePaint)
    }
}
