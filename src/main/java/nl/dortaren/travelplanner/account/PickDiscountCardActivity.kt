/*
 * Screen where the user picks a discount card type to add. It shows a loader, watches the view
 * model's card types and only then starts fetching them. When the types arrive, the loader is
 * hidden and a list built with DiscountCardsAdapter is shown. A tap either adds the card at once
 * or first asks for a card number in a popup. Adding submits a DiscountCardRequest and closes the
 * screen.
 */
package nl.dortaren.travelplanner.account

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.dortaren.travelplanner.util.loader.TopBarLoader

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.R
import nl.calvino.mobile.android.networking.login.DiscountCardRequest
import nl.calvino.mobile.api.models.account.DiscountCard

class PickDiscountCardActivity : AbstractActivity()
{
	private lateinit var discountCardViewModel: DiscountCardViewModel
	private val loader: TopBarLoader get() = findViewById(R.id.loader)
	private val loaderText: TextView get() = findViewById(R.id.loaderText)
	private val discountCardsView: RecyclerView get() = findViewById(R.id.discountCardsView)

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_account_pickdiscountcard)

		initToolbar(R.string.account_addDiscountCard)

		loader.startLoading()

		// The observer is registered before fetchDiscountCardTypes is called.
		discountCardViewModel = DiscountCardViewModel.create(this)

		with(discountCardViewModel) {
			discountCardTypesData.observe {
				update(it)
			}
			fetchDiscountCardTypes()
		}
	}

	/**
	 * This runs for each emission and rebuilds the adapter every time.
	 */
	private fun update(discountCards: List<DiscountCard>)
	{
		loaderText.visibility = View.GONE

		loader.stopLoading()
		loader.visibility = View.GONE

		val adapter = DiscountCardsAdapter(discountCards, this, null)
		adapter.onDiscountCardClickListener = ClickListener(this)

		with(discountCardsView) {
			visibility = View.VISIBLE
			setHasFixedSize(false)
			layoutManager = LinearLayoutManager(context)
			this.adapter = adapter
		}

	}

	class ClickListener(private val pickDiscountCardActivity: PickDiscountCardActivity) : OnDiscountCardClickListener
	{
		override fun onClick(discountCard: DiscountCard)
		{
			// No length limit means no number needs to be entered, so the card's own cardNumber is
			// sent, which may be null. Any limit, for example "10", opens the popup instead.
			if (discountCard.cardNumberMaxLength.isNullOrEmpty())
			{
				pickDiscountCardActivity.addDiscountCard(discountCard.code, discountCard.cardNumber)
			}
			else
			{
				pickDiscountCardActivity.showCardNumberPopUp(discountCard)
			}
		}
	}

	fun showCardNumberPopUp(selectedCard: DiscountCard)
	{
		val root: ViewGroup = findViewById(nl.nshispeed.R.id.root)
		val cardNumberPopupWindow = CardNumberPopupWindow(this, selectedCard)
		// Showing is deferred through the root's message queue. The isFinishing check skips the
		// popup if the activity is already closing.
		root.post {
			if (!isFinishing) {
				cardNumberPopupWindow.showAtLocation(root, Gravity.CENTER_VERTICAL, 0, 0)
				// focusable is set after showing, and update() applies it to the open window.
				cardNumberPopupWindow.isFocusable = true
				cardNumberPopupWindow.update()
			}
		}

	}

	fun addDiscountCard(code: String, cardNumber: String?)
	{
		discountCardViewModel.addDiscountCard(DiscountCardRequest(code, cardNumber))
		// The screen closes right after the request is handed over, without waiting for its
		// outcome.
		finish()
	}
}
