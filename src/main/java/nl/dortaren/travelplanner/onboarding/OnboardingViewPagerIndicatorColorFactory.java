/*
 * Builds the paint strategies for the page indicator dots. create returns one entry per page, and
 * every entry is the same shared indicator, so the page type never changes the color. That
 * indicator paints dark blue for the selected dot and light blue for the others.
 */
package nl.dortaren.travelplanner.onboarding;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.PaintableIndicator;
import nl.dortaren.travelplanner.onboarding.page.OnboardingPage;

public class OnboardingViewPagerIndicatorColorFactory {

    /**
     * Shared by every dot and holds no state; each getPaint call builds a fresh anti-aliased Paint
     * and looks the color up through the application context.
     */
    private static PaintableIndicator normalIndicator = new PaintableIndicator() {
        @Override
        public Paint getPaint(boolean selected) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (selected) {
                paint.setColor(InternationalApplication.getAppContext().getResources().getColor(R.color.blueDark));
            }
            else {
                paint.setColor(InternationalApplication.getAppContext().getResources().getColor(R.color.blueLightLight));
            }
            return paint;
        }
    };

    public static List<PaintableIndicator> create(List<OnboardingPage> pages) {
        // An empty page list yields an empty list; four pages yield four references to the same
        // indicator.
        List<PaintableIndicator> indicators = new ArrayList<>(pages.size());

        for (OnboardingPage page : pages) {
            indicators.add(normalIndicator);
        }
        return indicators;
    }
}
