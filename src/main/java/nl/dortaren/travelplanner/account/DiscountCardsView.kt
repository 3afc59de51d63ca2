/*
 * A hidden FrameLayout that shows the account's discount cards from a DiscountCardViewModel. It
 * becomes visible only once update runs. update is triggered by a new card list or a non-empty
 * error. The view registers itself on the activity lifecycle and asks the view model to refresh on
 * every resume. The add button opens PickDiscountCardActivity. The host context must be an
 * AppCompatActivity, or the casts in init throw.
 */
package nl.dortaren.travelplanner.account

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.recyclerview.widget.RecyclerView

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.util.extensions.getNsi
import nl.calvino.logger.LogUtil

class DiscountCardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), LifecycleObserver //
{
	private lateinit var adapter: DiscountCardsAdapter
	// These getters call findViewById on every access and cache nothing.
	private val addCardMessage: View get() = findViewById(R.id.addCardMessage)
	private val discountCards: RecyclerView get() = findViewById(R.id.discountCards)
	private val addDiscountCard: View get() = findViewById(R.id.addDiscountCard)
	private val discountCardViewModel: DiscountCardViewModel

	companion object
	{
		private val TAG = DiscountCardsView::class.java.simpleName
	}

	init
	{
		getNsi().inflate(R.layout.view_account_discountcards)
		// The view stays hidden until the first list or error arrives and calls update.
		visibility = GONE

		(context as LifecycleOwner).lifecycle.addObserver(this)
		discountCardViewModel = DiscountCardViewModel.create(context as AppCompatActivity)

		with(discountCardViewModel) {
			errorMessageData.observe {
				// An empty string means there is no error. A real error hides the pending message,
				// shows a toast and logs, then still redraws the list.
				if (it != "") {
					addCardMessage.visibility = View.GONE
					Toast.makeText(context, R.string.account_errorSavingCards, Toast.LENGTH_LONG).show()
					LogUtil.e(TAG, "Error saving cards: $it")
					update()
				}
			}
			discountCardListData.observe {
				addCardMessage.visibility = View.GONE
				update()
			}
			deletingCardCodeData.observe {
				showDeleting(it)
			}
		}
	}

	// This runs on each resume of the host, including a return from the picker.
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume()
	{
		discountCardViewModel.updateDiscountCards()
	}

	// Only rows that currently have a view holder get marked. Rows off screen return null and are
	// skipped.
	private fun showDeleting(cardCode: String) {
		discountCardViewModel.discountCardListData.value.forEachIndexed { index, discountCard ->
			if(discountCard.code == cardCode) {
				discountCards.findViewHolderForAdapterPosition(index)?.itemView?.let { (it as DiscountCardRowView).setDeleting(true) }
			}
		}
	}

	fun update()
	{
		visibility = VISIBLE
		// A new adapter is built on every call from the current list. It has no click listener, so
		// taps on rows are not handled here.
		adapter = DiscountCardsAdapter(discountCardViewModel.discountCardListData.value, context, discountCardViewModel)
		discountCards.setHasFixedSize(false)
		discountCards.layoutManager = LinearLayoutManager(context)
		discountCards.adapter = adapter

		// The listener is reset on each update. The message it shows stays until the next list or
		// error hides it.
		addDiscountCard.setOnClickListener {
			addCardMessage.visibility = View.VISIBLE
			context.startActivity(Intent(context, PickDiscountCardActivity::class.java))
		}
	}
}
