/*
 * Inflates an error layout into this ConstraintLayout and exposes setters for its image, title,
 * description and action button. The constructor binds each child view once, so callers can then
 * fill them in any order.
 */
package nl.calvino.components.booker

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import nl.calvino.components.R
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.textview.TextViewExtended

class BookerErrorView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    /**
     * Nullable and mutable, unlike the other views, so setErrorTitle does nothing when the layout
     * has no view with this id.
     */
    private var errorTitle: TextViewExtended?
    private val imageViewError: ImageView
    private val errorDescription: TextViewExtended
    private val errorButton: ButtonExtended

    init {
        // Inflation must come before the lookups below, because findViewById only finds views that
        // this call adds.
        inflate(context, R.layout.view_booker_pricecalendar_error, this)
        errorTitle = findViewById(R.id.errorTitleTextView)
        imageViewError = findViewById(R.id.imageViewError)
        errorDescription = findViewById(R.id.errorDescription)
        errorButton = findViewById(R.id.errorButton)
    }

    /**
     * Takes a drawable resource id, not a Drawable; the two show methods below are fixed cases of
     * the same call.
     */
    fun showErrorImage(imageDrawable: Int) {
        imageViewError.setImageDrawable(ContextCompat.getDrawable(context, imageDrawable))
    }

    fun showNoPriceImage() {
        imageViewError.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pricecalendar_noprice))
    }

    fun showNoDataImage() {
        imageViewError.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_calendar_nope_svg))
    }

    fun setErrorTitle(title: String) {
        errorTitle?.text(title)
    }

    fun setErrorMessage(description: String) {
        errorDescription.text(description)
    }

    /**
     * Each call replaces any earlier click listener, and this method does not change the button's
     * visibility.
     */
    fun showErrorButton(buttonTitle: String, function: () -> Unit) {
         errorButton.setText(buttonTitle)
         errorButton.setOnClickListener { function.invoke() }
    }
}
