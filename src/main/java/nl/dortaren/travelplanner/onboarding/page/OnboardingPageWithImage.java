/*
 * Page model for the image-style onboarding layout. It adds a drawable resource id to the base
 * title and description, and create returns a newly bound ImageOnboardingPageView.
 */
package nl.dortaren.travelplanner.onboarding.page;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import nl.dortaren.travelplanner.onboarding.ImageOnboardingPageView;

public final class OnboardingPageWithImage extends BasicOnboardingPage {
    /**
     * Drawable resource id, passed unchanged to the view's image.
     */
    private int drawable;

    public OnboardingPageWithImage(@StringRes int title, @StringRes int description, @DrawableRes int drawable) {
        super(title, description);
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }

    @Override
    public View create(Context context) {
        ImageOnboardingPageView view = new ImageOnboardingPageView(context);
        view.update(this);
        return view;
    }
}
