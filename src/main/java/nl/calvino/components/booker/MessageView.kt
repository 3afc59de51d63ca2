/*
 * Inflates a pop-up layout and fills it through one init call. init sets the texts, then always
 * sets up the primary button, and sets up the secondary button only when it has a label. The
 * primary label falls back to a string resource.
 */
package nl.calvino.components.booker

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.utils.showIf

/**
 * This view shows a pop up with a title, description and buttons.
 */
class MessageView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private val txtErrorTitle: TextViewExtended
    private val txtErrorDescription: TextViewExtended
    private val btnSecondary: ButtonExtended
    private val btnPrimary: ButtonExtended

    init {
        inflate(context, R.layout.view_booker_message_pop_up, this)
        txtErrorTitle = findViewById(R.id.txtErrorTitle)
        txtErrorDescription = findViewById(R.id.txtErrorDescription)
        btnSecondary = findViewById(R.id.btnSecondary)
        btnPrimary = findViewById(R.id.btnPrimary)

    }

    /**
     * The primary handler has no default and must be passed. Calling this again reuses the view.
     * When secondaryButtonText is null, a secondary listener from an earlier call stays attached,
     * although the button is hidden.
     */
    fun init(title: String, message: String, primaryButtonText:String? = null, primaryClickHandler: () -> Unit, secondaryButtonText:String? = null, secondaryClickHandler: () -> Unit = { }) {
        txtErrorTitle.setText(title)
        txtErrorDescription.setText(message)
        setupPrimaryButton(primaryButtonText, primaryClickHandler)
        showSecondaryButtonIfNeeded(secondaryButtonText, secondaryClickHandler)
    }

    private fun setupPrimaryButton(primaryButtonText: String?, primaryClickHandler: () -> Unit) {
        // Example: init("Oops", "Try later", primaryClickHandler = {...}) gives the primary button
        // the R.string.back_to_search text.
        val buttonText = primaryButtonText ?: context.getString(R.string.back_to_search)
        setPrimaryButtonText(buttonText)
        setPrimaryButtonClickHandler { primaryClickHandler.invoke() }
    }

    private fun showSecondaryButtonIfNeeded(secondaryButtonText: String?, secondaryClickHandler: () -> Unit) {
        // Passes whether a label exists to showIf. The text and the listener are changed only in
        // the non-null case, so a null label leaves both as they were.
        btnSecondary.showIf(secondaryButtonText != null)
        if (secondaryButtonText != null) {
            setSecondaryButtonText(secondaryButtonText)
            setSecondaryButtonClickHandler { secondaryClickHandler.invoke() }
        }
    }

    private fun setPrimaryButtonText(buttonText: String) {
        btnPrimary.setText(buttonText)
    }

    private fun setSecondaryButtonText(buttonText: String) {
        btnSecondary.setText(buttonText)
    }

    /**
     * This is public, unlike the other button setters, so a caller can replace the primary handler
     * after init.
     */
    fun setPrimaryButtonClickHandler(handler: () -> Unit) {
        btnPrimary.setOnClickListener { handler.invoke() }
    }

    private fun setSecondaryButtonClickHandler(handler: () -> Unit) {
        btnSecondary.setOnClickListener { handler.invoke() }
    }

    /**
     * Sets the listener on the whole view. The buttons keep their own listeners, so clicks on them
     * don't reach this one.
     */
    fun setOnBodyClickListener(function: () -> Unit) {
        this.setOnClickListener { function.invoke() }
    }
}
