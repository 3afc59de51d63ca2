/*
 * A tappable bar that shows a reminder interval and opens a number-picker dialog to change it. The
 * picker lists "Off" followed by 5 to 90 minutes. The chosen index is turned back into minutes,
 * mapped to a BookingDetailSchedulerTimeInterval, stored, and shown as text. The bar's label can
 * be set through an XML attribute.
 */
package nl.dortaren.travelplanner.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailSchedulerTimeInterval;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.utils.AnimUtil;

@Deprecated
public class ReminderBar extends RelativeLayout {
    private TextView reminderTextView;
    private final String[] displayedValues;
    private BookingDetailSchedulerTimeInterval reminder;

    // "Off" followed by the minutes from 5 to 90 in steps of 5
    private String[] initIntervals() {
        // The array holds 19 slots: index 0 for "Off" and indexes 1 to 18 for 5 to 90 minutes,
        // since 90 / 5 = 18. Index i holds 5·i, so index 3 is "15".
        String[] internalReminders = new String[19];
        internalReminders[0] = getContext().getString(nl.calvino.components.R.string.trip_notifications_reminder_off);
        for (int i = 5; i <= 90; i+= 5){
            internalReminders[i/5] = String.valueOf(i);
        }
        return internalReminders;
    }

    /**
     * Until a value is set, this lazily stores and returns OFF.
     */
    public BookingDetailSchedulerTimeInterval getTimeIntervalReminder() {
        if (reminder == null){
            this.reminder = BookingDetailSchedulerTimeInterval.OFF;
        }
        return reminder;
    }

    public void setReminderProperty(BookingDetailSchedulerTimeInterval reminderTimeInterval){
        this.reminder = reminderTimeInterval;

        // Zero or negative minutes are shown as the "Off" text, not as a number.
        if(reminderTimeInterval.getMinutes() <= 0){
            reminderTextView.setText(getContext().getString(nl.calvino.components.R.string.trip_notifications_reminder_off));
        } else {
            // The number is placed directly in front of the minute suffix string, with no
            // separator added here.
            reminderTextView.setText(reminderTimeInterval.getMinutes() + getContext().getString(nl.calvino.components.R.string.trip_notifications_reminder_min));
        }
    }

    public ReminderBar(Context context) {
        super(context);
        // The values must be built before init, because the click listener it installs opens a
        // dialog that reads them.
        displayedValues = initIntervals();
        init(context, null);
    }

    public ReminderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayedValues = initIntervals();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.reminder_bar, this);
        TextView labelTextView = findViewById(R.id.label);
        reminderTextView = findViewById(R.id.reminder);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, nl.calvino.components.R.styleable.ReminderBar);
            if (a.hasValue(nl.calvino.components.R.styleable.ReminderBar_reminderBarLabel)) {
                labelTextView.setText(a.getText(nl.calvino.components.R.styleable.ReminderBar_reminderBarLabel));
            }
            a.recycle();
        }
        this.setOnClickListener(view -> showNumberPickerDialog());
    }

    private void showNumberPickerDialog() {

        final Dialog dialog = new Dialog(getContext(), R.style.TransparentAppThemeNoDim);
        dialog.setContentView(R.layout.number_picker_dialog);
        // requireNonNull fails early if the dialog has no window. The later getWindow call relies
        // on this check.
        Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        final int widthPx = AnimUtil.getScreenWidth(getContext());
        final int heightPx = ScreenDensityUtil.convertToPixels(330);
        // The dialog takes 80% of the screen width: a 1080 px screen gives 864 px, with a fixed
        // 330 dp height.
        final int width = (int)(widthPx * 0.8);
        dialog.getWindow().setLayout(width, heightPx);
        final NumberPicker numberPicker = dialog.findViewById(R.id.minutes);
        numberPicker.setDisplayedValues(displayedValues);
        // The picker runs from index 0 to 18, one step for each displayed string.
        numberPicker.setMaxValue(displayedValues.length - 1);
        // With no reminder set, the picker stays on its starting value, which is the "Off" entry.
        if(reminder != null){
            numberPicker.setValue(getValueOrIndexFromDisplayedValues(reminder.getMinutes()));
        }
        dialog.findViewById(R.id.buttonCancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.buttonOk).setOnClickListener(view -> {
            int val = getValueFromNumberPicker(numberPicker);
            BookingDetailSchedulerTimeInterval timeInterval = BookingDetailSchedulerTimeInterval.Companion.fromInt(val);
            this.reminder = timeInterval;
            // setReminderProperty stores the reminder and also refreshes the text.
            setReminderProperty(timeInterval);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Index 0 means "Off" and gives 0 minutes. Any other index parses its label, so index 4 gives
     * "20" and then 20.
     */
    private int getValueFromNumberPicker(final NumberPicker picker) {
        if(picker.getValue() == 0) {
            return 0;
        }
        return Integer.parseInt(displayedValues[picker.getValue()]);
    }

    /**
     * Turns minutes into a picker index, so 45 gives index 9. Minutes that are not in the list are
     * returned unchanged as the index.
     */
    private int getValueOrIndexFromDisplayedValues(final int rawVal) {
        if(rawVal == 0){
            return 0;
        }
        if(displayedValues != null) {
            for (int i = 1; i < displayedValues.length; i++) {
                if (rawVal == Integer.parseInt(displayedValues[i])) {
                    return i;
                }
            }
        }
        return rawVal;
    }

}
