/*
 * Container view that inflates a fixed layout into itself from either constructor and has no
 * setters, so all its content comes from that layout.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R

class OrderOverviewFooter : ConstraintLayout {

    constructor(context: Context) : super(context) { initLayout(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initLayout(context) }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_order_overview_tab_first_page, this)
    }
}
