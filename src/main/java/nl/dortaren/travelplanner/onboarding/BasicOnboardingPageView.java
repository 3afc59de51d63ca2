/*
 * Renders one icon-style onboarding page. Construction inflates the layout into this frame and
 * wraps it in a query helper. update then binds a page model's title, description, logo visibility
 * and start-button visibility, and it can be called again to rebind.
 */
package nl.dortaren.travelplanner.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.onboarding.page.BasicOnboardingPageWithIcon;
import nl.calvino.utils.SuperAndroidQuery;

public class BasicOnboardingPageView extends FrameLayout {

    /**
     * Query helper over the inflated root; it is created once in init and reused by every update
     * call.
     */
    private SuperAndroidQuery saq;

    public BasicOnboardingPageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BasicOnboardingPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View root = inflate(context, R.layout.default_icon_onboarding_page, this);
        saq = new SuperAndroidQuery(root);
    }

    public void update(final BasicOnboardingPageWithIcon onboardingPageWithIcon) {
        saq.id(R.id.title).text(onboardingPageWithIcon.getTitle());
        saq.id(R.id.description).text(onboardingPageWithIcon.getDescription());
        saq.id(R.id.logo).visibleOrGone(onboardingPageWithIcon.isShowLogo());
        saq.id(R.id.start).visibleOrGone(onboardingPageWithIcon.isShowStartButton());
        // The handler reads the listener from the page at click time, so it must be set on the
        // model before the button is pressed; the call is made without a null check.
        saq.id(R.id.start).clicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onboardingPageWithIcon.getOnStartClickedListener().onStartClicked();
            }
        });
    }
}
