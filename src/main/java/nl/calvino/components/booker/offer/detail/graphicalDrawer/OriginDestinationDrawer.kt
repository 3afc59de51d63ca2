/*
 * Draws a vertical origin-to-destination marker: an outlined circle at the top, a vertical line
 * below it and a second outlined circle under the line, all at the same x. Size and colour come
 * from XML attributes, which are read once at construction and converted to pixels by
 * ScreenDensityUtil. They are then turned into fixed coordinates that onDraw reuses on every draw.
 */
package nl.calvino.components.booker.offer.detail.graphicalDrawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import nl.calvino.components.R
import nl.calvino.utils.ColorUtil
import nl.calvino.utils.ScreenDensityUtil

open class OriginDestinationDrawer(context: Context, val attributes: AttributeSet): View(context, attributes) {

    private val colorPaint = Paint()
    private var circleWidth: Int = 0
    private var lineHeight: Int = 0
    private var linePadding: Int = 0
    private var lineWidth: Int = 0

    private var circleRadius = 0f
    private var startMargin = 0f
    private var destinationCircle = 0f
    private var topMargin = 0f
    private var lineStartY = 0f
    private var lineStopY = 0f

    init {
        init()
    }

    private fun init() {
        val ta = context.obtainStyledAttributes(attributes, R.styleable.OriginDestinationDrawer)
        // Values are read as plain integers, with 10, 20 and 2 as the defaults when the layout
        // sets no attribute.
        val circleWidth = ta.getInt(R.styleable.OriginDestinationDrawer_circleWidthDrawer, 10)
        val lineHeight = ta.getInt(R.styleable.OriginDestinationDrawer_lineHeightDrawer, 20).toFloat()
        val lineWidth = ta.getInt(R.styleable.OriginDestinationDrawer_lineWidthDrawer, 2).toFloat()
        val colorId = ta.getResourceId(R.styleable.OriginDestinationDrawer_colorDrawer, R.color.ns_white)
        ta.recycle()

        colorPaint.color = ColorUtil.getColor(context, colorId)
        this.circleWidth = ScreenDensityUtil.convertToPixels(circleWidth.toFloat(), context)
        this.lineHeight = ScreenDensityUtil.convertToPixels(lineHeight, context)
        // The quarter is taken by integer division of the unscaled width, so a width of 10 gives
        // 2, not 2.5.
        this.linePadding = ScreenDensityUtil.convertToPixels((circleWidth / 4).toFloat(), context)
        this.lineWidth = ScreenDensityUtil.convertToPixels(lineWidth, context)

        colorPaint.isAntiAlias = true
        colorPaint.strokeWidth = this.lineWidth.toFloat()
        colorPaint.style = Paint.Style.STROKE

        circleRadius = (this.circleWidth / 2).toFloat()
        startMargin = this.lineWidth + circleRadius
        topMargin = this.lineWidth + circleRadius
        // With pixel values circleWidth 10, lineWidth 2, padding 2 and lineHeight 20, the radius
        // is 5. The top centre is at y 7, the line runs from 11.5 to 29, and the bottom centre is
        // at y 34.
        lineStartY = topMargin + this.linePadding + (circleRadius / 2)
        lineStopY = topMargin + this.linePadding + this.lineHeight
        destinationCircle = lineStopY + circleRadius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawCircle(startMargin, topMargin, circleRadius, colorPaint)
        canvas.drawLine(startMargin, lineStartY, startMargin, lineStopY, colorPaint)
        canvas.drawCircle(startMargin, destinationCircle, circleRadius, colorPaint)
    }

}
