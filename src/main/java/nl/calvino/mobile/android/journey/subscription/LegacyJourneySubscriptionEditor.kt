/*
 * A dialog that edits a journey subscription's monitoring switch, ready-to-go switch and three
 * reminder lead times. Construction inflates the layout and binds the controls. It hides the rows
 * turned off by the model's readyToGo, transfers and savedTripsMessage flags, then fills the
 * controls from the model's current subscription. Save builds a changed copy of that subscription,
 * passes it to model.saveSubscription and dismisses the dialog; cancel only dismisses it.
 * showSubscriptionEditor creates and shows the dialog in one call.
 */
package nl.calvino.mobile.android.journey.subscription

import android.app.Dialog
import android.content.Context
import android.view.View

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.customview.ReminderBar
import nl.dortaren.travelplanner.customview.SwitchBar
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailSchedulerTimeInterval
import nl.calvino.components.buttons.ButtonExtended
import nl.calvino.external.JourneySubscription
import nl.calvino.networking.journey.subscription.NOTIFICATIONS_OFF

class LegacyJourneySubscriptionEditor(context: Context, private var model: LegacyJourneySubscriptionEditorViewModel) : Dialog(context) {

    private val monitoringSwitch: SwitchBar
    private val readyToGoSwitch: SwitchBar
    private val departureReminder: ReminderBar
    private val transferReminder: ReminderBar
    private val arrivalReminder: ReminderBar


    init {
        val view = View.inflate(context, R.layout.view_subscription_editor, null)
        setContentView(view)

        monitoringSwitch = view.findViewById(R.id.monitoringSwitch)
        readyToGoSwitch = view.findViewById(R.id.readyToGoSwitch)
        departureReminder = view.findViewById(R.id.departureReminder)
        transferReminder = view.findViewById(R.id.transferReminder)
        arrivalReminder = view.findViewById(R.id.arrivalReminder)

        // The switch is only hidden here. updateModelFromGui reads it back only when readyToGo is
        // true.
        if (!model.readyToGo)
            readyToGoSwitch.visibility = View.GONE

        if (!model.transfers) {
            transferReminder.visibility = View.GONE
        }

        if (!model.savedTripsMessage) {
            view.findViewById<View>(R.id.save_trip_message).visibility = View.GONE
        }

        // The model is updated before dismiss, so the save happens even though the dialog then
        // closes.
        view.findViewById<ButtonExtended>(R.id.save).setOnClickListener {
            updateModelFromGui()
            dismiss()
        }

        view.findViewById<ButtonExtended>(R.id.cancel).setOnClickListener { dismiss() }

        // This must run after every view field is assigned, because it writes into each of them.
        updateGuiFromModel()
    }

    private fun updateGuiFromModel() {
        val notificationSubscription = model.getJourneySubscription()
        monitoringSwitch.isChecked =
            notificationSubscription.monitoringEnabled
        readyToGoSwitch.isChecked =
            notificationSubscription.readyToGoEnabled
        // Each stored lead time goes through BookingDetailSchedulerTimeInterval.fromInt to choose
        // the interval the reminder bar shows.
        departureReminder.setReminderProperty(BookingDetailSchedulerTimeInterval.fromInt(
            notificationSubscription.departureNotificationLeadTime))
        transferReminder.setReminderProperty(BookingDetailSchedulerTimeInterval.fromInt(
            notificationSubscription.transferNotificationLeadTime))
        arrivalReminder.setReminderProperty(BookingDetailSchedulerTimeInterval.fromInt(
            notificationSubscription.arrivalNotificationLeadTime))
    }

    private fun updateModelFromGui() {
        val notificationSubscription = model.getJourneySubscription()
        // Copying the current subscription keeps every field that has no control. readyToGoEnabled
        // keeps its stored value while the switch is hidden. The transfer lead time is still read
        // from the transfer bar even when that bar is hidden.
        model.saveSubscription(
            notificationSubscription.copy(
                monitoringEnabled = monitoringSwitch.isChecked,
                departureNotificationLeadTime = getLeadTime(departureReminder),
                transferNotificationLeadTime = getLeadTime(transferReminder),
                arrivalNotificationLeadTime = getLeadTime(arrivalReminder),
                readyToGoEnabled = if(model.readyToGo) readyToGoSwitch.isChecked else notificationSubscription.readyToGoEnabled,
            )
        )
    }

    /**
     * A zero-minute interval is stored as JourneySubscription.NOTIFICATIONS_OFF, not 0. For
     * example, 15 minutes is saved as 15, and 0 minutes is saved as NOTIFICATIONS_OFF.
     */
    private fun getLeadTime(reminderBar: ReminderBar): Int {
        val minutes = reminderBar.timeIntervalReminder.minutes
        return if (minutes == 0) JourneySubscription.NOTIFICATIONS_OFF else minutes
    }

    companion object {
        fun showSubscriptionEditor(context: Context, model: LegacyJourneySubscriptionEditorViewModel): LegacyJourneySubscriptionEditor {
            val result = LegacyJourneySubscriptionEditor(context, model)
            // The dialog is shown before it is returned, and the caller receives the live
            // instance.
            result.show()
            return result
        }
    }
}
