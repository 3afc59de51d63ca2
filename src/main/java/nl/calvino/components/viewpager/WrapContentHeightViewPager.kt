package nl.calvino.components.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = heightMeasureSpec
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)

        // Unspecified means that the ViewPager is in a ScrollView WRAP_CONTENT.
        // At Most means that the ViewPager is not in a ScrollView WRAP_CONTENT.
        // Unspecified means we have to calculate the size
        if (mode != View.MeasureSpec.EXACTLY) {
            // super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Holds the larger of the fold accumulator and each measured child height; no
            // children leaves zero.
            val smallestChildHeight =
                if (childCount > 0) {
                    (0 until childCount).fold(0) { acc, index -> reducer(widthMeasureSpec, acc, index) }
                } else {
                    0
                }
            // EXACTLY pins the final pass to the computed height instead of the parent's bound.
            height =
                View.MeasureSpec.makeMeasureSpec(smallestChildHeight, View.MeasureSpec.EXACTLY)
        }
        // With an EXACTLY spec the incoming height passes through unchanged.
        super.onMeasure(widthMeasureSpec, height)
    }

    private fun reducer(widthMeasureSpec:Int, height: Int, index :Int): Int {
        val child = getChildAt(index)
        // UNSPECIFIED lets the child report its full content height rather than being clipped to
        // the parent's limit.
        child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val childHeight = child.measuredHeight
        return if (childHeight > height) childHeight else height
    }
}
