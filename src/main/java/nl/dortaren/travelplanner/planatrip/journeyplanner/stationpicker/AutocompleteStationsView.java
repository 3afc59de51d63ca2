/*
 * Shows a station search field with a result list and toggles the surrounding controls as the
 * field gains or loses focus. Typed text is forwarded to a StationsViewModel, and the host hands
 * the results back through setStations. Focus changes are reported to an AutocomleteModeListener.
 * Both collaborators and the refresh listener are plain fields set after construction, so the host
 * must supply them before the user types or focuses the field.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import nl.dortaren.travelplanner.databinding.ViewPlanatripAutocompletestationsBinding;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.StationsViewModel;
import nl.dortaren.travelplanner.util.listeners.OnFinishClickListener;
import nl.calvino.logger.LogUtil;

public class AutocompleteStationsView extends FrameLayout {

    private static final String TAG = AutocompleteStationsView.class.getSimpleName();

    private ViewPlanatripAutocompletestationsBinding binding;
    private AutocomleteModeListener inAutocompleteModeListener;
    private StationsViewModel stationsViewModel;
    private StationAdapter.StationEventListener onRefreshListener;

    public AutocompleteStationsView(final Context context) {
        super(context);

        initLayout(context, null);
    }

    public AutocompleteStationsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewPlanatripAutocompletestationsBinding.inflate(layoutInflater, this, true);
        // The Context is cast to Activity here and later, so the view only works when inflated
        // with an Activity context. While the field is unfocused, the close button uses this
        // Activity-bound listener.
        binding.close.setOnClickListener(new OnFinishClickListener(((Activity) getContext())));

        // Listen to changes in the autocomplete user input text
        TextWatcher autocompleteTextWatcher = new AutocompleteTextWatcher();
        binding.autocomplete.addTextChangedListener(autocompleteTextWatcher);

        // Listen to focus events on the autocomplete input field
        binding.autocomplete.setOnFocusChangeListener(new OnFocusChangeListener());
    }

    public void setStations(List<Station> stations) {
        // The refresh listener is captured when the adapter is built, so setRefreshListener must
        // run before this call to take effect. Each call replaces the adapter.
        StationAdapter adapter = new StationAdapter(getContext(), stations, StationViewTypes.NEARBY_LOCATIONS, onRefreshListener);
        binding.autocompleteResults.setAdapter(adapter);
    }

    public void setStationsResultVisibility(final int visibility) {
        binding.autocompleteResults.setVisibility(visibility);
    }

    public void requestFocusAutoComplete() {
        binding.autocomplete.requestFocus();
    }

    /**
     * Moving focus to the dummy field makes the search field lose focus, which runs the unfocused
     * branch of the focus listener.
     */
    public void requestFocusDummy() {
        binding.dummyEditText.requestFocus();
    }

    public void setInAutocompleteModeListener(AutocomleteModeListener inAutocompleteModeListener) {
        this.inAutocompleteModeListener = inAutocompleteModeListener;
    }

    /**
     * Only this overload sets the view model, and onTextChanged dereferences it, so a host whose
     * field receives input needs this form rather than the one above.
     */
    public void setInAutocompleteModeListener(final AutocomleteModeListener inAutocompleteModeListener, final StationsViewModel stationsViewModel) {
        this.inAutocompleteModeListener = inAutocompleteModeListener;
        this.stationsViewModel = stationsViewModel;
    }

    void setRefreshListener(StationAdapter.StationEventListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    private class AutocompleteTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignored
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.i(TAG, "Station text " + s);

            // This also fires for programmatic changes, so the setText("") calls in the click
            // listeners pass an empty query to the view model too.
            stationsViewModel.textChanged(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // ignored
        }
    }

    private class OnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Autocomplete mode is reported only while the field is focused and after setStations
            // has installed an adapter. A first focus before any results reports false.
            inAutocompleteModeListener.autocompleteMode(hasFocus && binding.autocompleteResults.getAdapter() != null);
            // When focused, the text close label and search icon hide and the close and back icons
            // show; when unfocused, the reverse.
            binding.textClose.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            binding.iconClose.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            binding.iconSearch.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            binding.iconBack.setVisibility(hasFocus ? View.VISIBLE : View.GONE);

            // Hide keyboard if autocomplete doesn't have focus anymore
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Restores the initial close behaviour and removes the back handler, undoing the
                // focused branch below.
                binding.close.setOnClickListener(new OnFinishClickListener(((Activity) getContext())));
                binding.back.setOnClickListener(null);
            } else {
                // While focused, close clears the query instead of using the Activity listener.
                binding.close.setOnClickListener(new OnDeleteTextClickListener(binding.autocomplete));
                binding.back.setOnClickListener(new OnBackClickListener());
            }
        }
    }

    private class OnDeleteTextClickListener implements View.OnClickListener {

        private TextView textView;

        public OnDeleteTextClickListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            textView.setText("");

            // Only the results are hidden; focus and autocomplete mode stay as they are.
            binding.autocompleteResults.setVisibility(View.GONE);
        }
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            inAutocompleteModeListener.autocompleteMode(false);

            binding.autocompleteResults.setVisibility(View.GONE);
            // The text is cleared before focus, so the view model receives the empty query first.
            // clearFocus then fires the focus listener with false, which reports autocomplete mode
            // false again, hides the keyboard and restores the close handler.
            binding.autocomplete.setText("");
            binding.autocomplete.clearFocus();
        }
    }
}
