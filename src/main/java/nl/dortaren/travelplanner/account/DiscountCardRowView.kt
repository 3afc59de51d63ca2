/*
 * Shows one discount card as a row with its name and a context-menu button; choosing delete in
 * that menu sends the card's code and number to the view model as a DiscountCardRequest.
 * setDeleting swaps the menu button for a progress indicator while a removal runs. update must be
 * called to bind a card before the menu button reacts to taps.
 */
package nl.dortaren.travelplanner.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.mobile.android.networking.login.DiscountCardRequest
import nl.calvino.mobile.api.models.account.DiscountCard

class DiscountCardRowView(context: Context, attrs: AttributeSet? = null,
                          private val discountCardViewModel: DiscountCardViewModel?)
  : FrameLayout(context, attrs) {

  init {
    nsi.inflate(R.layout.view_account_discountcard)
  }

  fun update(discountCard: DiscountCard) {
    val nameTextView = findViewById<TextViewExtended>(R.id.name)
    nameTextView.text = discountCard.name

    val menuView = findViewById<FrameLayout>(R.id.contextmenu) as View
    menuView.nsi.click {v ->
      clicked(context, v, discountCard)
    }

    // Without a view model no deletion can be started, so the row keeps whatever menu and progress
    // visibility the layout gives it.
    if (discountCardViewModel != null) {
      setDeleting(false)
    }
  }

  /**
   * true hides the menu button and shows the progress bar; false does the reverse.
   */
  fun setDeleting(deleting: Boolean) {
    if (deleting) {
      findViewById<FrameLayout>(R.id.contextmenu).visibility = GONE
      findViewById<ProgressBar>(R.id.removeCard).visibility = VISIBLE
    }
    else {
      findViewById<FrameLayout>(R.id.contextmenu).visibility = VISIBLE
      findViewById<ProgressBar>(R.id.removeCard).visibility = GONE
    }
  }

  private fun clicked(context: Context, view: View, discountCard: DiscountCard) {
    val contextmenu = PopupMenu(context, view)
    val inflater = contextmenu.menuInflater

    inflater.inflate(R.menu.popupmenu_discountcard, contextmenu.menu)

    contextmenu.setOnMenuItemClickListener { item ->
      if (item.itemId == R.id.contextmenu_deleteDiscountCard) {
        discountCard.setDeleting(true)

        discountCardViewModel?.deleteDiscountCard(
            DiscountCardRequest(discountCard.code, discountCard.cardNumber))
      }

      // Returning false reports the menu click as not consumed.
      false
    }

    contextmenu.show()
  }
}
