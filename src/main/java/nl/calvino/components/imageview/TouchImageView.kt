package nl.calvino.components.imageview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose picture can be zoomed (pinch, or [test] to toggle) and dragged. Zoom 1 shows the
 * whole picture fitted and centred in the view.
 */
class TouchImageView : AppCompatImageView {

    var currentZoom = 1f
        private set
    val minZoom = 1f
    private val maxZoom = 3f

    private val zoomMatrix = Matrix()
    private val last = PointF()
    private val down = PointF()
    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop
    private var panX = 0f
    private var panY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setZoom(currentZoom * detector.scaleFactor)
            return true
        }
    })

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setZoom(zoom: Float) {
        currentZoom = zoom.coerceIn(minZoom, maxZoom)
        applyMatrix()
    }

    /**
     * Toggles between the fitted picture and the largest zoom, animated; the zoom changes after
     * this call returns.
     */
    fun test() {
        val target = if (currentZoom == minZoom) maxZoom else minZoom
        ValueAnimator.ofFloat(currentZoom, target).apply {
            duration = 250
            addUpdateListener { setZoom(it.animatedValue as Float) }
            start()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                last.set(event.x, event.y)
                down.set(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress) {
                    panX += event.x - last.x
                    panY += event.y - last.y
                    applyMatrix()
                }
                last.set(event.x, event.y)
            }
            // The finger that stays is the first one left; the next move reads its point.
            MotionEvent.ACTION_POINTER_UP -> if (event.actionIndex == 0) last.set(event.getX(1), event.getY(1)) else last.set(event.x, event.y)
            // A tap without drag counts as a click.
            MotionEvent.ACTION_UP -> if (Math.hypot((event.x - down.x).toDouble(), (event.y - down.y).toDouble()) < touchSlop) performClick()
        }
        return true
    }

    /**
     * Fits the picture in the view, scales it by the zoom around the centre and moves it by the
     * drag, kept so that no empty border shows where the zoomed picture is larger than the view.
     */
    private fun applyMatrix() {
        val d = drawable ?: return
        val vw = width.toFloat()
        val vh = height.toFloat()
        if (vw == 0f || vh == 0f || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val scale = minOf(vw / d.intrinsicWidth, vh / d.intrinsicHeight) * currentZoom
        val iw = d.intrinsicWidth * scale
        val ih = d.intrinsicHeight * scale
        val maxPanX = maxOf(0f, (iw - vw) / 2)
        val maxPanY = maxOf(0f, (ih - vh) / 2)
        panX = panX.coerceIn(-maxPanX, maxPanX)
        panY = panY.coerceIn(-maxPanY, maxPanY)
        zoomMatrix.setScale(scale, scale)
        zoomMatrix.postTranslate((vw - iw) / 2 + panX, (vh - ih) / 2 + panY)
        setImageMatrix(zoomMatrix)
    }
}
