/*
 * An animation Interpolator that maps the elapsed fraction t onto a piecewise-linear curve built
 * from a fixed seven-value table. BouncingTabButton uses it for its icon bounce. Both constructors
 * ignore their arguments.
 */
package nl.dortaren.travelplanner.bottommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private final float values[] = new float[]{2.0f, 2.8f, 1.7f, 2.3f, 1.9f, 2.04f, 2.0f};
    public MyBounceInterpolator() {}

    public MyBounceInterpolator(Context context, AttributeSet attrs) { }

    // Piecewise curve: each time segment scales t by a difference taken from the values table.
    public float getInterpolation(float t) {
        // Every branch except the last is a line through zero. Worked values: t = 0.1 gives 0.1 ×
        // 0.8 = 0.08, t = 0.9 gives 1.8 − 2.04 = −0.24, and t = 1 gives −0.04. The 0.28–0.36 and
        // 0.36–0.52 ranges use the same factor.
        return t < 0.14 ? t * (values[1] - values[0]) :
                t < 0.28 ? t * (values[1] - values[2]) :
                        t < 0.36 ? t * (values[2] - values[3]) :
                                t < 0.52 ? t * (values[2] - values[3]) :
                                        t < 0.68 ? t * (values[4] - values[5]) :
                                                t < 0.84 ? t * (values[5] - values[6]) : ((t * values[6]) - values[5]);
    }
}
