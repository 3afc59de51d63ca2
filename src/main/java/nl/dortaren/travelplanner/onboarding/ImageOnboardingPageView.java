/*
 * Renders one image-style onboarding page. Each constructor inflates the image layout into this
 * frame, and update copies a page model's title, description and drawable resource into it. Unlike
 * the icon variant, it has no buttons or listeners.
 */
package nl.dortaren.travelplanner.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.onboarding.page.OnboardingPageWithImage;
import nl.calvino.utils.SuperAndroidQuery;

public class ImageOnboardingPageView extends FrameLayout {

    private SuperAndroidQuery saq;

    public ImageOnboardingPageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageOnboardingPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View root = inflate(context, R.layout.image_onboarding_page, this);
        saq = new SuperAndroidQuery(root);
    }

    /**
     * Rebinds all three fields on each call, so reusing the view for another page overwrites the
     * earlier content.
     */
    public void update(final OnboardingPageWithImage onboardingPageWithImage) {
        saq.id(R.id.title).text(onboardingPageWithImage.getTitle());
        saq.id(R.id.description).text(onboardingPageWithImage.getDescription());
        saq.id(R.id.image).image(onboardingPageWithImage.getDrawable());

    }
}
