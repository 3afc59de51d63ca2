/*
 * Inflates the booker header layout and shows a date as the toolbar title, with origin and
 * destination texts beside it. The three strings live in fields. setText merges any non-null
 * arguments into them and then calls update, which pushes all three into the views. The views are
 * lateinit and bound in initLayout from either constructor, so update must not run before
 * construction ends. showTripSummary switches an optional summary child on or off.
 */
package nl.calvino.components.booker.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.utils.showIf

class Header : ConstraintLayout {

    private lateinit var toolbar: Toolbar
    private lateinit var origin: TextViewExtended
    private lateinit var destination: TextViewExtended
    /**
     * These start empty, so an update before any setText blanks the title, origin and destination.
     */
    private var departureText: String = ""
    private var arrivalText: String = ""
    private var dateText: String = ""

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    /**
     * Both constructors inflate the layout and bind the views that update() reads.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    /**
     * Set to defined params, unchanged when params is not defined (null)
     */
    fun setText(departureText: String? = null, arrivalText: String? = null, dateText: String? = null) {
        this.departureText = departureText ?: this.departureText
        this.arrivalText = arrivalText ?: this.arrivalText
        this.dateText = dateText ?: this.dateText

        update()
    }

    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_booker_header, this)

        toolbar = findViewById(R.id.toolbar)
        origin = findViewById(R.id.origin)
        destination = findViewById(R.id.destination)
    }

    /**
     * Re-applies the cached strings as a whole, so one setText argument still refreshes all three
     * views.
     */
    fun update() {
        toolbar.title = dateText
        origin.text = departureText
        destination.text = arrivalText
    }

    fun showTripSummary(show: Boolean) {
        // The view is looked up on every call, and if the layout has no tripSummaryView the safe
        // call skips it and nothing happens.
        findViewById<View?>(R.id.tripSummaryView)?.apply { showIf(show) }
    }
}
