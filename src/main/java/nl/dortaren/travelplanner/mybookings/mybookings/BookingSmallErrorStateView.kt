/*
 * Shows a fixed error placeholder for a booking: construction inflates the error-state layout into
 * this frame and switches its TopBarLoader to the error display once.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.dortaren.travelplanner.util.loader.TopBarLoader

class BookingSmallErrorStateView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        nsi.inflate(R.layout.view_mybookings_bookingerrorstate)

        findViewById<TopBarLoader>(R.id.loader).onError()
    }
}
