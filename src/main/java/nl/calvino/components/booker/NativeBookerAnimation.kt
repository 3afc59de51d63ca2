/*
 * Wraps an animated loader taken from an inflated layout and keeps a repeated start from
 * restarting it.
 */
package nl.calvino.components.booker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.animation.AnimLoaderView

class NativeBookerAnimation : ConstraintLayout {

    /**
     * Both constructors assign this through initLayout, so it is always set once construction
     * finishes.
     */
    lateinit var animLoader: AnimLoaderView

    constructor(context: Context) : super(context){
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.booker_native_animation, this)
        animLoader = findViewById(R.id.loader)
    }

    /**
     * start the loader (no need to start when already active)
     */
    fun startLoader() {
        // isRunning is checked first so that an active animation is not restarted. stopLoader has
        // no such check.
        if(!animLoader.isRunning){
            animLoader.startLoader()
        }
    }

    /**
     * Stop the loader
     */
    fun stopLoader() {
        animLoader.stopLoader()
    }
}
