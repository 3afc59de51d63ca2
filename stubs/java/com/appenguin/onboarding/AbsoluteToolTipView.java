// Stand-in for the com.appenguin.onboarding tooltip SDK (not served by any registry here): only the members
// the app calls. A plain view that shows the tooltip's text when its tracker allows it; a tap dismisses it.
package com.appenguin.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AbsoluteToolTipView extends FrameLayout {

    private final TextView textView;

    public AbsoluteToolTipView(Context context) {
        this(context, null);
    }

    public AbsoluteToolTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsoluteToolTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setPadding(24, 16, 24, 16);
        textView.setBackgroundColor(0xFF003082);
        textView.setTextColor(0xFFFFFFFF);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void showToolTipWithTracker(final OnboardingTracker tracker, ToolTip toolTip) {
        if (!tracker.shouldShow()) {
            return;
        }
        if (toolTip.getTextResId() != 0) {
            textView.setText(toolTip.getTextResId());
        }
        int margin = (int) (toolTip.getPointerMarginInDp() * getResources().getDisplayMetrics().density);
        LayoutParams params = (LayoutParams) textView.getLayoutParams();
        params.gravity = toolTip.getVerticalPosition() == ToolTip.VerticalPosition.BELOW ? Gravity.TOP : Gravity.BOTTOM;
        params.topMargin = toolTip.getVerticalPosition() == ToolTip.VerticalPosition.BELOW ? margin : 0;
        params.bottomMargin = toolTip.getVerticalPosition() == ToolTip.VerticalPosition.ABOVE ? margin : 0;
        textView.setLayoutParams(params);
        setOnClickListener(v -> {
            OnboardingTracker.dismiss(tracker.getKey());
            setVisibility(GONE);
        });
        setVisibility(VISIBLE);
        tracker.onShown();
    }
}
