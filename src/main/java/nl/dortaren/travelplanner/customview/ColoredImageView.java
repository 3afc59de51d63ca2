/*
 * Tints the image with one colour. The filter first strips the image to grayscale, then adds the
 * colour's red, green and blue values to each pixel's channels. resetColor removes the filter.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ColoredImageView extends ImageView {
    private int color;

    public ColoredImageView(final Context context) {
        super(context);
    }

    public ColoredImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetColor() {
        setColorFilter(null);
    }

    public ColoredImageView setColor(final int color) {
        this.color = color;
        render();

        return this;
    }

    private void render() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);  // 0 means grayscale

        ColorMatrix matrixA = new ColorMatrix();
        matrixA.postConcat(matrix);
        adjustLightness(matrixA);
        setColorFilter(new ColorMatrixColorFilter(matrixA));
    }

    private void adjustLightness(ColorMatrix cm) {
        // The fifth column is an offset added to each channel on the 0–255 scale. A red of 200
        // lifts every gray pixel's red by 200, clamped at 255. Alpha is left as it is.
        float matrix[] = {
                1, 0, 0, 0, Color.red(color),
                0, 1, 0, 0, Color.green(color),
                0, 0, 1, 0, Color.blue(color),
                0, 0, 0, 1,    0,
                0, 0, 0, 0,    1,
        };
        cm.postConcat(new ColorMatrix(matrix));
    }
}
