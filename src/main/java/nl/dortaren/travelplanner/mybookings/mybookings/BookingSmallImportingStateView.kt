/*
 * Shows a placeholder while a booking is being imported: construction inflates the importing-state
 * layout into this frame and starts its TopBarLoader loading at once. Nothing here stops it.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.dortaren.travelplanner.util.loader.TopBarLoader

class BookingSmallImportingStateView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        nsi.inflate(R.layout.view_mybookings_bookingsmallimportingstate)

        findViewById<TopBarLoader>(R.id.loader).startLoading()
    }
}
