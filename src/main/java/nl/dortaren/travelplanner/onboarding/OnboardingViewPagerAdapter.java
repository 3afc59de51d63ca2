/*
 * Turns the ordered onboarding page list into pager pages. The pager asks for a page's view
 * through instantiateItem and later hands the same object back to destroyItem and
 * isViewFromObject. The list is kept by reference, so it must not change while the pager uses it.
 */
package nl.dortaren.travelplanner.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import nl.dortaren.travelplanner.onboarding.page.OnboardingPage;

/**
 * One pager page per onboarding page, in list order; each page's view is built by the page itself.
 */
public class OnboardingViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<OnboardingPage> pages;

    public OnboardingViewPagerAdapter(Context context, List<OnboardingPage> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is built on every call; nothing is cached, so revisiting a page rebuilds
        // it.
        View view = pages.get(position).create(context);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returned the view itself as the page key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, matching the view returned as key in instantiateItem.
        return view == object;
    }
}
