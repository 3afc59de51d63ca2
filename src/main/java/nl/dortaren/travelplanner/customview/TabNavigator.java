/*
 * Treats each direct child as a tab and keeps one of them selected. A tap first passes the new and
 * old index to the optional listener, then clears every child's selected state and selects the
 * tapped one. When visiting is switched on, a selected child that implements Visitible also gets
 * visit() called. setSelectedTab takes the same path but skips the listener.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import nl.dortaren.travelplanner.R;

public class TabNavigator extends LinearLayout {

    private int selectedTab;
    private boolean visitChilds;
    private OnTabChangeListener onTabChangeListener;

    public TabNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    private void initLayout(Context context) {
        inflate(context, R.layout.custom_tab_navigator, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only children present when inflation finishes get a click listener; deselectAll still
        // walks over views added later.
        for (int index = 0; index < getChildCount(); index++) {
            final View tab = getChildAt(index);

            // Copy of the loop index, because the anonymous listener can only capture an
            // effectively final value.
            final int currentIndex = index;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The listener, if set, is called before the selection changes, so
                    // previousTab still holds the old index.
                    if (onTabChangeListener != null) {
                        onTabChangeListener.onTabChanged(tab, currentIndex, selectedTab);
                    }
                    tabClicked(currentIndex);
                    selectedTab = currentIndex;
                }
            });
        }
    }

    private void tabClicked(final int index) {
        deselectAll();

        // This local shadows the field, hence this.selectedTab below; an index with no child
        // leaves every tab deselected and the stored index unchanged.
        View selectedTab = getChildAt(index);
        if (selectedTab != null) {
            selectedTab.setSelected(true);

            if (selectedTab instanceof Visitible && visitChilds) {
                ((Visitible) selectedTab).visit();
            }

            this.selectedTab = index;
        }
    }

    /**
     * Selects a tab from code, and the change listener is not called.
     */
    public void setSelectedTab(final int index) {
        tabClicked(index);
    }

    private void deselectAll() {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setSelected(false);
        }
    }

    public void setOnTabChangeListener(
            OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    //[------   INTERFACES   ------]

    public interface OnTabChangeListener {
        void onTabChanged(final View tab, final int currentTab, final int previousTab);
    }

    public interface Visitible {
        void visit();
    }

    //[------   PUBLIC METHODS   ------]

    public void setVisitChilds(final boolean visit) {
        this.visitChilds = visit;
    }

}
