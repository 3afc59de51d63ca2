/*
 * Fills a triangle with its apex at the top centre and its base along the bottom edge, in the
 * colour from the XML attribute or a fixed default.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import nl.calvino.components.R;

public class TriangleView extends View {

    private int triangleColor;


    public TriangleView(final Context context) {
        super(context);
        triangleColor = Color.parseColor("#0166d3");
    }

    public TriangleView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // When attrs is null nothing is read, leaving triangleColor at 0.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TriangleView);

            triangleColor = a.getColor(R.styleable.TriangleView_triangleColor, Color.parseColor("#0166d3"));
            a.recycle();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();

        // The points follow the view size: width 10 and height 6 give apex (5, 0) and base corners
        // (10, 6) and (0, 6), and the fill closes the open path.
        int centerX = width/2;
        int startY = 0;
        int endY = height;

        // The paint and path are rebuilt on every draw from the current colour.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(triangleColor);
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();

        //Create the path for the triangle
        path.moveTo(centerX, startY);
        path.lineTo(width, endY);
        path.lineTo(0, endY);

        //draw the triangle
        canvas.drawPath(path, paint);

    }
}
