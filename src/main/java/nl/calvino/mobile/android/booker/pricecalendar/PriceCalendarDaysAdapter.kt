/*
 * Feeds a seven-column grid for one month: positions 0 to 6 are weekday headers from Monday to
 * Sunday, and each later position is a day cell or an empty placeholder. The day list is built
 * once in the constructor by padding the month's days with nulls, so the first day falls in its
 * weekday column. Binding a day cell sets its number, price, indication colour and text colour,
 * and attaches the click callback only for bookable days checked against today's UTC date.
 */
package nl.calvino.mobile.android.booker.pricecalendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar
import nl.dortaren.travelplanner.util.ColorUtil
import nl.dortaren.travelplanner.util.datetime.isAfterInclusive
import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.extensions.startOfDay
import nl.calvino.external.IndicationType
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation
import nl.calvino.networking.offers.utils.PriceCalendarMonthInformation

/**
 * Adapter showing the weekday headers and the days of one price calendar month
 */
internal class PriceCalendarDaysAdapter(
    priceCalendarMonthInformation: PriceCalendarMonthInformation,
    private val context: Context,
    private val onPriceCalendarCellClick: (PriceCalendarDayInformation) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val calendar = Calendar.getInstance()
    private val priceCalendarDayInformationList: List<PriceCalendarDayInformation?>
    /**
     * Number of weekday headers, and also the offset between adapter positions and day-list
     * indices, so position 9 reads list item 2.
     */
    private val days = 7

    init {
        calendar.startOfDay()
        priceCalendarDayInformationList = createDays(PriceCalendarHelper.filterMonth(priceCalendarMonthInformation.priceCalendarDaysInformation))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 1 is a day cell and any other type is a weekday header; getItemViewType
        // returns 0 for the first seven positions.
        if (viewType == 1) {
            // Create a new view.
            val v: View = LayoutInflater.from(parent.context).inflate(R.layout.view_booker_pricecalendar_cel_booker, parent, false)
            viewHolder = ViewHolderItem(v)
        } else {
            val v: View = LayoutInflater.from(parent.context).inflate(R.layout.view_booker_pricecalendar_day_cell, parent, false)
            viewHolder = DayIndicatorCell(v)

        }
        return viewHolder
    }

    /**
     * Bind data to a viewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < days) {

            setWeekDayElement(holder, position)

        } else {
            val day = getItem(position - days)
            with(holder as ViewHolderItem) {
                // Null is either a padding slot before the first day or one of the seven
                // placeholders of an empty month; it is hidden but still takes its grid space.
                if (day == null) {
                    cel.visibility = View.INVISIBLE
                    return
                }
                dayTextView.text = day.date.dayOfMonth.toString()
                // UNKNOWN shows no coloured line; any other indication takes its colour from
                // ColorUtil.
                if (day.indication === IndicationType.UNKNOWN) {
                    indicationLine.visibility = View.INVISIBLE
                } else {
                    indicationLine.setBackgroundColor(ColorUtil.getColorFromIndication(context, day.indication))
                    indicationLine.visibility = View.VISIBLE
                }

                cel.visibility = View.VISIBLE
                // Text colour reflects only bookability; the price and the indication line are
                // shown either way.
                val color = if (day.isBookable) R.color.text_enabled_pricecalendar else R.color.text_disabled_pricecalendar
                dayTextView.setTextColor(ColorUtil.getColor(context, color))
                if (day.price != null) {
                    priceTextView.text = day.price
                    priceTextView.visibility = View.VISIBLE
                } else {
                    priceTextView.visibility = View.GONE
                }


                val date = LocalDate.now(ZoneOffset.UTC)
                // The callback is attached only when the day's date passes isAfterInclusive
                // against today's UTC date and the day is bookable; otherwise the cell gets no
                // listener here.
                if (day.date.isAfterInclusive(date) && day.isBookable) {
                    cel.setOnClickListener { onPriceCalendarCellClick(day) }
                }
            }
        }
    }

    private fun setWeekDayElement(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as DayIndicatorCell) {
            val day =
                when (position) {
                    0 -> context.resources.getString(R.string.day_monday_short)
                    1 -> context.resources.getString(R.string.day_tuesday_short)
                    2 -> context.resources.getString(R.string.day_wednesday_short)
                    3 -> context.resources.getString(R.string.day_thursday_short)
                    4 -> context.resources.getString(R.string.day_friday_short)
                    5 -> context.resources.getString(R.string.day_saturday_short)
                    6 -> context.resources.getString(R.string.day_sunday_short)
                    else -> ""
                }
            setDay(day)
        }
    }

    override fun getItemCount(): Int {
        // Seven headers plus the padded day list, so an empty month still yields 14 items: one
        // header row and one blank row.
        return priceCalendarDayInformationList.size + days
    }

    private fun getItem(position: Int): PriceCalendarDayInformation? {
        return priceCalendarDayInformationList[position]
    }

    /**
     * Creates a list containing all dates for the calendar page. Empty days are represented as a null object.
     *
     * @param pricePrices list of price calendar days
     * @return the grid items, padded with nulls before the first day
     */
    private fun createDays(pricePrices: List<PriceCalendarDayInformation>): List<PriceCalendarDayInformation?> {
        val gridItems = ArrayList<PriceCalendarDayInformation?>()
        // An empty month gets one full row of nulls, so the grid shows a row of blank cells under
        // the headers.
        if (pricePrices.isEmpty()) {
            gridItems.add(null)
            gridItems.add(null)
            gridItems.add(null)
            gridItems.add(null)
            gridItems.add(null)
            gridItems.add(null)
            gridItems.add(null)
            return gridItems
        }

        //DayOfWeek has monday as 1. -1 so a month starting on monday needs no padding
        val startDayPadding = pricePrices[0].date.dayOfWeek.value - 1
        for (i in 0 until startDayPadding % 7) {
            gridItems.add(null)
        }
        // Days are appended as given, with no nulls between them, so each one lands in the next
        // column.
        for (priceCalendarDayInformation in pricePrices) {
            gridItems.add(priceCalendarDayInformation)
        }
        return gridItems
    }

    override fun getItemViewType(position: Int): Int {
        // This split must stay in step with onBindViewHolder, which casts each holder using the
        // same position test.
        return if (position < days) 0 else 1

    }

    /**
     * Holder of the day
     */
    class ViewHolderItem internal constructor(v: View) : RecyclerView.ViewHolder(v) {
        internal val dayTextView: TextViewExtended
        internal val priceTextView: TextViewExtended
        internal val indicationLine: View
        internal val cel: ConstraintLayout

        /**
         * cel is the whole cell, which is hidden for padding slots and receives the click
         * listener.
         */
        init {
            dayTextView = v.findViewById(R.id.dayTextView)
            priceTextView = v.findViewById(R.id.priceTextView)
            indicationLine = v.findViewById(R.id.indicationLine)
            cel = v.findViewById(R.id.cel)
        }
    }


    /**
     * Header cell showing one short weekday name, written by setDay through the text function of
     * TextViewExtended.
     */
    class DayIndicatorCell internal constructor(v: View) : RecyclerView.ViewHolder(v) {
        private val dayName: TextViewExtended = v.findViewById(R.id.dayName)
        fun setDay(dayText: String) {
            dayName.text(dayText)
        }
    }
}
