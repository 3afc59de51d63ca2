/*
 * Adds no behaviour of its own. Each constructor hands its arguments to the matching TabLayout
 * constructor, so the class can be built in code or from XML.
 */
package nl.calvino.components.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout of the booking and offer screens.
 */
class TabLayoutExtended : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
