/*
 * Shows a switch that turns notifications on or off for a booked journey, backed by a
 * SubscriptionEditorViewModel that each update call builds anew. The switch starts disabled and is
 * enabled only when update gets a journey whose provenance is not MISSING. Toggling the switch
 * creates or deletes the subscription on the current model, and changes seen in the model's
 * subscriptionData are written back to the switch. Clicking the view itself opens the full
 * subscription editor for that model.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.tripdetails

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.appcompat.widget.SwitchCompat

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.notification.BookingReminderInformation
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.dortaren.travelplanner.util.extensions.lifecycleOwner
import nl.dortaren.travelplanner.util.extensions.showErrorDialog
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.android.journey.subscription.SubscriptionEditor
import nl.calvino.mobile.android.journey.subscription.SubscriptionEditorViewModel
import nl.calvino.mobile.api.models.journey.JourneyProvenance

class NotificationView : FrameLayout {
    /**
     * Holds the last booking passed to update; it is public for callers and is not read in this
     * class.
     */
    var bookingDetailEntity: BookingDetailEntity? = null
    private lateinit var journeyIdDescriptor: JourneyIdDescriptor
    private var subscriptionEditorModel: SubscriptionEditorViewModel? = null
    private lateinit var notificationSwitch: SwitchCompat

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        addView(inflate(context, R.layout.view_mybookings_tripdetails_notification, null))
        notificationSwitch = findViewById(R.id.switchCompat)

        // Stays disabled until update supplies a journey with known provenance.
        notificationSwitch.isEnabled = false
    }

    /**
     * Installed as the click listener only after update has stored a model, so the non-null
     * assertion holds on that path.
     */
    private fun showSubscriptionEditor() {
        SubscriptionEditor.showSubscriptionEditor(context, subscriptionEditorModel!!)
    }

    fun update(bookingReminderInformation: BookingReminderInformation, bookingDetailEntity: BookingDetailEntity) {
        this.bookingDetailEntity = bookingDetailEntity
        journeyIdDescriptor = JourneyIdDescriptor(bookingReminderInformation.journeyId, false)

        // Destroys the previous model with the lifecycle owner before any new one is built.
        disposeModel()

        // For MISSING provenance no model is built; the switch is disabled and both listeners are
        // removed.
        if (bookingReminderInformation.journeyProvenance === JourneyProvenance.MISSING) {
            notificationSwitch.isEnabled = false
            notificationSwitch.setOnCheckedChangeListener(null)
            setOnClickListener(null)
        } else {
            val hasTransfers = bookingReminderInformation.transferInformation.isNotEmpty()
            val hasDestination = bookingReminderInformation.destinationInfo != null
            val model = SubscriptionEditorViewModel(
                JourneySubscriptionStore.getInstance(context),
                journeyIdDescriptor,
                hasTransfers,
                hasDestination,
                false
            )

            // Reads the field rather than the local model, so it acts on whichever model is
            // current when the switch is toggled.
            val onCheckedChange = CompoundButton.OnCheckedChangeListener { _, checked ->
                if (checked) subscriptionEditorModel?.createSubscription()
                else subscriptionEditorModel?.deleteSubscription()
            }

            val lifecycleOwner = lifecycleOwner(context)
            // The listener is detached while isChecked is set; otherwise the programmatic change
            // would call createSubscription or deleteSubscription again.
            model.subscriptionData.observe(lifecycleOwner) {
                notificationSwitch.setOnCheckedChangeListener(null)
                notificationSwitch.isChecked = model.isSubscriptionActive
                notificationSwitch.setOnCheckedChangeListener(onCheckedChange)
            }
            // Errors arrive as string resource ids and are resolved to text before the dialog is
            // shown.
            model.errorData.observe(lifecycleOwner) { showErrorDialog(context, context.getString(it)) }

            subscriptionEditorModel = model

            notificationSwitch.isEnabled = true
            // The initial state is set with the listener detached for the same reason as in the
            // observer above.
            notificationSwitch.setOnCheckedChangeListener(null)
            notificationSwitch.isChecked = model.isSubscriptionActive
            notificationSwitch.setOnCheckedChangeListener(onCheckedChange)

            setOnClickListener { showSubscriptionEditor() }
        }
    }

    private fun disposeModel() {
        val lifecycleOwner = lifecycleOwner(context)
        subscriptionEditorModel?.destroy(lifecycleOwner)
    }
}
