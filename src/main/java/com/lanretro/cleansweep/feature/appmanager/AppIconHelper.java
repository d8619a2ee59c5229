/*
 * Turns an installed app's icon into a square bitmap whose side comes from a dimension resource,
 * keeping the icon's aspect ratio and centring it in the square. Non-bitmap icons are first drawn
 * into a bitmap at their intrinsic size. An icon that cannot be loaded, or whose bitmap is
 * recycled, is replaced by a placeholder drawable held through a weak reference.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

import java.lang.ref.WeakReference;

/**
 * Loads app icons scaled to a given size, falling back to a cached placeholder.
 */
class AppIconHelper {
    private static final String LOG_TAG = "AppIconHelper";

    private Context context;
    private WeakReference<Drawable> cachedPlaceholder;

    /**
     * Keeps only the application context, so the helper holds no activity alive.
     */
    AppIconHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @return A size modified app icon.
     */
    Drawable getAppIcon(String packageName, int sizeRes) {
        Bitmap bitmap = null;

        // 1. Load app icon as bitmap
        try {
            // Throws NameNotFoundException for a package that is not installed, which leaves
            // bitmap null and leads to the placeholder below.
            Drawable drawable = context.getPackageManager().getApplicationIcon(packageName);
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Draw non-bitmap drawables into a new bitmap.
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(new Rect(0, 0, width, height));
                drawable.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log2.warn(LOG_TAG, "Exception: app icon not found for " + packageName);
        }

        // 2. If icon bitmap is not found, return a place holder.
        if (bitmap == null || bitmap.isRecycled()) {
            return getPlaceholderIcon();
        }

        // 3. Modify icon bitmap size and return it.
        final int adjustedSize = (int) context.getResources().getDimension(sizeRes);
        Rect sBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Example: a 100x50 icon in a 48-pixel square gets 48x24 bounds, and the offset on the
        // next line moves them down by 12 to centre them.
        Rect dBounds = fitBounds(sBounds.width(), sBounds.height(), adjustedSize, adjustedSize);
        dBounds.offset((adjustedSize - dBounds.width()) / 2, (adjustedSize - dBounds.height()) / 2);
        Bitmap scaledBitmap = Bitmap.createBitmap(adjustedSize, adjustedSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // The filter flag smooths the bitmap when drawBitmap scales it from sBounds to dBounds.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, sBounds, dBounds, paint);
        return new BitmapDrawable(context.getResources(), scaledBitmap);
    }

    /**
     * Pins whichever side is relatively longer to the container and scales the other by the source
     * ratio, truncating it to an int; a 2.0 source in a 1.0 container keeps the full width, while
     * a taller source keeps the full height.
     */
    private Rect fitBounds(int srcWidth, int srcHeight, int width, int height) {
        int finalWidth;
        int finalHeight;
        float srcRatio = (float) srcWidth / (float) srcHeight;
        float containerRatio = (float) width / (float) height;
        if (srcRatio > containerRatio) {
            finalWidth = width;
            finalHeight = (int) (width / srcRatio);
        } else {
            finalWidth = (int) (height * srcRatio);
            finalHeight = height;
        }
        return new Rect(0, 0, finalWidth, finalHeight);
    }

    private Drawable getPlaceholderIcon() {
        // The weak reference lets the garbage collector reclaim the placeholder between calls; in
        // that case it is loaded again from resources and the reference is replaced.
        Drawable icon = cachedPlaceholder != null ? cachedPlaceholder.get() : null;
        if (icon != null) {
            return icon;
        } else {
            icon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_placeholder, null);
            cachedPlaceholder = new WeakReference<>(icon);
            return icon;
        }
    }
}
