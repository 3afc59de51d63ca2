/*
 * Rebuilds every child from the adapter whenever the adapter is set or reports a change. Views are
 * never recycled, which suits only short lists. setAdapter moves the single shared observer from
 * the old adapter to the new one before the first fill.
 */
package nl.dortaren.travelplanner.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * LinearLayout that shows one child per item of an Adapter (short lists that sit inside a scrolling
 * parent), and lays them out again when the adapter's data changes.
 */
public class AdaptableLinearLayout extends LinearLayout {

    private Adapter adapter;

    /**
     * A single instance, so the same object can be unregistered from the old adapter that it was
     * registered with.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public AdaptableLinearLayout(Context context) {
        super(context);
        // Only this constructor forces vertical; the attribute-based ones keep whatever
        // orientation the attributes give.
        setOrientation(VERTICAL);
    }

    public AdaptableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter is detached first so its later changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillChildren();
    }

    private void fillChildren() {
        // Clears everything, so an empty adapter leaves no children and a null adapter ends with
        // an empty layout.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means no view is reused; each change inflates every item again.
            addView(adapter.getView(i, null, this));
        }
    }
}
