/*
 * Decodes a Base64-encoded barcode image and shows it at screen width minus a fixed margin,
 * keeping its aspect ratio. setTicket stores the string and, when a seat map is shown, wires taps
 * on the root and the details layout to the inherited flip() and shows the header label. It then
 * calls update. Any decode or layout failure is caught and shown as an error text instead of the
 * barcode.
 */
package nl.calvino.components.booking.tickets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.logger.LogUtil
import nl.calvino.utils.AnimUtil

class TicketViewV4 : AbstractRotatingViewV4 {
    lateinit var barcode: String

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_mybookings_ticket, this)
    }

    fun setTicket(barcode: String, showSeatMap: Boolean) {
        this.barcode = barcode
        val header: TextViewExtended = findViewById<View>(R.id.label) as TextViewExtended
        // When showSeatMap is false, no click listeners are set here and the header is hidden.
        if (showSeatMap) {
            val root = findViewById<View>(R.id.root) as RelativeLayout
            root.setOnClickListener { v -> flip() }
            val trainDetailsLayout = findViewById<View>(R.id.layout) as FrameLayout
            trainDetailsLayout.setOnClickListener { v -> flip() }
            header.setVisibility(View.VISIBLE)
        } else {
            header.setVisibility(View.GONE)
        }
        update()
    }

    private fun update() {
        try {
            // Invalid Base64 throws IllegalArgumentException. Undecodable image bytes give a null
            // bitmap, so the getWidth() call below throws. The catch block handles both cases.
            val data = Base64.decode(barcode, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            val imageview = findViewById<View>(R.id.ticket) as ImageView
            val ticketLayoutParams = imageview.layoutParams
            val barcodeWidth = bitmap.getWidth()
            val barcodeHeight = bitmap.getHeight()
            // Fit the barcode to the screen width minus 40dp, keeping its aspect ratio
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).toInt()
            ticketLayoutParams.width = AnimUtil.getScreenWidth(context) - padding
            // The float division keeps fractional ratios. For example, a screen of 1080 px with a
            // 105 px margin gives a width of 975, and a 300×100 bitmap then gives 975 × 0.333 =
            // 325 px height.
            ticketLayoutParams.height = (ticketLayoutParams.width * (barcodeHeight.toFloat() / barcodeWidth)).toInt()
            imageview.layoutParams = ticketLayoutParams
            imageview.setImageBitmap(bitmap)
            (findViewById<View>(R.id.ticketError) as TextView).visibility = View.GONE
        } catch (e: Exception) {
            LogUtil.e(TAG, "cannot show barcode", e)
            val error = findViewById<View>(R.id.ticketError) as TextView
            error.visibility = View.VISIBLE
        }
    }

    /**
     * Formats the barcode-for string resource with the passenger name filled in.
     */
    private fun getContentDescription(passenger: String): String {
        return context.getString(R.string.mytrips_barcodeFor, passenger)
    }

    companion object {
        private val TAG: String = TicketViewV4::class.java.simpleName
    }
}
