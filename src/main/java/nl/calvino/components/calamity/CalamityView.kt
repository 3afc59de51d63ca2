/*
 * Shows or hides a calamity banner: setting calamity runs update(), which colours the inner view,
 * picks the alert or info icon from the calamity's type, and then shows the message. Each
 * constructor inflates the layout and looks up its views before update() first runs. At that point
 * calamity is still null, so the banner starts hidden.
 */
package nl.calvino.components.calamity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.external.Calamity
import nl.calvino.external.CalamityType
import nl.calvino.utils.ColorUtil

/**
 * Component that indicates a calamity
 */
class CalamityView : ConstraintLayout {

    private lateinit var innerView: View
    private lateinit var imgAlert: ImageView
    private lateinit var imgInfo: ImageView
    private lateinit var mainConstraintLayout: View
    private lateinit var txtCalamityMessage: TextViewExtended

    var calamity: Calamity? = null
        set(value) {
            field = value
            update()
        }

    /**
     * Inflates the layout, as the other constructor does, so the lateinit views are set before update() runs.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_calamity, this)

        innerView = findViewById(R.id.innerView)
        imgAlert = findViewById(R.id.imgAlert)
        imgInfo = findViewById(R.id.imgInfo)
        mainConstraintLayout = findViewById(R.id.mainConstraintLayout)
        txtCalamityMessage = findViewById(R.id.txtCalamityMessage)

        update()
    }

    private fun update() {
        calamity?.let {
            // Only ALERT gets the alert colour and icon; every other type falls to the info
            // styling.
            if (it.type == CalamityType.ALERT) {
                innerView.setBackgroundColor(ColorUtil.getColor(context, R.color.calamity_alert))
                imgAlert.visibility = View.VISIBLE
                imgInfo.visibility = View.INVISIBLE
            } else {
                innerView.setBackgroundColor(ColorUtil.getColor(context, R.color.calamity_info))
                imgAlert.visibility = View.INVISIBLE
                imgInfo.visibility = View.VISIBLE
            }

            mainConstraintLayout.visibility = View.VISIBLE
            // A null message is shown as an empty string; the view stays visible only when text()
            // returns non-null, otherwise control falls through and the banner is hidden.
            if (txtCalamityMessage.text(it.message ?: "") != null) {
                this.invalidate()
                return
            }
        }

        // Reached when calamity is null, including the first call from initLayout.
        mainConstraintLayout.visibility = View.GONE
        this.invalidate()
    }
}
