/*
 * Bottom navigation bar for onboarding. It inflates its layout and routes the skip and next
 * buttons to a single listener held in a field. It also wraps a page indicator: setItems supplies
 * one dot per page and setIndex moves the selection.
 */
package nl.dortaren.travelplanner.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.PageIndicatorView;
import nl.dortaren.travelplanner.onboarding.page.OnboardingPage;
import nl.calvino.utils.SuperAndroidQuery;

public class OnboardingNavigationToolbar extends RelativeLayout {
    /**
     * Null until set; while it is null, skip and next clicks do nothing.
     */
    private OnNavigationToolbarClickListener onNavigationToolbarClickListener;
    private PageIndicatorView pageIndicatorView;

    public OnboardingNavigationToolbar(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OnboardingNavigationToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View root = inflate(context, R.layout.onboarding_navigation_toolbar, this);

        SuperAndroidQuery saq = new SuperAndroidQuery(root);
        pageIndicatorView = saq.id(R.id.pageIndicatorView).getView(PageIndicatorView.class);

        // Both handlers read the field at click time, so a listener set after init still receives
        // clicks.
        saq.id(nl.nshispeed.R.id.skip).clicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNavigationToolbarClickListener != null) {
                    onNavigationToolbarClickListener.onSkipClicked();
                }
            }
        });

        saq.id(R.id.next).clicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNavigationToolbarClickListener != null) {
                    onNavigationToolbarClickListener.onNextClicked();
                }
            }
        });
    }

    public void setOnNavigationToolbarClickListener(final OnNavigationToolbarClickListener onNavigationToolbarClickListener) {
        this.onNavigationToolbarClickListener = onNavigationToolbarClickListener;
    }

    /**
     * Callbacks for the two buttons, one call per click.
     */
    public interface OnNavigationToolbarClickListener {
        void onNextClicked();

        void onSkipClicked();
    }

    public void setItems(List<OnboardingPage> pages) {
        // The factory returns one indicator per page, in page order.
        pageIndicatorView.setItems(OnboardingViewPagerIndicatorColorFactory.create(pages));
    }

    public void setIndex(int pageIndex) {
        // Takes the zero-based pager position that the activity's page-change listener passes in.
        pageIndicatorView.setIndex(pageIndex);
    }
}
