package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * This Linearlayout centers all children automatically by defining the margins between the children dynamically
 */
public class DistributeLayout extends LinearLayout {

    public DistributeLayout(Context context) {
        super(context);
    }

    public DistributeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After the normal measure, spreads the free space evenly as gaps before, between and after
     * the children. The margins are written after measuring, so the measured size is not redone.
     * LinearLayout applies them when it lays out the children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With no children there is no space to distribute.
        if (getChildCount() == 0)
            return;

        int horizontalMargin, verticalMargin, index, pixelsTotal;

        if (getOrientation() == HORIZONTAL) {

            // Example: inner width 400 and three children of 80 leave 160. Divided over 4 gaps,
            // each left margin is 40.
            horizontalMargin = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());

            //Take width of children from margin pixels available for all children
            for (index = 0, pixelsTotal = getChildCount(); index < pixelsTotal; index++) {
                horizontalMargin -= getChildAt(index).getMeasuredWidth();
            }

            //By dividing the margin pixels available for all children and placeholders (childCount + 1), we wind up with the margin between each child
            horizontalMargin /= (getChildCount() + 1);

            //Simply apply the calculated margin to the left side of all children
            for (index = 0, pixelsTotal = getChildCount(); index < pixelsTotal; index++) {
                ((MarginLayoutParams) getChildAt(index).getLayoutParams()).leftMargin = horizontalMargin;
            }
        } else {

            // Same as the horizontal case, using heights and top margins.
            verticalMargin = getMeasuredHeight() - (getPaddingTop() + getPaddingBottom());

            //Take heights of children from margin pixels available for all children
            for (index = 0, pixelsTotal = getChildCount(); index < pixelsTotal; index++) {
                verticalMargin -= getChildAt(index).getMeasuredHeight();
            }

            //By dividing the margin pixels available for all children and placeholders (childCount + 1), we wind up with the margin between each child
            verticalMargin = verticalMargin / (getChildCount() + 1);

            //Simply apply the calculated margin to the top side of all children
            for (index = 0, pixelsTotal = getChildCount(); index < pixelsTotal; index++) {
                ((MarginLayoutParams) getChildAt(index).getLayoutParams()).topMargin = verticalMargin;
            }
        }
    }
}
