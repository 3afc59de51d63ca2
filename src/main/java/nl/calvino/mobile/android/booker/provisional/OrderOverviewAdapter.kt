/*
 * Shows an order's non-baby travelers as a list with one contact row, one row for each further
 * traveler and a footer, and checks them when the footer's proceed button is tapped. Row 0 edits
 * both the contact and the first traveler, rows 1 to size-1 edit the traveler at the same index,
 * and the footer sits at position travelersList.size. Each bound row stores a validity lambda in
 * validChecker at its traveler index. The footer click copies the first traveler back from the
 * contact row, runs every lambda, then calls successClick or shows an alert. The contact row must
 * be created and bound before the footer is tapped, because tcVH and contactIsValid are only set
 * there.
 */
package nl.calvino.mobile.android.booker.provisional

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.calvino.components.R
import nl.calvino.components.booker.overview.viewholder.OrderOverviewFooterViewHolder
import nl.calvino.components.booker.overview.viewholder.TravelerContactInformationViewHolder
import nl.calvino.components.booker.overview.viewholder.TravelerInformationItemViewHolder
import nl.calvino.mobile.android.booker.travelers.helper.toContactDetails
import nl.calvino.networking.order.utils.OrderInformation
import nl.calvino.networking.order.utils.OrderTravelerInformation
import nl.calvino.networking.order.utils.TravelersValidator
import nl.calvino.networking.order.utils.isBaby
import nl.calvino.utils.hideKeyboard

class OrderOverviewAdapter(
    private val context: Context,
    private val orderInformation: OrderInformation,
    private val successClick: (information: OrderTravelerInformation, order: OrderInformation) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // An array to store the validation checker result from all the viewHolders
    private val validChecker: ArrayList<() -> Boolean> = ArrayList()

    // Updated traveler list for babies and contact for traveler
    var travelersList: MutableList<OrderTravelerInformation> = orderInformation.travelers.filterNot { it.isBaby() }.toMutableList()
    var contactInformation: OrderTravelerInformation = orderInformation.contactInformation

    /**
     * Set only when the contact row is created; the footer click reads the contact and first
     * traveler from it.
     */
    private lateinit var tcVH: TravelerContactInformationViewHolder

    init {
        // Seeds one passing check per traveler so that validChecker indices line up with
        // travelersList; binding a row replaces its entry.
        for (i in travelersList.indices) {
            validChecker.add { true }
        }
    }

    /**
     * With two non-baby travelers there are three positions: 0 is the contact row for traveler 0,
     * 1 is traveler 1, and 2 equals the list size and is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> CONTACT_INFORMATION_VIEW_TYPE
            travelersList.size -> FOOTER_VIEW_TYPE
            else -> TRAVELER_VIEW_TYPE
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            CONTACT_INFORMATION_VIEW_TYPE -> {
                tcVH = TravelerContactInformationViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.view_traveler_information_contact, parent, false),
                    contactInformation,
                    travelersList.first(),
                )
                tcVH
            }
            FOOTER_VIEW_TYPE -> OrderOverviewFooterViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_order_overview_tab_first_page, parent, false),
            )
            else -> TravelerInformationItemViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_traveler_information_item, parent, false),
            )
        }

    /**
     * The contact row takes no extra slot because it doubles as the row for travelersList[0].
     */
    override fun getItemCount() = travelersList.count() + DEFAULT_OBJECTS // +1: footer viewholder

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val type = getItemViewType(position)
        when (type) {
            FOOTER_VIEW_TYPE -> bindFooterViewHolder(holder)
            CONTACT_INFORMATION_VIEW_TYPE -> bindContactViewHolder(holder)
            else -> bindTravelerViewHolder(holder, position)
        }
    }

    private fun bindTravelerViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val target = holder as TravelerInformationItemViewHolder
        val traveler = travelersList[position]
        // The last flag is true only for the final traveler row, and edits are written straight
        // back into travelersList at the same index.
        holder.setTraveler(traveler, position, travelersList.lastIndex == position) { information ->
            travelersList[position] = information
        }
        // The lambda reads travelersList[position] when it runs, so it checks the latest edited
        // values rather than those seen at bind time.
        validChecker[position] = { validate(target, travelersList[position]).invoke() }
    }

    private fun bindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        holder as OrderOverviewFooterViewHolder
        holder.btnProceed.setOnClickListener {
            holder.itemView.hideKeyboard()
            // The first traveler is edited inside the contact row, so its values are written
            // back before the checks and the callback run.
            travelersList[0] = tcVH.travelerInformation
            // Check all fields are valid, including contact information and travelers
            val isValid = allFieldsAreValid()
            if (isValid) {
                successClick(tcVH.contactInformation, orderInformation)
            } else {
                AlertDialog
                    .Builder(context)
                    .setMessage(context.getString(R.string.order_no_valid_information))
                    .setPositiveButton(R.string.mytrips_delete_ok, null)
                    .show()
            }
        }
    }

    private fun bindContactViewHolder(holder: RecyclerView.ViewHolder) {
        val contactHolder = holder as TravelerContactInformationViewHolder
        contactHolder.contactInformation = contactInformation
        contactHolder.travelerInformation = travelersList[0]
        // Stored apart from validChecker so allFieldsAreValid can call it first; it also runs
        // again through validChecker[0].
        contactIsValid = { contactHolder.isValid() }
        validChecker[0] = { contactHolder.isValid() }
    }

    /**
     * Assigned only when the contact row is bound; reading it earlier throws.
     */
    private lateinit var contactIsValid: () -> Boolean

    private fun allFieldsAreValid(): Boolean {
        var isValid = contactIsValid.invoke()
        // Every check runs even after one fails, so each traveler row gets its duplicate-name
        // error set or cleared in a single tap.
        for (t in validChecker) {
            if (!t.invoke()) {
                isValid = false
            }
        }
        return isValid
    }

    /**
     *  Validate traveler information before proceeding
     */
    private fun validate(
        viewHolder: TravelerInformationItemViewHolder,
        traveler: OrderTravelerInformation,
    ): () -> Boolean =
        {
            viewHolder.isValid() && travelersListIsValid(viewHolder, traveler)
        }

    internal fun travelersListIsValid(
        viewHolder: TravelerInformationItemViewHolder,
        traveler: OrderTravelerInformation,
    ): Boolean {
        // The list is rebuilt on every call, so the duplicate checks compare against the current
        // edits of all non-baby travelers, including this one.
        val list = travelersList.map { it.orderContact.toContactDetails() }
        val travelersValidator = TravelersValidator(list)
        val duplicateNamesError = travelersValidator.twoOrMoreExactNamesMatch(traveler.orderContact.toContactDetails())
        val foundFirst13 = travelersValidator.twoOrMoreFirstAnd13CharLastNameMatch(traveler.orderContact.toContactDetails())
        // Pass -> true -> no error
        viewHolder.setError(getTravelerError(duplicateNamesError, foundFirst13))
        // Valid only when neither name rule matches; the same pair of results has already set or
        // cleared the row's error text.
        return !duplicateNamesError && !foundFirst13
    }

    private fun getTravelerError(
        namesMatch: Boolean,
        firstAnd13charLastNameMatch: Boolean,
    ): String? =
        when {
            // An exact name match wins over the first name and first-13-characters last name match
            // when both are true.
            namesMatch -> context.getString(R.string.duplicate_names)
            firstAnd13charLastNameMatch -> context.getString(R.string.duplicate_first_and_13char_last_name)
            else -> null
        }

    companion object {
        /**
         * Counts the footer row that getItemCount adds after the travelers.
         */
        private const val DEFAULT_OBJECTS = 1
        private const val CONTACT_INFORMATION_VIEW_TYPE = 0
        private const val FOOTER_VIEW_TYPE = 1
        private const val TRAVELER_VIEW_TYPE = 2
    }
}
