/*
 * A dialog that lets the user edit the monitoring, ready-to-go and reminder settings of one
 * journey subscription held by a SubscriptionEditorViewModel. On construction it inflates its
 * layout, hides the rows the model's flags switch off, and copies the model's current subscription
 * into the switches and reminder bars. Save copies the controls back into that subscription, hands
 * it to the model and then dismisses. Cancel only dismisses and leaves the model untouched.
 */
package nl.calvino.mobile.android.journey.subscription

import android.app.Dialog
import android.content.Context
import android.view.View
import nl.nshispeed.R
import nl.dortaren.travelplanner.customview.ReminderBar
import nl.dortaren.travelplanner.customview.SwitchBar
import nl.dortaren.travelplanner.mybookings.bookingdetails.notification.BookingSchedulerTimeInterval
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.mobile.api.models.journey.JourneySubscription

/**
 * Dialog used to edit journey subscription
 */
class SubscriptionEditor(context: Context, private var model: SubscriptionEditorViewModel) : Dialog(context) {

    private val monitoringSwitch: SwitchBar
    private val readyToGoSwitch: SwitchBar
    private val departureReminder: ReminderBar
    private val transferReminder: ReminderBar
    private val arrivalReminder: ReminderBar

    init {
        val view = View.inflate(context, R.layout.view_subscription_editor, null)
        this.setContentView(view)

        // Views
        monitoringSwitch = view.findViewById(R.id.monitoringSwitch)
        readyToGoSwitch = view.findViewById(R.id.readyToGoSwitch)
        departureReminder = view.findViewById(R.id.departureReminder)
        transferReminder = view.findViewById(R.id.transferReminder)
        arrivalReminder = view.findViewById(R.id.arrivalReminder)

        // Each model flag hides a row rather than disabling it, and updateGuiFromModel still fills
        // the hidden controls.
        if (!model.readyToGo) {
            readyToGoSwitch.visibility = View.GONE
        }

        if (!model.transfers) {
            transferReminder.visibility = View.GONE
        }

        if (!model.savedTripsMessage) {
            view.findViewById<View>(R.id.save_trip_message).visibility = View.GONE
        }

        view.findViewById<ButtonExtended>(R.id.save).setOnClickListener {
            // The model is updated before dismiss, so the save request starts while the dialog is
            // still showing.
            updateModelFromGui()
            this.dismiss()
        }

        view.findViewById<ButtonExtended>(R.id.cancel).setOnClickListener {
            this.dismiss()
        }

        // Set data
        updateGuiFromModel()
    }

    /**
     * Reads the subscription from the model once and pushes its values into the controls, turning
     * each lead time into an interval with BookingSchedulerTimeInterval.fromInt.
     */
    private fun updateGuiFromModel() {
        // Set data
        val subscription = model.subscription

        val isMonitoringEnabled = subscription.isMonitoringEnabled
        monitoringSwitch.isChecked = isMonitoringEnabled

        val isReadyToGoEnabled = subscription.isReadyToGoEnabled
        readyToGoSwitch.isChecked = isReadyToGoEnabled

        // Set subscription reminder times
        departureReminder.setReminderProperty(BookingSchedulerTimeInterval.fromInt(subscription.departureNotificationLeadTime))
        transferReminder.setReminderProperty(BookingSchedulerTimeInterval.fromInt(subscription.transferNotificationLeadTime))
        arrivalReminder.setReminderProperty(BookingSchedulerTimeInterval.fromInt(subscription.arrivalNotificationLeadTime))
    }

    private fun updateModelFromGui() {
        val subscription = model.subscription

        subscription.isMonitoringEnabled = monitoringSwitch.isChecked

        // Ready-to-go is written only when its row is shown, so a hidden switch cannot overwrite
        // the stored value. The transfer lead time, by contrast, is written even when its bar is
        // hidden.
        if (model.readyToGo) {
            subscription.isReadyToGoEnabled = readyToGoSwitch.isChecked
        }

        subscription.departureNotificationLeadTime = getLeadTime(departureReminder)
        subscription.transferNotificationLeadTime = getLeadTime(transferReminder)
        subscription.arrivalNotificationLeadTime = getLeadTime(arrivalReminder)

        // The subscription object read at the top is changed in place and passed back, so every
        // field set above goes out in one save.
        model.saveSubscription(subscription)
    }

    /**
     * Maps a zero-minute reminder to -1 and passes any other value through. For example, 0 gives
     * -1 and 15 gives 15.
     */
    private fun getLeadTime(reminderBar: ReminderBar) : Int {
        val minutes = reminderBar.timeIntervalReminder.minutes
        return if (minutes != 0) {
            minutes
        } else {
            -1
        }
    }

    companion object {
        /**
         * Builds the dialog, shows it in one step and returns it to the caller.
         */
        fun showSubscriptionEditor(context: Context, model: SubscriptionEditorViewModel) : SubscriptionEditor {
            val editor = SubscriptionEditor(context, model)
            editor.show()
            return editor
        }
    }
}
