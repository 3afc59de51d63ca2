package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Class used for the tooltip's on long click.
 */
public class ToolTip {

    /**
     * Rough estimate of a Toast's height.
     */
    private static final int ESTIMATED_TOAST_HEIGHT_DIPS = 48;

    /**
     * Sets up the tooltip for a specified view
     *
     * @param view          Which view to set the tool tip for
     * @param useShortClick If true shows Toast on short click instead of long click.
     */
    @SuppressWarnings("SameParameterValue")
    public static void setup(final View view, final boolean useShortClick) {
        // The content description is read at click time, so later changes to it are what gets
        // shown.
        if (useShortClick) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ToolTip.showCheatSheet(v, v.getContentDescription());
                }
            });
        } else {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    // Returns false when the text is empty, so the long click is not consumed.
                    return ToolTip.showCheatSheet(v, v.getContentDescription());
                }
            });
        }
    }

    /**
     * Sets up the tooltip for a specified view. The string resource is used to display to the
     * user as the tool tip.
     *
     * @param view          Which view to set the tool tip for
     * @param string        The res id of the string to show as the tool tip
     * @param useShortClick If true shows Toast on short click instead of long click.
     */
    public static void setup(final View view,
                             final int string,
                             final boolean useShortClick) {
        if (useShortClick) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The string resource is resolved on every click, not once at setup.
                    ToolTip.showCheatSheet(v, v.getContext().getString(string));
                }
            });
        } else {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    return ToolTip.showCheatSheet(v, v.getContext().getString(string));
                }
            });
        }
    }

    /**
     * Sets up the tooltip for a specified view. The String is used to display to the user as
     * the tool tip.
     *
     * @param view          Which view to set the tool tip for
     * @param string        The string to show as the tool tip
     * @param useShortClick If true shows Toast on short click instead of long click.
     */
    public static void setup(final View view,
                             final String string,
                             final boolean useShortClick) {
        if (useShortClick) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ToolTip.showCheatSheet(v, string);
                }
            });
        } else {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    return ToolTip.showCheatSheet(v, string);
                }
            });
        }
    }

    /**
     * Sets up the tooltip for a specified view. The CharSequence is used to display to the user as
     * the tool tip.
     *
     * @param view The view to set the tool tip for
     * @param text The CharSequence to show as the tool tip
     */
    public static void setup(final View view,
                             final CharSequence text) {

        // This overload always uses a long click.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                return ToolTip.showCheatSheet(v, text);
            }
        });
    }

    /**
     * Removes the tooltip for a specified view.
     *
     * @param view The view to remove the tool tip for.
     */
    public static void remove(final View view) {
        // Only the long-click listener is cleared. A tooltip set up with useShortClick stays in
        // place.
        view.setOnLongClickListener(null);
    }

    private static boolean showCheatSheet(final View view,
                                          final CharSequence text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        final int[] screenPosition = new int[2];
        final Rect displayFrame = new Rect();
        view.getLocationOnScreen(screenPosition);
        view.getWindowVisibleDisplayFrame(displayFrame);

        final Context context = view.getContext();
        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        // The view's horizontal centre in screen coordinates.
        final int viewCenterX = screenPosition[0] + viewWidth / 2;
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Converts dips to pixels, e.g. 48 at density 2.0 gives 96 px.
        final int estimatedToastHeight = (int) (ESTIMATED_TOAST_HEIGHT_DIPS * context.getResources().getDisplayMetrics().density);

        final Toast cheatSheet = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // If the view's top is closer to the screen top than one toast height, the toast goes
        // below the view instead of above it.
        final boolean showBelow = screenPosition[1] < estimatedToastHeight;
        // With CENTER_HORIZONTAL, the x offset is measured from the screen centre. For example, a
        // 1080 px screen and a view centre at 900 give an offset of 900 - 540 = 360.
        if (showBelow) {
            // Show below
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL, viewCenterX - screenWidth / 2,
                    screenPosition[1] - displayFrame.top + viewHeight);
        } else {
            // Show above
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    viewCenterX - screenWidth / 2,
                    screenPosition[1] - displayFrame.top - estimatedToastHeight);
        }
        // The toast is shown for LENGTH_SHORT.
        cheatSheet.show();
        return true;
    }
}
