/*
 * Base for the arrival and departure rows. Each constructor inflates the subclass's layout into
 * this FrameLayout and keeps the track view. Subclasses fill their own time and station fields,
 * then call update here for the shared parts. Those parts are the track, the product text, the
 * operator logo and whether the row can be clicked through to the journey's stops. Cancellation
 * switches text, track and logo to the cancelled colour.
 */
package nl.dortaren.travelplanner.departuretimes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.ColoredImageView
import nl.dortaren.travelplanner.customview.TrackView
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.departuretimes.DepartureArrival
import nl.dortaren.travelplanner.domain.travelplanner.Product
import nl.dortaren.travelplanner.planatrip.connections.TransportImageFactory
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.utils.hide
import nl.calvino.utils.show

abstract class DepartureArrivalBaseView : FrameLayout {
    /**
     * Set once in initLayout during construction. It stays null only if the inflated layout has no
     * R.id.track view.
     */
    protected var trackView: TrackView? = null

    /**
     * A null context fails here with a NullPointerException before the view is built.
     */
    constructor(context: Context?) : super(context!!) {
        initLayout(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initLayout(context)
    }

    /**
     * Read from the base constructor, before the subclass's own fields are initialised. An
     * override must therefore not depend on subclass state, which is why both subclasses return a
     * constant layout.
     */
    @get:LayoutRes
    abstract val layoutResId: Int

    private fun initLayout(context: Context) {
        inflate(context, layoutResId, this)
        trackView = findViewById(R.id.track)
    }

    protected fun update(
        arrival: DepartureArrival,
        station: Station?,
    ) {
        // Shows the actual track when one is known, otherwise the planned one. The flag is true
        // exactly when no actual track exists.
        trackView!!.update(
            arrival.trackActualIfExistsOtherwisePlanned,
            !arrival.actualTrack.isPresent,
            ContextCompat.getColor(context, nl.calvino.components.R.color.ns_red),
        )

        // Applied after trackView.update, so the cancelled colour replaces whatever text colour
        // the track view set.
        if (arrival.isCancelled) {
            trackView!!.setTextColor(ContextCompat.getColor(context, nl.calvino.components.R.color.cancelled))
        }

        findViewById<TextViewExtended>(R.id.trainNumber).text(getInfo(arrival.product)).textColor(getColor(arrival.isCancelled))

        val imageId = TransportImageFactory.getImageResourceByCategory(arrival.product?.categoryCode, arrival.product?.operatorCode)
        findViewById<ColoredImageView>(R.id.logo).run {
            // The logo shows only when there is a product and the factory found an image for its
            // category and operator. Otherwise it is hidden.
            if (arrival.product != null && imageId.isPresent) {
                setImageResource(imageId.get())
                show()
                // The non-cancelled branch calls resetColor rather than leaving the colour from an
                // earlier update of this view.
                if (arrival.isCancelled) setColor(getColor(arrival.isCancelled)) else resetColor()
            } else {
                hide()
            }
        }
        // Only rows with a journey detail reference open the stops screen. The arrow becomes
        // INVISIBLE rather than GONE, so it still takes its space.
        if (arrival.journeyDetailRef != null) {
            setOnClickListener(OnStopClickListener(context, arrival, station))
            findViewById<View>(R.id.iconArrow).visibility = View.VISIBLE
        } else {
            // Clears any listener from an earlier update, so a row without a reference stops being
            // clickable.
            setOnClickListener(null)
            findViewById<View>(R.id.iconArrow).visibility = View.INVISIBLE
        }
    }

    /**
     * Gives the cancelled colour for cancelled rows and blueDark for all others.
     */
    @ColorInt
    protected fun getColor(
        cancelled: Boolean,
    ): Int = ContextCompat.getColor(
        context,
        if (cancelled) nl.calvino.components.R.color.cancelled else nl.calvino.components.R.color.blueDark,
    )

    /**
     * Joins the long category name, short category name and number with single spaces, skipping
     * nulls. For example, "Intercity", "IC" and "1234" give "Intercity IC 1234", and a null
     * product gives "".
     */
    private fun getInfo(product: Product?): String {
        val builder = StringBuilder()
        builder.appendString(product?.longCategoryName)
        builder.appendString(product?.shortCategoryName)
        builder.appendString(product?.number)
        return builder.toString()
    }

    /**
     * A space goes in only when something was already appended, so the result has no leading or
     * doubled separators.
     */
    private fun StringBuilder.appendString(value: String?) {
        if (value == null) {
            return
        }
        if (length > 0) {
            append(" ")
        }
        append(value)
    }
}
