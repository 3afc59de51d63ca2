/*
 * A dialog that shows a calendar opened on a start date, tracks the day the user taps and hands it
 * to a listener when Done is pressed. The start date travels through the fragment arguments as a
 * date4j DateTime. The listener is a plain field, set only by the four-argument factory or by
 * setListener.
 */
package nl.dortaren.travelplanner.customview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import nl.dortaren.travelplanner.databinding.DatePickerDialogBinding;
import nl.calvino.utils.ScreenDensityUtil;

public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Key under which both factories store the start date in the arguments bundle.
     */
    private static final String DATE = "departureDate";

    private DateTime calendarSelectedDate;
    private DatePickerListener listener;

    /**
     * Opens on the current moment in the default time zone with no listener, so Done only closes
     * the dialog until setListener is called.
     */
    public static DatePickerDialogFragment newInstance() {
        Bundle arguments = new Bundle();
        arguments.putSerializable(
                DatePickerDialogFragment.DATE, DateTime.now(TimeZone.getDefault())
        );
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        dialogFragment.setArguments(arguments);
        return dialogFragment;

    }

    /**
     * month runs 1 to 12, as date4j expects, unlike the 0-based month the calendar reports in its
     * change listener.
     */
    public static DatePickerDialogFragment newInstance(final DatePickerListener listener, final int year, final int month, final int dayOfMonth) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(
                DatePickerDialogFragment.DATE, DateTime.forDateOnly(year, month, dayOfMonth)
        );
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        dialogFragment.setArguments(arguments);
        dialogFragment.setListener(listener);
        return dialogFragment;

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        DateTime dateToShow = (DateTime) getArguments().getSerializable(DatePickerDialogFragment.DATE);
        return setupView(inflater, container, dateToShow);
    }

    @SuppressWarnings("ConstantConditions")
    private View setupView(final LayoutInflater inflater, final ViewGroup container, final DateTime dateToShow) {
        // Seeded with the start date, so pressing Done without tapping a day returns that date.
        calendarSelectedDate = dateToShow;
        DatePickerDialogBinding binding = DatePickerDialogBinding.inflate(inflater, container, false);
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        // 2 is Calendar.MONDAY, so weeks start on Monday.
        binding.calendarView.setFirstDayOfWeek(2);
        binding.calendarView.setDate(dateToShow.getMilliseconds(TimeZone.getDefault()));
        binding.calendarView.setOnDateChangeListener(
                (view, year, month, dayOfMonth) ->
                        calendarSelectedDate = DateTime.forDateOnly(year, month + 1, dayOfMonth));

        // dismissAllowingStateLoss still closes the dialog after its state is saved, where dismiss
        // would throw.
        binding.cancelSelectDate.setOnClickListener(view -> dismissAllowingStateLoss());
        binding.doneSelectDate.setOnClickListener(view -> {
            if (listener != null) {
                listener.dateSelected(calendarSelectedDate);
            }
            dismissAllowingStateLoss();
        });

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Without a dialog, as when the fragment is shown embedded, there is no window to size.
        if (getDialog() == null)
            return;

        // Replaces the window's default size with a fixed 325 by 425, converted to pixels.
        int dialogWidth = ScreenDensityUtil.convertToPixels(325);
        int dialogHeight = ScreenDensityUtil.convertToPixels(425);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    public void setListener(final DatePickerListener listener) {
        this.listener = listener;
    }

    interface DatePickerListener {
        void dateSelected(DateTime dateTime);
    }
}
