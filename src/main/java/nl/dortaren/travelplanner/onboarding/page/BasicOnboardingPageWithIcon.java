/*
 * Page model for the icon-style onboarding layout. It adds logo and start-button flags and an
 * optional start listener to the title and description that the base class keeps. create builds a
 * BasicOnboardingPageView bound to this model.
 */
package nl.dortaren.travelplanner.onboarding.page;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import nl.dortaren.travelplanner.onboarding.BasicOnboardingPageView;

public class BasicOnboardingPageWithIcon extends BasicOnboardingPage {
    private final boolean showLogo;
    private final boolean showStartButton;
    /**
     * The constructor does not set this, so it stays null until setOnStartClickedListener is
     * called; the view invokes it without checking.
     */
    private OnStartClickedListener onStartClickedListener;

    public BasicOnboardingPageWithIcon(@StringRes int title, @StringRes int description, boolean showLogo, boolean showStartButton) {
        super(title, description);
        this.showLogo = showLogo;
        this.showStartButton = showStartButton;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isShowStartButton() {
        return showStartButton;
    }

    public void setOnStartClickedListener(final OnStartClickedListener onStartClickedListener) {
        this.onStartClickedListener = onStartClickedListener;
    }

    public OnStartClickedListener getOnStartClickedListener() {
        return onStartClickedListener;
    }

    @Override
    public View create(Context context) {
        BasicOnboardingPageView view = new BasicOnboardingPageView(context);
        view.update(this);
        return view;
    }

    public interface OnStartClickedListener {
        void onStartClicked();
    }
}
