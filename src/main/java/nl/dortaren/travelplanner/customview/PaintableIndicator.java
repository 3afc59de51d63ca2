/*
 * Supplies the paint for one dot, chosen by whether that dot is selected.
 */
package nl.dortaren.travelplanner.customview;

import android.graphics.Paint;

public interface PaintableIndicator {
  Paint getPaint(boolean isSelected);
}
