/*
 * A selectable row for one comfort class on the offer detail screen, showing a title, a price, a
 * selection icon and an optional upsell block with a list of messages. The public setValues turns
 * nullable class information into strings plus an upsell list, fills the views and records
 * hasUpSell. onSelectedChangeListener sets the selection state, swaps the icon and font size, and
 * re-applies the upsell visibility. A tap on the row calls it with the opposite of
 * isSelectedClass. Both paths read the shared flags, so upsell visibility depends on the last
 * setValues and not on selection.
 */
package nl.calvino.components.booker.offer.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.R
import nl.calvino.components.textview.MultipleFontTextViewExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.external.UpSellMessage
import nl.calvino.networking.offers.utils.OfferDetailComfortClassInformation
import nl.calvino.utils.hide
import nl.calvino.utils.show

class OfferDetailComfortClass(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private lateinit var classTextViewExtended: TextViewExtended
    private lateinit var priceTextViewExtended: TextViewExtended
    private lateinit var upSellTextViewExtended: MultipleFontTextViewExtended
    private lateinit var selectionButtonView: ImageView
    private lateinit var upsellMessageCollection: RecyclerView
    private var isSelectedClass = false
    private lateinit var upSellLayout: ConstraintLayout
    private var hasUpSell = false

    private lateinit var upsellMessageDivider: View
    private lateinit var recyclerViewHolder: View



    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        inflate(context, R.layout.view_booker_offer_detail_comfort_class, this)

        selectionButtonView = findViewById(R.id.btnSelection)
        classTextViewExtended = findViewById(R.id.classTitle)
        priceTextViewExtended = findViewById(R.id.classPrice)
        upSellTextViewExtended = findViewById(R.id.upsellMessageView)
        upSellLayout = findViewById(R.id.upsellLayout)
        upsellMessageCollection = findViewById(R.id.upsellMessageCollection)
        upsellMessageDivider = findViewById(R.id.upsellMessageDivider)
        recyclerViewHolder = findViewById(R.id.recyclerViewHolder)

        // Tapping only flips the local state. The row passes nothing upward, so any outside logic
        // has to call onSelectedChangeListener itself to keep rows in step.
        setOnClickListener {
            onSelectedChangeListener(!isSelectedClass)
        }
    }


    /**
     * This is a state setter rather than a listener registration, and calling it with the current
     * value still redraws the icon and fonts.
     */
    fun onSelectedChangeListener(isSelected: Boolean) {
        isSelectedClass = isSelected
        selectionButtonView.setImageResource(
            when (isSelectedClass) {
                true -> R.drawable.ic_booker_select_button
                else -> R.drawable.travelofferdetail_circle_background_border_only
            }
        )

        // Title and price both get the same size value, 5 when selected and 4 otherwise, so they
        // always change together.
        val textSize = if (isSelectedClass) 5 else 4
        classTextViewExtended.updateFont(context, textSize)
        priceTextViewExtended.updateFont(context, textSize)

        showOrHideUpSell()
    }

    private fun showOrHideUpSell() {
        // GONE rather than INVISIBLE, so a hidden upsell block takes no space in the row.
        if (hasUpSell) {
            upSellLayout.visibility = View.VISIBLE
        } else {
            upSellLayout.visibility = View.GONE
        }
    }

    /**
     * Only the first UpSellMessage is used. With a list of two, the title and items come from
     * index 0 and the second entry is ignored.
     */
    private fun setValues(title: String, price: String, upSell: List<UpSellMessage>? = null) {
        classTextViewExtended.text = title
        priceTextViewExtended.text = price
        // A null or empty list clears hasUpSell and leaves the upsell title and the item list as they were.
        hasUpSell = false
        if (!upSell.isNullOrEmpty()) {
            hasUpSell = true
            upSellTextViewExtended.text(upSell[0].title)
            // A fresh layout manager and adapter are built on each call that has items. When items
            // are missing, the earlier adapter stays attached, but its container is hidden below.
            if (!upSell[0].items.isNullOrEmpty()) {
                val layoutManager = LinearLayoutManager(context)
                upsellMessageCollection.layoutManager = layoutManager
                upsellMessageCollection.setHasFixedSize(false)
                upsellMessageCollection.adapter = UpsellMessageAdapter(
                    context,
                    upSell[0].items
                )

            }
            // The upsell title can still show while the divider and the list holder are hidden,
            // when the first entry has no items.
            setUpsellItemsVisibility( !upSell!![0].items.isNullOrEmpty() )

        }
        // Runs on both branches, so an empty or null list also hides a block that an earlier call
        // had shown.
        showOrHideUpSell()
    }

    /**
     * Divider and list holder always share one visibility.
     */
    private fun setUpsellItemsVisibility(isVisible: Boolean) {
        if (isVisible) {
            upsellMessageDivider.show()
            recyclerViewHolder.show()
        }
        else {
            upsellMessageDivider.hide()
            recyclerViewHolder.hide()
        }
    }

    /**
     * Null information, or a null field within it, becomes an empty string. For example,
     * information with a null price shows its title next to a blank price and no upsell block.
     */
    fun setValues(offerDetailComfortClassInformation: OfferDetailComfortClassInformation?) {
        setValues(
            offerDetailComfortClassInformation?.title ?: "",
            offerDetailComfortClassInformation?.price?.displayValue ?: "",
            offerDetailComfortClassInformation?.upSell
        )
    }

}
