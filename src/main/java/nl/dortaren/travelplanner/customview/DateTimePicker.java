package nl.dortaren.travelplanner.customview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import com.appenguin.onboarding.OnboardingTracker;
import com.appenguin.onboarding.ToolTip;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.TimeZone;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.databinding.DateTimePickerBinding;
import nl.dortaren.travelplanner.util.DateUtil;
import nl.calvino.components.R;
import nl.calvino.guava.Optional;

/**
 * Dialog for choosing a date, a time and optionally a travel option (departure, arrival, latest)
 * or "as soon as possible". The result goes to the DateTimeListener, which must be set before the
 * user presses done or "as soon as possible".
 */
public class DateTimePicker extends DialogFragment implements DatePickerDialogFragment.DatePickerListener {

    @SuppressWarnings("WeakerAccess")
    public static final EnumSet<Option> DEFAULT_TRAVEL_OPTIONS = EnumSet.of(Option.VERTREK, Option.AANKOMST);

    private static final String CONFIGURATION = "configuration";
    private static final String SELECTED_OPTION = "selectedOption";
    private static final String INITIAL_DATE_TIME = "dateTime";
    private static final String SOON = "soon";
    private static final String DATE_PICKER_DIALOG = "datePickerDialog";

    private DateTimePickerBinding binding;
    private DateTimeListener dateTimeListener;

    private boolean asSoonAsPossible;
    private List<Option> configuration = new ArrayList<>();
    private Option selectedOption;

    private DateTime selectedDate;
    private DateTime today, yesterday, tomorrow;

    /**
     * Create a new date time picker.
     *
     * @param configuration   An optional enum set of the available travel options. Leave null for no options.
     * @param selectedOption  The option that should be preselected.
     * @param initialDateTime An optional date time that is initially shown in the picker.
     * @return A new date time picker.
     * @see Option
     */
    public static DateTimePicker newInstance(
            EnumSet<Option> configuration,
            Optional<Option> selectedOption,
            final Optional<DateTime> initialDateTime
    ) {
        final DateTimePicker dateTimePicker = new DateTimePicker();

        final Bundle bundle = new Bundle();
        // A null configuration becomes an empty set, so onCreate can always copy it. An empty set
        // hides the tab row and uses the shorter dialog height.
        final EnumSet<Option> options = (configuration == null) ?
                EnumSet.noneOf(Option.class) : configuration;
        // Stored only when present. Otherwise selectedOption stays null and no tab is preselected.
        if (selectedOption.isPresent()) {
            bundle.putSerializable(SELECTED_OPTION, selectedOption.get());
        }
        bundle.putSerializable(CONFIGURATION, options);
        if (initialDateTime.isPresent()) {
            bundle.putSerializable(INITIAL_DATE_TIME, initialDateTime.get());
        }
        dateTimePicker.setArguments(bundle);
        return dateTimePicker;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance never stores SOON, so pickers made through it always read false here.
        asSoonAsPossible = getArguments().getBoolean(SOON, false);

        // If asSoonAsPossible is NOT active, get the configuration!
        if (!asSoonAsPossible) {
            // Read only when not as-soon-as-possible. Otherwise configuration stays an empty list.
            final EnumSet<Option> serializable = (EnumSet<Option>) getArguments().getSerializable(CONFIGURATION);
            configuration = new ArrayList<>(serializable);
        }
        if (getArguments().getSerializable(SELECTED_OPTION) != null) {
            selectedOption = (Option) getArguments().getSerializable(SELECTED_OPTION);
        }

        final Serializable serializable = getArguments().getSerializable(INITIAL_DATE_TIME);
        if (serializable != null) {
            selectedDate = ((DateTime) serializable);
        } else {
            // Without an initial value the picker starts at the current moment in the device's
            // default time zone.
            selectedDate = DateTime.now(TimeZone.getDefault());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DateTimePickerBinding.inflate(inflater, container, false);

        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Depends on configuration and selectedOption already being set in onCreate.
        showHideTabButtonsBasedOnOptions(binding.tabNavigator);
        binding.tabNavigator.setOnTabChangeListener((view, position, previousPosition) -> tabChanged(position));

        // Keeps the time picker out of state saved through its parent, so it shows the hour and
        // minute set below from selectedDate.
        binding.timePicker.setSaveFromParentEnabled(false);
        binding.timePicker.setSaveEnabled(true);
        binding.timePicker.setIs24HourView(true);

        // From here on the time picker, not selectedDate, holds the hour and minute used when done
        // is pressed.
        binding.timePicker.setHour(selectedDate.getHour());
        binding.timePicker.setMinute(selectedDate.getMinute());

        // DatePicker months are 0-based and DateTime months are 1-based, e.g. March is 3 in
        // DateTime and 2 here.
        binding.datePicker.init(selectedDate.getYear(), selectedDate.getMonth() - 1, selectedDate.getDay(), (view, year, monthOfYear, dayOfMonth) -> {
            // forDateOnly drops the time. The time is taken from the time picker in
            // selectDateTime.
            selectedDate = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth);
            binding.dateSwitcher.setText(getDateText(selectedDate));
        });

        binding.dateSwitcher.setOnClickListener(view -> openDatePicker());
        // Must run before any getDateText call, because today, tomorrow and yesterday are null
        // until then.
        initDates();

        binding.asSoonAsPossible.setOnClickListener(view -> {
            // This event carries no date and no option.
            dateTimeListener.onDateTimeSelectedEvent(new DateTimeSelectedEvent(true));
            this.dismissAllowingStateLoss();
        });

        binding.previousButton.setOnClickListener(view -> datePreviousClicked());
        binding.nextButton.setOnClickListener(view -> dateNextClicked());
        binding.nowButton.setOnClickListener(view -> nowClicked());

        binding.cancel.setOnClickListener(view -> this.dismissAllowingStateLoss());
        binding.done.setOnClickListener(view -> selectDateTime());
        binding.openDatePicker.setOnClickListener(view -> openDatePicker());

        return binding.getRoot();
    }

    @Override
    public void dateSelected(DateTime dateTime) {
        selectedDate = dateTime;
        binding.dateSwitcher.setText(getDateText(selectedDate));
    }

    /**
     * Called when the travel tab has changed. If so, set the new tab/option as current option/tab.
     */
    private void tabChanged(final int position) {
        // Positions match Option.tabIndex. Any other position leaves selectedOption unchanged.
        switch (position) {
            case 0:
                selectedOption = Option.VERTREK;
                break;
            case 1:
                selectedOption = Option.AANKOMST;
                break;
            case 2:
                selectedOption = Option.LAATSTE;
                break;
        }
    }

    /**
     * Show or hide buttons for vertrek, aankomst, and laatste based on the given options
     */
    @SuppressWarnings("SameParameterValue")
    private void showHideTabButtonsBasedOnOptions(final TabNavigator tabNavigator) {
        if (asSoonAsPossible) {
            // Only show and select the "asSoonAsPossible" tab!
            binding.buttonHolder.setDisplayedChild(0);
        } else {
            // If there are no options set, the buttonHolder should be visibility GONE! Otherwise, it should be Visibility VISIBLE.
            binding.buttonHolder.setDisplayedChild(1);
            binding.buttonHolder.setVisibility(configuration.isEmpty() ? View.GONE : View.VISIBLE);

            for (final Option option : configuration) {
                // Only configured options are made visible. The other tabs keep their layout
                // visibility.
                tabNavigator.findViewById(option.resourceId).setVisibility(View.VISIBLE);
            }

            // When there is a selected tab, select it. Otherwise, the user needs to manually select one.
            if (selectedOption != null) {
                tabNavigator.findViewById(selectedOption.resourceId).setSelected(true);
                tabNavigator.setSelectedTab(selectedOption.tabIndex);
            }
        }
    }

    /**
     * Open a date picker.
     */
    private void openDatePicker() {
        // The month is passed as DateTime holds it, 1 to 12.
        final DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(
                this,
                selectedDate.getYear(),
                selectedDate.getMonth(),
                selectedDate.getDay()
        );
        // The result comes back through dateSelected, because this fragment is passed as the
        // listener.
        datePickerDialogFragment.show(
                getActivity().getFragmentManager(),
                DATE_PICKER_DIALOG);
    }

    /**
     * Initialize the values of today/yesterday/tomorrow so instances don't have to be created on every switch.
     */
    private void initDates() {
        // Computed once per view creation, so the today/tomorrow/yesterday labels do not roll over
        // at midnight while the dialog stays open.
        today = DateTime.today(TimeZone.getDefault());
        tomorrow = today.plusDays(1);
        yesterday = today.minusDays(1);

        // setCurrentText changes the text without the switch animation.
        binding.dateSwitcher.setCurrentText(getDateText(selectedDate));
    }

    /**
     * Date switching buttons
     */
    private void nowClicked() {
        // Resets both the date and the time picker, without animation.
        selectedDate = DateTime.now(TimeZone.getDefault());
        binding.timePicker.setHour(selectedDate.getHour());
        binding.timePicker.setMinute(selectedDate.getMinute());
        binding.dateSwitcher.setCurrentText(getDateText(selectedDate));
    }

    private void dateNextClicked() {
        // Animations are set before setText so that moving forward slides left.
        binding.dateSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left));
        binding.dateSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));

        // plusDays keeps the time-of-day fields of selectedDate.
        selectedDate = selectedDate.plusDays(1);
        binding.dateSwitcher.setText(getDateText(selectedDate));
    }

    private void datePreviousClicked() {
        binding.dateSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
        binding.dateSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left));

        selectedDate = selectedDate.minusDays(1);
        binding.dateSwitcher.setText(getDateText(selectedDate));
    }

    /**
     * Get the correct human readable date text
     *
     * @param selectedDate The date that is currently selected.
     * @return Either vandaag, morgen or gisteren or if none of those the according date.
     */
    private String getDateText(final DateTime selectedDate) {
        // Only the date part is compared, so any time on today's date gives the "today" label.
        if (today.isSameDayAs(selectedDate)) {
            return getString(R.string.date_time_today);
        } else if (tomorrow.isSameDayAs(selectedDate)) {
            return getString(R.string.date_time_tomorrow);
        } else if (yesterday.isSameDayAs(selectedDate)) {
            return getString(R.string.date_time_yesterday);
        }

        return DateUtil.formatUsingCustomTranslations(this.selectedDate, "WWW DD MMM YYYY");
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then there is no
        // window to size.
        if (getDialog() == null) return;

        // Get this dialog width
        final int dialogWidth = getResources().getDimensionPixelSize(R.dimen.date_time_picker_width);
        final int dialogHeight;
        // The shorter height is used only when the tab row is hidden. As-soon-as-possible always
        // uses the full height.
        if (configuration.isEmpty() && !asSoonAsPossible) {
            dialogHeight = getResources().getDimensionPixelSize(R.dimen.date_time_picker_height_no_header);
        } else {
            dialogHeight = getResources().getDimensionPixelSize(R.dimen.date_time_picker_height);
        }
        // Set the dialog size
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);

        // Runs on every start, so whether the tooltip appears is left to the tracker keyed
        // "calendar".
        final OnboardingTracker onboardingTracker = new OnboardingTracker(InternationalApplication.getAppContext(), "calendar")
                .withLastShow(2)
                .build();
        final ToolTip toolTip = new ToolTip().withText(R.string.tooltip_calendar);
        binding.tooltip.showToolTipWithTracker(onboardingTracker, toolTip);
    }

    /**
     * When the done button is pressed, push the values.
     */
    private void selectDateTime() {
        // The date comes from selectedDate and the time from the time picker. Seconds and
        // nanoseconds are set to zero.
        int year = selectedDate.getYear();
        int month = selectedDate.getMonth();
        int day = selectedDate.getDay();
        int hour = binding.timePicker.getCurrentHour();
        int minute = binding.timePicker.getCurrentMinute();

        // For example, hour 14 and minute 5 give 14:05:00.000 on the selected day.
        selectedDate = new DateTime(year, month, day, hour, minute, 0, 0);

        // selectedOption may be null when no tab was chosen, and the event then holds an absent
        // option.
        dateTimeListener.onDateTimeSelectedEvent(new DateTimeSelectedEvent(selectedOption, selectedDate));
        // Allows dismissing even after the activity state has been saved.
        this.dismissAllowingStateLoss();
    }

    /**
     * Sets the listener that receives the selected date time.
     */
    public void setDateTimeListener(DateTimeListener dateTimeListener) {
        this.dateTimeListener = dateTimeListener;
    }

    /**
     * Interface for communication between the picker dialog and its listener.
     */
    public interface DateTimeListener {
        void onDateTimeSelectedEvent(DateTimeSelectedEvent dateTimeSelectedEvent);
    }

    /**
     * A selection of travel options that can be displayed in the time picker.
     */
    public enum Option {
        /**
         * tabIndex must equal the tab's position in tabChanged. resourceId is the tab view inside
         * the TabNavigator.
         */
        VERTREK(nl.dortaren.travelplanner.R.id.departure, 0),
        AANKOMST(nl.dortaren.travelplanner.R.id.arrival, 1),
        LAATSTE(nl.dortaren.travelplanner.R.id.latest, 2),
        ;

        private final int tabIndex;
        private final int resourceId;

        Option(final int resourceId,
               final int tabIndex) {
            this.resourceId = resourceId;
            this.tabIndex = tabIndex;
        }
    }

    /**
     * This event object gets passed through the DateTime listener.
     */
    public static final class DateTimeSelectedEvent {
        /**
         * The date time on which the user wants to travel. Can be absent for when the user wants to travel as soon as
         * possible.
         */
        private final Optional<DateTime> selectedDateTime;

        /**
         * Whether the user wants to travel as soon as possible.
         */
        private final boolean asSoonAsPossible;

        /**
         * The option that the user has selected in the interface, if any.
         */
        private final Optional<Option> option;

        /**
         * Constructor for when the user has filled in everything (departure/arrival, selected date and time)
         */
        public DateTimeSelectedEvent(final Option option, final DateTime selectedDateTime) {
            // option may be null and becomes absent.
            this.option = Optional.fromNullable(option);
            this.selectedDateTime = Optional.of(selectedDateTime);
            this.asSoonAsPossible = false;
        }

        /**
         * Constructor for when no departure/arrival option is selected in the interface.
         */
        public DateTimeSelectedEvent(final DateTime selectedDateTime) {
            // selectedDateTime may be null and becomes absent.
            this.selectedDateTime = Optional.fromNullable(selectedDateTime);
            this.asSoonAsPossible = false;
            this.option = Optional.absent();
        }

        /**
         * Date and option are always absent here.
         */
        public DateTimeSelectedEvent(final boolean asSoonAsPossible) {
            this.selectedDateTime = Optional.absent();
            this.asSoonAsPossible = asSoonAsPossible;
            this.option = Optional.absent();
        }

        @Override
        public String toString() {
            return "DateTimeSelectedEvent{" +
                    "selectedDateTime=" + selectedDateTime +
                    ", asSoonAsPossible=" + asSoonAsPossible +
                    ", option=" + option +
                    '}';
        }

        public Optional<Option> getOption() {
            return option;
        }

        public Optional<DateTime> getSelectedDateTime() {
            return selectedDateTime;
        }

        public boolean isAsSoonAsPossible() {
            return asSoonAsPossible;
        }
    }
}
