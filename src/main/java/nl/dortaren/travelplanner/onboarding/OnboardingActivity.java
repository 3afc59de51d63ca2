/*
 * Hosts the onboarding flow. onCreate builds a fixed list of four page models and hands the same
 * list to the indicator toolbar and to the pager adapter. A page-change listener keeps the
 * toolbar's selected dot in step with the pager. Skip, Next on the last page and the final page's
 * start button all end in startApp, which launches the trip planner and finishes this activity so
 * Back does not return here.
 */
package nl.dortaren.travelplanner.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.onboarding.page.BasicOnboardingPageWithIcon;
import nl.dortaren.travelplanner.onboarding.page.OnboardingPage;
import nl.dortaren.travelplanner.onboarding.page.OnboardingPageWithImage;
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity;
import nl.calvino.utils.SuperAndroidQuery;

public class OnboardingActivity extends AbstractActivity implements OnboardingNavigationToolbar.OnNavigationToolbarClickListener, BasicOnboardingPageWithIcon.OnStartClickedListener {

    private ViewPager viewPager;
    private OnboardingNavigationToolbar onboardingNavigationToolbar;
    private List<OnboardingPage> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        SuperAndroidQuery saq = new SuperAndroidQuery(this);

        viewPager = saq.id(R.id.viewPager).getView(ViewPager.class);
        onboardingNavigationToolbar = saq.id(R.id.onboardingToolbar).getView(OnboardingNavigationToolbar.class);

        // Attached before the adapter is set, so every later page selection, by swipe or by Next,
        // moves the indicator.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onboardingNavigationToolbar.setIndex(position);
            }
        });

        pages = new ArrayList<>(6);
        pages.add(new BasicOnboardingPageWithIcon(R.string.onboarding_page_1_title, R.string.onboarding_page_1_description, true, false));
        pages.add(new OnboardingPageWithImage(R.string.onboarding_page_2_title, R.string.onboarding_page_2_description, R.drawable.onboarding_plannen_background));
        pages.add(new OnboardingPageWithImage(R.string.onboarding_page_3_title, R.string.onboarding_page_3_description, R.drawable.onboarding_book_background));
        // Only this last page shows the start button, and it is the only page given the start
        // listener; the first page shows the logo instead.
        BasicOnboardingPageWithIcon onboardingPage = new BasicOnboardingPageWithIcon(R.string.onboarding_page_4_title, R.string.onboarding_page_4_description, false, true);
        onboardingPage.setOnStartClickedListener(this);
        pages.add(onboardingPage);

        // Runs after the list is filled, because the indicator gets one dot per page at this
        // point.
        onboardingNavigationToolbar.setItems(pages);

        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new OnboardingViewPagerAdapter(this, pages));

        onboardingNavigationToolbar.setOnNavigationToolbarClickListener(this);

    }

    @Override
    public void onNextClicked() {
        // With four pages, on index 3 this becomes 4, which equals the size, so the pager stays
        // put and the app starts; on index 1 it becomes 2 and the pager advances.
        int index = viewPager.getCurrentItem() + 1;
        if (index < pages.size()) {
            viewPager.setCurrentItem(index);
        }
        //When a user clicks on next while we're on the last item we start the app.
        if (index == pages.size()) {
            startApp();
        }
    }

    private void startApp() {
        startActivity(new Intent(this, PlanATripActivity.class));
        finish();
    }

    @Override
    public void onSkipClicked() {
        startApp();
    }

    @Override
    public void onStartClicked() {
        startApp();
    }
}
