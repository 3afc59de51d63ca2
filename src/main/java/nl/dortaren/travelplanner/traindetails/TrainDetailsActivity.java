/*
 * Shows the details of one journey, identified by the "id" extra, by fetching them each time the
 * screen resumes and dropping the request when it pauses. onCreate reads the id and an optional
 * array of UIC codes from the launching intent. onResume starts the loader and requests the
 * details in the user's language code, then delivers the result on the main thread to onSuccess or
 * onFailure. onSuccess fills the summary widgets and then scrolls the list toward the last passed
 * stop.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.databinding.ActivityJourneydetailsBinding;
import nl.dortaren.travelplanner.domain.journeydetails.JourneyDetails;
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.InternationalServiceLegacy;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.logger.LogUtil;

import org.koin.java.KoinJavaComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TrainDetailsActivity extends AbstractActivity {

    private static final String TAG = TrainDetailsActivity.class.getSimpleName();

    private ActivityJourneydetailsBinding binding;

    /**
     * Both are read once in onCreate and reused on every resume; uicCodes is null when the intent
     * has no such extra, and the stop list then marks no stop as important.
     */
    private String id;
    private String[] uicCodes;

    /**
     * Kept so onPause can cancel a request still in flight; it is null whenever no request is
     * active.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJourneydetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(nl.calvino.components.R.string.trainDetails_title);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        uicCodes = intent.getStringArrayExtra("uicCodes");
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.loader.startLoader();
        Preferences prefs = KoinJavaComponent.get(Preferences.class);
        // A new request starts on every resume. Results are observed on the main thread because
        // both callbacks touch views.
        subscription = InternationalServiceLegacy.getJourneyDetails(id, prefs.getLanguageCode()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSuccess, this::onFailure);
        TrackerUtil.countScreenName(this,"TrainDetails");
    }

    @Override
    protected void onPause() {
        // Unsubscribing before super.onPause keeps callbacks from reaching the views once the
        // screen is no longer in the foreground.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onPause();
    }

    private void onFailure(final Throwable throwable) {
        binding.loader.stopLoader();
        binding.errorView.setVisibility(View.VISIBLE);
        LogUtil.e(TAG, "error", throwable);
    }

    /**
     * A null result shows the error view instead of filling the widgets. The scroll below runs in
     * both cases.
     */
    private void onSuccess(final JourneyDetails result) {
        binding.loader.stopLoader();
        if (result != null) {
            binding.errorView.setVisibility(View.GONE);
            binding.journeySummaryView.update(result.getAffectedStops(), uicCodes);
            binding.journeyDetailsSummary.update(result);
            binding.trainAttributesLegenda.update(result);
            binding.offlineView.update(result);
        } else {
            binding.errorView.setVisibility(View.VISIBLE);
        }

        // Runs 200 ms after the stop rows were added. Example: with the third stop passed, the
        // index is 3, so 55 * 3 + 44 = 209 dp, converted to pixels. With no passed stop, the index
        // is 0 and the view scrolls to 44 dp.
        binding.nestedScroll.postDelayed(() -> {
            int offset = 55;
            int yOffset = offset * binding.journeySummaryView.getLastPassStopIndex() + 44;
            int pixelOffest = ScreenDensityUtil.convertToPixels(yOffset);
            binding.nestedScroll.scrollTo(0, pixelOffest);
        }, 200);
    }

}
