package nl.calvino.components.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 * TextViewExtended whose strike-through (the STRIKE_THRU_TEXT_FLAG paint flag) is drawn in a
 * colour of its own instead of the text colour.
 */
class StrikeThroughTextViewExtended : TextViewExtended {

    private val strikePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strikeThroughColor: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun setStrikeThroughColor(color: Int) {
        strikeThroughColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val color = strikeThroughColor
        val strike = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0
        if (color == null || !strike) {
            super.onDraw(canvas)
            return
        }
        // The text is drawn without the flag; the line is drawn over it in the chosen colour.
        // The paint is changed directly: setPaintFlags would lay the text out again.
        paint.flags = paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        super.onDraw(canvas)
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        val layout = layout ?: return
        strikePaint.color = color
        strikePaint.strokeWidth = textSize / 12f
        for (line in 0 until layout.lineCount) {
            val y = totalPaddingTop + layout.getLineBaseline(line) - textSize * 0.3f
            canvas.drawLine(
                totalPaddingLeft + layout.getLineLeft(line), y,
                totalPaddingLeft + layout.getLineRight(line), y, strikePaint
            )
        }
    }
}
