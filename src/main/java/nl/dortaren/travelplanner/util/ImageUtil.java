package nl.dortaren.travelplanner.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Cuts {@code source} to the opaque part of {@code shape} (scaled to the size of the source);
     * everything outside the shape becomes transparent.
     */
    public static Bitmap getBitmapWithoutShape(Bitmap source, Bitmap shape) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(shape, null, rect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return output;
    }

    /**
     * A copy of {@code source} with its corners rounded by {@code radiusPx} pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap source, int radiusPx) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(rect), radiusPx, radiusPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return output;
    }
}
