/*
 * Static helpers for the shatter effect. They convert dp to pixels with the system display density
 * and produce a bitmap of a view, drawing through one shared Canvas under a lock. A failed
 * allocation is retried once after an out-of-memory error.
 */
package app.dissolve;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ViewUtils {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public static final Canvas scratchCanvas = new Canvas();

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.625, 5 dp is 13.125, which rounds to 13.
        return Math.round(dp * density);
    }

    public static Bitmap createViewBitmap(View v) {
        // For an ImageView holding a BitmapDrawable, the drawable's own bitmap is returned, not a
        // picture of the view. Its size can differ from the view's, and it stays shared with the
        // ImageView.
        if (v instanceof ImageView) {
            ImageView view = (ImageView) v;
            Drawable drawable = view.getDrawable();

            if (drawable != null && drawable instanceof BitmapDrawable)
                return ((BitmapDrawable) drawable).getBitmap();
        }

        v.clearFocus();

        Bitmap bitmap = createBitmapSafely(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            // The lock stops concurrent callers from drawing into each other's bitmap. Setting the
            // bitmap to null afterwards detaches it from the shared canvas.
            synchronized (scratchCanvas) {
                Canvas canvas = scratchCanvas;
                canvas.setBitmap(bitmap);
                v.draw(canvas);
                canvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    /**
     * With retryCount 1 there are at most two attempts before null is returned. Only
     * OutOfMemoryError is caught.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }
}
