package nl.dortaren.travelplanner.onboarding.page;

import androidx.annotation.StringRes;

/**
 * Page model with a title and a description (string resource ids); subclasses build the view.
 */
public abstract class BasicOnboardingPage implements OnboardingPage {
    private final int title;
    private final int description;

    protected BasicOnboardingPage(@StringRes int title, @StringRes int description) {
        this.title = title;
        this.description = description;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }
}
