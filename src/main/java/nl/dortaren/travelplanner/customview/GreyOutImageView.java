/*
 * Image view that can be shown desaturated, optionally lifted by a colour's channel values, and
 * then restored.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GreyOutImageView extends ImageView {

    private float red;
    private float green;
    private int blue;

    public GreyOutImageView(final Context context) {
        super(context);
    }

    public GreyOutImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a zero-saturation matrix and, when lightness clamped to ±255 is non-zero, appends a
     * shift that adds the RGB values from setColor. Lightness only switches the shift on; its size
     * is not used. For example setColor(0xFF404040) followed by greyOut(1) adds 64 to each
     * channel.
     */
    public void greyOut(final float lightness) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0f);

        ColorMatrix m2 = new ColorMatrix();
        m2.postConcat(m);
        adjustLightness(m2, lightness);

        setColorFilter(new ColorMatrixColorFilter(m2));
    }

    public void resetGreyOut() {
        setColorFilter(null);
    }

    private void adjustLightness(ColorMatrix cm, float v) {
        if (Float.compare(cleanValue(v, 255f), 0f) == 0) {
            return;
        }
        float[] mat = {
                1, 0, 0, 0, red,
                0, 1, 0, 0, green,
                0, 0, 1, 0, blue,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1};

        ColorMatrix lMat = new ColorMatrix(mat);
        cm.postConcat(lMat);
    }

    private float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }

    /**
     * Stores the channels used by the next greyOut call and returns this for chaining.
     */
    public GreyOutImageView setColor(final int color) {
        this.red = Color.red(color);
        this.green = Color.green(color);
        this.blue = Color.blue(color);

        return this;
    }
}
