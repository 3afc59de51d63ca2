/*
 * Shows a full-screen popup in which the user types a number for an already chosen discount card.
 * OK hands the card's code and the typed text to the activity's addDiscountCard, while cancel only
 * closes the popup.
 */
package nl.dortaren.travelplanner.account

import android.view.View
import android.widget.PopupWindow
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.EditTextExtended
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.mobile.api.models.account.DiscountCard

class CardNumberPopupWindow(private val activity: PickDiscountCardActivity,
                            private val discountCard: DiscountCard): PopupWindow(activity) {

  init {
    val mainContent = View.inflate(activity, R.layout.popup_window_account_cardnumber, null)
    this.contentView = mainContent

    val okButton = mainContent.findViewById<ButtonExtended>(R.id.okButton)
    val cardNumberEditText = mainContent.findViewById<EditTextExtended>(R.id.cardNumberEditText)
    // The popup is dismissed before the card is handed over. The text is passed exactly as typed,
    // so an empty field reaches addDiscountCard as an empty string.
    okButton.setOnClickListener {
      dismiss()
      activity.addDiscountCard(discountCard.code, cardNumberEditText.text.toString())
    }

    val cancelButton = mainContent.findViewById<ButtonExtended>(R.id.cancel)
    cancelButton.setOnClickListener {
      dismiss()
    }

    val displayMetrics = activity.resources.displayMetrics
    this.height = displayMetrics.heightPixels
    this.width = displayMetrics.widthPixels

    this.setBackgroundDrawable(null)
    this.animationStyle = R.style.PopupWindowAnimation
  }
}
