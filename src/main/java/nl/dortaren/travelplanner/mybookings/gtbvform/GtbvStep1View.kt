/*
 * Builds and checks the first step of a compensation form: a reservation code, both stations, a
 * travel date, and carrier and delay choices. Carrier and delay selections are combined, sent to
 * GtbvService, and the response fills the compensation spinner and the shared gtbvInformation.
 * Dates come back from DateTimePicker as EventBus events, so the view must stay registered while
 * it can receive them. The prefill methods write booking data into the same fields and date that
 * validate later reads. validate copies the field values into gtbvInformation only when every
 * check passes.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import hirondelle.date4j.DateTime

import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.customview.DateTimePicker
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.Compensation
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvInformation
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvResponse
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvService
import nl.dortaren.travelplanner.util.extensions.checkRequired
import nl.dortaren.travelplanner.util.extensions.nsi
import nl.calvino.components.interfaces.UpdateAbleObject
import nl.calvino.extensions.toISO8601
import nl.calvino.guava.Optional
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.booking.model.BookingAbstract

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Holds its results in the passed-in gtbvInformation, which other form steps can read after
 * validate returns true.
 */
class GtbvStep1View(context: Context, val gtbvInformation: GtbvInformation) : FrameLayout(context), FormInterface, UpdateAbleObject {

    companion object {
        private val TAG = GtbvStep1View::class.java.simpleName
    }

    /**
     * Matches exactly seven ASCII letters; validate uses matches(), so the whole text must fit,
     * and "abcdefg" passes while "abc1efg" fails.
     */
    private val DnrRegex = Pattern.compile("[A-Za-z]{7}")
    /**
     * Replaced by each response that has a delay code; its positions match the compensation
     * spinner positions, which updateCompensation and validate rely on.
     */
    var compensationList: List<Compensation> = ArrayList()

    init {
        inflate(getContext(), R.layout.view_gtbv_form_step1, this)
        // Registered here and again in onAttachedToWindow only if absent, because EventBus throws
        // when the same subscriber registers twice.
        EventBus.getDefault().register(this)

        ArrayAdapter.createFromResource(getContext(), R.array.delay, android.R.layout.simple_spinner_item).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            findViewById<Spinner>(R.id.delaySpinner).setAdapter(this)
        }

        // Position 0 is dropped, so no request is made until a real delay choice; null positions
        // still pass the filter.
        val delayChange = findViewById<Spinner>(R.id.delaySpinner).nsi
                .toObservable()
                .filter { it == null || it != 0 }

        ArrayAdapter.createFromResource(getContext(), R.array.carrier, android.R.layout.simple_spinner_item).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            findViewById<Spinner>(R.id.carrierSpinner).setAdapter(this)
        }

        val carrierChange = findViewById<Spinner>(R.id.carrierSpinner).nsi
                .toObservable()
                .filter { it == null || it != 0 }

        ArrayAdapter.createFromResource(getContext(), R.array.direction, android.R.layout.simple_spinner_item).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            findViewById<Spinner>(R.id.directionSpinner).setAdapter(this)
        }

        findViewById<TextInputLayout>(R.id.dateLayout).setOnClickListener {
            calendarClickedListener()
        }

        findViewById<TextInputEditText>(R.id.date).setOnClickListener {
            calendarClickedListener()
        }

        // combineLatest emits only after both streams have emitted once, then on every later
        // change. For example, carrier position 3 and delay position 2 give
        // CompensationData("ICBER", "30").
        Observable.combineLatest(carrierChange.map({ toCarrierCode(it) }), delayChange.map({ toDelayCode(it) }), { carrier, delay ->
            CompensationData(carrier, delay)
        })
                .doOnNext { LogUtil.d(TAG, "dit: " + it) }
                .concatMap {
                    // concatMap runs one request at a time in selection order, so a newer
                    // selection waits for the previous reply.
                    GtbvService.createRx().getCompensationDelay(Preferences.getLanguageCode().toLowerCase(Locale.ROOT), it.delay, it.carrier)
                }
                .doOnNext { LogUtil.d(TAG, it?.toString() ?: "") }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { compensationError() }
                .retry()
                .subscribe {
                    // After an error, compensationError shows the message and retry resubscribes
                    // the whole chain, so later spinner changes still trigger requests.
                    update(it)
                }

        findViewById<Spinner>(R.id.compensationSpinner).nsi
                .toObservable()
                .subscribe {
                    updateCompensation(it)
                }
    }

    private fun compensationError() {
        findViewById<TextView>(R.id.compensationError).text = "Netwerk error"
        findViewById<TextView>(R.id.compensationError).visibility = View.VISIBLE
    }

    /**
     * An index beyond compensationList hides the note, which also covers the empty list before any
     * response.
     */
    private fun updateCompensation(it: Int) {
        if (compensationList.size > it) {
            findViewById<TextView>(R.id.compensationNote).text = compensationList[it].note
            findViewById<TextView>(R.id.compensationNote).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.compensationNote).visibility = View.GONE
        }
    }

    /**
     * Stores the raw position before mapping so validate can derive the code again later; any
     * position other than 1 to 6, null included, becomes "OVR".
     */
    private fun toCarrierCode(position: Int?): String {
        gtbvInformation.carrierPosition = position

        return when (position) {
            1 -> "THA"
            2 -> "ICE"
            3 -> "ICBER"
            4 -> "ICBRU"
            5 -> showDialog("EUROSTAR")
            6 -> showDialog("INTERRAIL")
            else -> "OVR"
        }
    }

    /**
     * Returns the carrier name as the code while the popup is shown, so the request still goes out
     * for these two choices.
     */
    private fun showDialog(carrier: String): String {
        val popupWindow = GtbvUseWebsitePopupWindow(context, carrier)
        // Posting delays the popup until the view has been laid out; the context must be an
        // Activity or the cast throws.
        rootView.post {
            if (!((context as Activity).isFinishing)) {
                popupWindow.showAtLocation(rootView, Gravity.CENTER_VERTICAL, 0, 0)
            }
        }

        return carrier
    }

    /**
     * Like toCarrierCode, this saves the position first; position 0 never reaches here, so only
     * null and positions above 3 give "120".
     */
    private fun toDelayCode(position: Int?): String {
        gtbvInformation.delayPosition = position

        return when (position) {
            1 -> "15"
            2 -> "30"
            3 -> "60"
            else -> "120"
        }
    }

    /**
     * Always hides the old note, since the spinner list may change under it.
     */
    private fun update(result: GtbvResponse) {
        LogUtil.e(TAG, "response" + result)
        findViewById<TextView>(R.id.compensationNote).visibility = View.GONE

        gtbvInformation.traject = result.traject
        gtbvInformation.reason = result.reason
        gtbvInformation.ticket = result.ticket
        gtbvInformation.delay = result.delayCode

        // A null delayCode counts as "no compensation": compensationList keeps its previous
        // contents, but the error view stays visible and validate therefore fails.
        if (result.delayCode != null) {
            compensationList = result.compensationType
            ArrayAdapter(context, android.R.layout.simple_spinner_item, result.compensationType.map { it.title }).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                findViewById<Spinner>(R.id.compensationSpinner).setAdapter(this)
            }

            findViewById<TextView>(R.id.compensationError).visibility = View.GONE
            findViewById<Spinner>(R.id.compensationSpinner).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.compensationError).visibility= View.VISIBLE
            findViewById<TextView>(R.id.compensationError).text = context.getString(R.string.gtbv_compensatieError)
            findViewById<Spinner>(R.id.compensationSpinner).visibility = View.GONE
        }
    }

    /**
     * Pairs the two codes that combineLatest joins for each compensation request.
     */
    data class CompensationData(val carrier: String, val delay: String)

    /**
     * Every item selection calls prefill again and overwrites the station fields, the reservation
     * code and the date.
     */
    inner class OnDirectionItemSelectedListener(val booking: Booking) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            prefill(booking)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            // nothing
        }
    }

    fun prefillFromNotification(booking: Booking, delay: Int) {
        prefill(booking)
        // A delay below 120 selects position 1 and anything else position 2; for example, 45
        // selects position 1, which toDelayCode maps to "15".
        findViewById<Spinner>(R.id.delaySpinner).setSelection(if (delay < 120) {1} else {2})
    }

    /**
     * Sets departureDate before showDate, which formats whatever date is stored at that moment.
     */
    private fun prefill(booking: Booking) {
        findViewById<TextInputEditText>(R.id.dnr).setText(booking.dnr)
        findViewById<TextInputEditText>(R.id.departureStation).setText(booking.origin.name)
        findViewById<TextInputEditText>(R.id.destinationStation).setText(booking.destination.name)

        gtbvInformation.departureDate = DateTime(booking.departure.toISO8601)
        showDate()
    }

    /**
     * Locks the three text fields so booking data cannot be edited; the date stays editable
     * through the picker.
     */
    fun prefillFromBooking(booking: Booking) {
        findViewById<TextInputEditText>(R.id.dnr).isEnabled = false
        findViewById<TextInputEditText>(R.id.departureStation).isEnabled = false
        findViewById<TextInputEditText>(R.id.destinationStation).isEnabled = false

        prefill(booking)
    }

    /**
     * Same as prefillFromBooking, but reads the BookingAbstract fields directly instead of calling
     * prefill.
     */
    fun prefillFromBookingAbstract(booking: BookingAbstract) {
        findViewById<TextInputEditText>(R.id.dnr).isEnabled = false
        findViewById<TextInputEditText>(R.id.departureStation).isEnabled = false
        findViewById<TextInputEditText>(R.id.destinationStation).isEnabled = false

        findViewById<TextInputEditText>(R.id.dnr).setText(booking.dnr)
        findViewById<TextInputEditText>(R.id.departureStation).setText(booking.originStationName)
        findViewById<TextInputEditText>(R.id.destinationStation).setText(booking.destinationStationName)

        gtbvInformation.departureDate = DateTime(booking.departureDateTime.toISO8601)
        showDate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters before super, so a detached view receives no picker events until it is attached
     * again.
     */
    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun preRender() {
        // nothing
    }

    override fun update() {
        // nothing
    }

    /**
     * Receives the picker result that calendarClickedListener requested; get() is called with no
     * check for an absent value.
     */
    @Subscribe fun onEvent(dateTimeSelectedEvent: DateTimePicker.DateTimeSelectedEvent) {
        gtbvInformation.departureDate = dateTimeSelectedEvent.selectedDateTime.get()
        showDate()
    }

    fun showDate() {
        // Passes the day and the hours-minutes as two format arguments; with a null departureDate
        // both arguments are null.
        findViewById<TextInputEditText>(R.id.date).setText(context.getString(R.string.gtbv_dateFormat, gtbvInformation.departureDate?.format("D MMM YYYY", Locale.getDefault()),
                gtbvInformation.departureDate?.format("hh:mm")))
    }

    private fun calendarClickedListener() {
        // Opens at the stored departure date, or at the current time in the default time zone when
        // none is set.
        var dateTimePicker = DateTimePicker.newInstance(null, Optional.absent<DateTimePicker.Option>(), Optional.of(gtbvInformation.departureDate
                ?: DateTime.now(TimeZone.getDefault())))
        dateTimePicker.show((context as Activity).fragmentManager, "dateTimePicker")
    }

    /**
     * Runs every check before returning so that all error hints show at once, except the
     * empty-list case, which returns early.
     */
    override fun validate(): Boolean {
        var valid = true

        if (!DnrRegex.matcher(findViewById<TextInputEditText>(R.id.dnr).text.toString()).matches()) {
            findViewById<TextInputLayout>(R.id.dnrLayout).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.dnrLayout).error = context.getString(R.string.gtbv_invalid_dnr)
            valid = false
        } else {
            findViewById<TextInputLayout>(R.id.dnrLayout).isErrorEnabled = false
        }
        if (!checkRequired(findViewById<TextInputEditText>(R.id.departureStation), findViewById<TextInputLayout>(R.id.departureStationLayout))) {
            valid = false
        }
        if (!checkRequired(findViewById<TextInputEditText>(R.id.destinationStation), findViewById<TextInputLayout>(R.id.destinationStationLayout))) {
            valid = false
        }
        // ArrayAdapter item ids equal positions, so id 0 means the first, placeholder entry is
        // still selected.
        if (findViewById<Spinner>(R.id.delaySpinner).selectedItemId == 0L) {
            findViewById<TextView>(R.id.delayError).visibility= View.VISIBLE
            valid = false
        } else {
            findViewById<TextView>(R.id.delayError).visibility= View.GONE
        }

        if (findViewById<Spinner>(R.id.carrierSpinner).selectedItemId == 0L) {
            findViewById<TextView>(R.id.carrierError).visibility= View.VISIBLE
            valid = false
        } else {
            findViewById<TextView>(R.id.carrierError).visibility= View.GONE
        }

        // This error view stays visible after a network failure or a reply with no delayCode,
        // until a successful response hides it.
        if (findViewById<TextView>(R.id.compensationError).visibility == View.VISIBLE) {
            valid = false
        }

        // This check comes after the others, so an empty list still shows the network message even
        // if the earlier fields are valid.
        if (compensationList.isEmpty()) {
            compensationError()
            return false
        }

        if (valid) {
            // Only the first character is upper-cased, so "abcdefg" is stored as "Abcdefg".
            gtbvInformation.dnr = findViewById<TextInputEditText>(R.id.dnr).text.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            gtbvInformation.stationDeparture = findViewById<TextInputEditText>(R.id.departureStation).text.toString()
            gtbvInformation.stationDestination = findViewById<TextInputEditText>(R.id.destinationStation).text.toString()
            // This derives the code again from the stored position, so positions 5 and 6 also post
            // the website popup here.
            gtbvInformation.carrier = toCarrierCode(gtbvInformation.carrierPosition)
            // The selected id serves as an index into compensationList, which is valid because the
            // spinner adapter was built from that same list.
            gtbvInformation.compensationType = compensationList[findViewById<Spinner>(R.id.compensationSpinner).selectedItemId.toInt()].type
            gtbvInformation.compensationText = compensationList[findViewById<Spinner>(R.id.compensationSpinner).selectedItemId.toInt()].title
        }

        return valid
    }
}
