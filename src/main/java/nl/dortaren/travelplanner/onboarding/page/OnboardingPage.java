/*
 * Contract for an onboarding page: create builds the page's view for a given context.
 */
package nl.dortaren.travelplanner.onboarding.page;

import android.content.Context;
import android.view.View;

public interface OnboardingPage {
    View create(Context context);
}
